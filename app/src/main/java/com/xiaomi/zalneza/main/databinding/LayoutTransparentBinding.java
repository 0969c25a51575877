/*
 * Stores one FrameLayout root reference and returns it from getRoot so the layout can act as a
 * ViewBinding.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTransparentBinding implements ViewBinding {
    @NonNull
    private FrameLayout layoutTransparentRoot;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return layoutTransparentRoot;
    }
}
