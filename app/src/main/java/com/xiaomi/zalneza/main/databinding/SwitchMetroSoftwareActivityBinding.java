/*
 * Stores one NestedScrollView root reference and returns it from getRoot, so the layout can be
 * used as a ViewBinding.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class SwitchMetroSoftwareActivityBinding implements ViewBinding {
    @NonNull
    private NestedScrollView switchMetroActivityRoot;

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return switchMetroActivityRoot;
    }
}
