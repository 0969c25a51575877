/*
 * Binds a layout whose root is a LinearLayout holding a FrameLayout content container. Both
 * inflate overloads end in bind, which looks up the container by id and throws if it is absent. A
 * binding that is returned therefore always holds both views.
 */
package com.xiaomi.zalneza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ResourceIdsD;

public final class ActivityUserExperienceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout contentLayout;

    private ActivityUserExperienceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false; the parent still supplies layout params, and the view
        // is added once below only when asked.
        View root = inflater.inflate(LayoutRes.activityUserExperience, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityUserExperienceBinding bind(@NonNull View rootView) {
        int id = ResourceIdsD.userExperienceContainer;
        // findChildViewById searches the root's descendants for the id; null means the inflated
        // layout lacks that view.
        FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            // The id's resource name goes into the message so the missing view can be identified.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // A root that is not a LinearLayout throws ClassCastException here.
            return new ActivityUserExperienceBinding((LinearLayout) rootView, contentLayout);
        }
    }
}
