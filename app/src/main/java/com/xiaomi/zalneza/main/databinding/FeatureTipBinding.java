/*
 * Binds a ConstraintLayout root containing one TextView for the tip text. inflate always goes
 * through bind, which finds that TextView by id and throws if it is missing. A returned binding
 * therefore always holds both views.
 */
package com.xiaomi.zalneza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ResourceIdsD;

/**
 * Title: FeatureTipBinding
 * Description: Feature tip.
 */
public final class FeatureTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tipText;

    private FeatureTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike the other inflating bindings here, there is no parentless overload; parent may
        // still be null when attachToParent is false.
        View root = inflater.inflate(LayoutRes.featureTip, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FeatureTipBinding bind(@NonNull View rootView) {
        int id = ResourceIdsD.featureTipText;
        // Searches the root's descendants for the tip text id; null means the inflated layout has
        // no such view.
        TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tipText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            // The resource name of the missing id is put into the message.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // A root that is not a ConstraintLayout throws ClassCastException on this cast.
            return new FeatureTipBinding((ConstraintLayout) rootView, tipText);
        }
    }
}
