/*
 * Holds one LinearLayout root reference and hands it back from getRoot so the layout meets the
 * ViewBinding interface.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SwitchEnvironmentPopBinding implements ViewBinding {
    @NonNull
    private LinearLayout switchEnvironmentRoot;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return switchEnvironmentRoot;
    }
}
