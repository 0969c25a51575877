/*
 * Stores one ConstraintLayout root reference, which getRoot returns, so callers can treat this
 * layout as a ViewBinding.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommFuncDetailBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout itemRecommFuncDetailRoot;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return itemRecommFuncDetailRoot;
    }
}
