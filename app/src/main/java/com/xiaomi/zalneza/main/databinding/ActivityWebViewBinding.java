/*
 * Binds a layout with a FrameLayout root and one WebView child. Each inflate path routes through
 * bind, which fails fast with NullPointerException if the WebView id is not found. Callers
 * therefore receive either a complete binding or an exception.
 */
package com.xiaomi.zalneza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ResourceIdsD;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final WebView webView;

    private ActivityWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so that the optional addView below is the only place the
        // root joins the parent, avoiding a double add.
        View root = inflater.inflate(LayoutRes.activityWebView, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id = ResourceIdsD.webView;
        // Looks among the root's descendants for the WebView id; a layout without it yields null.
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            // Resolves the id to its resource name for a readable error message.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Casting a root that is not a FrameLayout throws ClassCastException.
            return new ActivityWebViewBinding((FrameLayout) rootView, webView);
        }
    }
}
