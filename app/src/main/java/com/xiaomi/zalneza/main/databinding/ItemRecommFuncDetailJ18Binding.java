/*
 * Carries one ConstraintLayout root reference and returns it from getRoot, letting this layout be
 * handled as a ViewBinding.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommFuncDetailJ18Binding implements ViewBinding {
    @NonNull
    private ConstraintLayout itemRecommFuncDetailJ18Root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return itemRecommFuncDetailJ18Root;
    }
}
