package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Title: ActivityAboutZalnezaBinding
 * Description: About activity binding.
 */
public final class ActivityAboutZalnezaBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;
    /**
     * Returns the root as a ConstraintLayout, narrowing ViewBinding's View type so callers need no
     * cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
