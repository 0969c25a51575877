/*
 * Holds a ScrollView root and returns it from getRoot; no other views are bound.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacyManagerBinding implements ViewBinding {
    @NonNull
    private ScrollView rootView;
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
