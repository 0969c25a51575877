/*
 * Keeps just a ConstraintLayout root for getRoot to return; there is no inflate, bind or child
 * view field here.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Title: ActivityMessageListTestBinding
 * Description: Display MessageList.
 */
public final class ActivityMessageListTestBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
