/*
 * Carries one ConstraintLayout root reference and returns it from getRoot, so the layout works as
 * a ViewBinding.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewBubbleTipBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout bubbleTipRoot;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return bubbleTipRoot;
    }
}
