/*
 * Holds one root reference typed as a plain View and returns it from getRoot for ViewBinding
 * callers.
 */
package com.xiaomi.zalneza.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommHolderBinding implements ViewBinding {
    @NonNull
    private View itemRecommHolderRoot;

    @Override
    @NonNull
    public View getRoot() {
        return itemRecommHolderRoot;
    }
}
