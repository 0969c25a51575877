package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Title: FeatureFuncSwitchItemBinding
 * Description: FeatureFuncSwitchItem binding.
 */
public final class FeatureFuncSwitchItemBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;
    /**
     * The ConstraintLayout return type narrows ViewBinding's View, so callers of this binding need
     * no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
