/*
 * Holds a FrameLayout root field and returns it from getRoot, the one method ViewBinding requires;
 * no child views are bound.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Title: ActivityFetureDialogBinding
 * Description: Feature dialog.
 */
public final class ActivityFetureDialogBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
