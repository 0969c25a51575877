package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Title: FeatureItemBinding
 * Description: Feature item.
 */
public final class FeatureItemBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;
    /**
     * Returns the root typed as ConstraintLayout, narrowing ViewBinding's View for callers.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
