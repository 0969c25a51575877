/*
 * A FrameLayout root is the only field, handed back by getRoot; nothing else is bound or inflated
 * here.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Title: DebugImageLayoutBinding
 * Description: Debug image layout.
 */
public final class DebugImageLayoutBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
