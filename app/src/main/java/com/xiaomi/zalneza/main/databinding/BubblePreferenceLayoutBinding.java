/*
 * Keeps a single TextView as the root and returns it from getRoot; no child views are looked up or
 * held.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Title: BubblePreferenceLayoutBinding
 * Description: The preference layout.
 */
public final class BubblePreferenceLayoutBinding implements ViewBinding {
    @NonNull
    private TextView rootView;
    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}
