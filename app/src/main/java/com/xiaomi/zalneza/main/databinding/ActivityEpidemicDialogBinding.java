/*
 * Stores only a FrameLayout root and returns it from getRoot; no inflate or bind method and no
 * child views are declared.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Title: ActivityEpidemicDialogBinding
 * Description: Epidemic dialog activity.
 */
public final class ActivityEpidemicDialogBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
