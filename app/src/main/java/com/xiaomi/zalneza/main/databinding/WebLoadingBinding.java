/*
 * Stores one RelativeLayout root reference and returns it from getRoot so the layout fits the
 * ViewBinding interface.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebLoadingBinding implements ViewBinding {
    @NonNull
    private RelativeLayout webLoadingRoot;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return webLoadingRoot;
    }
}
