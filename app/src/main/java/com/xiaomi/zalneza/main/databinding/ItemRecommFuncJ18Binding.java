/*
 * Wraps one ConstraintLayout root reference, which getRoot returns, so the layout can be passed as
 * a ViewBinding.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommFuncJ18Binding implements ViewBinding {
    @NonNull
    private ConstraintLayout itemRecommFuncJ18Root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return itemRecommFuncJ18Root;
    }
}
