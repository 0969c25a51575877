/*
 * Wraps the about screen layout, whose root must be a ConstraintLayout; inflate builds it without
 * a parent and returns the binding.
 */
package com.xiaomi.zalneza.main.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiaomi.zalneza.R;

/**
 * Title: ActivityAboutZalnezaBinding
 * Description: About activity binding.
 */
public final class ActivityAboutZalnezaBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    private ActivityAboutZalnezaBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityAboutZalnezaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout attributes are not applied and nothing is
        // attached; a non-ConstraintLayout root throws ClassCastException.
        return new ActivityAboutZalnezaBinding((ConstraintLayout) inflater.inflate(R.layout.activity_about_zalneza, null, false));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
