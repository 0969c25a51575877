/*
 * Keeps one ConstraintLayout root reference and returns it from getRoot to meet the ViewBinding
 * contract for this layout.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RecommBubbleAreaBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout recommBubbleAreaRoot;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return recommBubbleAreaRoot;
    }
}
