/*
 * Keeps one RelativeLayout root reference and returns it from getRoot to satisfy the ViewBinding
 * interface for this layout.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SwitchMetroSoftwareLocalItemBinding implements ViewBinding {
    @NonNull
    private RelativeLayout switchMetroLocalRoot;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return switchMetroLocalRoot;
    }
}
