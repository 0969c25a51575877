/*
 * Its lone field is a TextView root, returned by getRoot; no inflate or bind method is declared,
 * and no child view is tracked.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Title: ExperienceBubblePreferenceLayoutBinding
 * Description: Preference for bubbles with experience.
 */
public final class ExperienceBubblePreferenceLayoutBinding implements ViewBinding {
    @NonNull
    private TextView rootView;
    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}
