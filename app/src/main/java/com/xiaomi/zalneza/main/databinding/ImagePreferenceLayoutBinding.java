/*
 * Holds one RelativeLayout root reference and returns it from getRoot, so the layout fits wherever
 * a ViewBinding is expected.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImagePreferenceLayoutBinding implements ViewBinding {
    @NonNull
    private RelativeLayout imagePreferenceRoot;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return imagePreferenceRoot;
    }
}
