/*
 * A ConstraintLayout root is its only member; getRoot returns that field, and the class binds no
 * child views and offers no inflate method.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Title: ActivityHealthAuthorizeMenstrualBinding
 * Description: Binding of the menstrual authorization activity.
 */
public final class ActivityHealthAuthorizeMenstrualBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
