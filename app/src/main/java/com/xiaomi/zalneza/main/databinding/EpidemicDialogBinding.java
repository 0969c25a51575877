/*
 * Stores a ConstraintLayout root and returns it from getRoot; it declares no child views and no
 * inflate or bind method.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Title: EpidemicDialogBinding
 * Description: Epidemic dialog.
 */
public final class EpidemicDialogBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
