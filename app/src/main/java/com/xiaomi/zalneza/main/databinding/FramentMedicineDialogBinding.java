/*
 * Wraps the views of a dialog layout: a SmoothFrameLayout root holding an image, a title, a
 * subtitle, a button row, a scroll container and a message text. Both inflate overloads end in
 * bind, and a root that is already inflated can go straight to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when all six are found, so every public field of
 * a returned instance is non-null. If any lookup fails it throws, naming the first id that was not
 * found.
 */
package com.xiaomi.zalneza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import miuix.smooth.SmoothFrameLayout;

import resources.ViewIds;
import app.resources.LayoutRes;

public final class FramentMedicineDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the SmoothFrameLayout type rather
     * than a plain View.
     */
    @NonNull
    private final SmoothFrameLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView messageText;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private FramentMedicineDialogBinding(
            @NonNull SmoothFrameLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout buttonLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.buttonLayout = buttonLayout;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public SmoothFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FramentMedicineDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's XML layout params are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramentMedicineDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root instead
        // of the parent; attaching is done by hand below. When attachToParent is true, parent must
        // be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(LayoutRes.frament_medicine_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramentMedicineDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; when a check fails, control falls through with id
        // still set to that view, and the error message uses it.
        int id;
        ImageView imageView;
        id = ViewIds.medicine_dialog_image;
        // Example: if the title view is absent, this lookup succeeds, id becomes
        // medicine_dialog_title, the null check at the title fails, and control skips every later
        // lookup to reach the throw with the title's id.
        imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            TextView titleText;
            id = ViewIds.medicine_dialog_title;
            titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                TextView subtitleText;
                id = ViewIds.medicine_dialog_subtitle;
                subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    LinearLayout buttonLayout;
                    id = ViewIds.medicine_dialog_buttons;
                    buttonLayout = ViewBindings.findChildViewById(rootView, id);
                    if (buttonLayout != null) {
                        NestedScrollView scrollView;
                        id = ViewIds.medicine_dialog_scroll;
                        scrollView = ViewBindings.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            TextView messageText;
                            id = ViewIds.medicine_dialog_message;
                            messageText = ViewBindings.findChildViewById(rootView, id);
                            if (messageText != null) {
                                // The cast requires the layout's root to be a SmoothFrameLayout;
                                // any other root type throws ClassCastException here.
                                return new FramentMedicineDialogBinding(
                                        (SmoothFrameLayout) rootView, imageView, titleText, subtitleText,
                                        buttonLayout, scrollView, messageText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, so the message shows which view
        // is missing rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
