package com.xiaomi.zalneza.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Title: ActivityFeatureBinding.
 * Description: Feature activity binding.
 */
public final class ActivityFeatureBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    /**
     * The LinearLayout return type narrows ViewBinding's View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
