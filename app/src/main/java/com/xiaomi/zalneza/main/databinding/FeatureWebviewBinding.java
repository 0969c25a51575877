/*
 * Stores a LinearLayout root and returns it from getRoot; it binds no child views and has no
 * inflate or bind method.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Title: FeatureWebviewBinding
 * Description: Binding of webView for feature.
 */
public final class FeatureWebviewBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
