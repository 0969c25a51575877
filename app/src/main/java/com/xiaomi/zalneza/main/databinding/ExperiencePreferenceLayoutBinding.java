/*
 * Keeps a RelativeLayout root and returns it from getRoot; no child views are bound and no inflate
 * or bind method is provided.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Title: ExperiencePreferenceLayoutBinding
 * Description: Preference of experience.
 */
public final class ExperiencePreferenceLayoutBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
