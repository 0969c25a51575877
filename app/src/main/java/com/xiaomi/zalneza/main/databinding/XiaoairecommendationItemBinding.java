/*
 * Binds a LinearLayout row that holds an icon and three text views. Two of the texts are found by
 * the platform ids android.R.id.summary and android.R.id.title, while the icon and the secondary
 * text use app ids. bind checks each view right after looking it up and throws at once through
 * missingRequiredView, so the error names the first absent view. inflate inflates without
 * attaching, adds the root to the parent if asked, then delegates to bind.
 */
package com.xiaomi.zalneza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;
import app.resources.LayoutRes;

/** ViewBinding for @layout/xiaoairecommendation_item. */
public final class XiaoairecommendationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout itemRoot;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;

    private XiaoairecommendationItemBinding(
            @NonNull LinearLayout itemRoot,
            @NonNull AppCompatImageView iconImage,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText) {
        this.itemRoot = itemRoot;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return itemRoot;
    }

    @NonNull
    public static XiaoairecommendationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater is not allowed to attach, so it returns the row itself; when attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutRes.xiaoairecommendation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XiaoairecommendationItemBinding bind(@NonNull View rootView) {
        int id;

        id = ViewIds.recommendation_icon;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw missingRequiredView(rootView, id);
        }

        // primaryText is matched by the platform summary id, and the platform title id goes to
        // tertiaryText below, so swapping these ids would put each text in the other view.
        id = android.R.id.summary;
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText == null) {
            throw missingRequiredView(rootView, id);
        }

        id = ViewIds.recommendation_secondary_text;
        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText == null) {
            throw missingRequiredView(rootView, id);
        }

        id = android.R.id.title;
        TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
        if (tertiaryText == null) {
            throw missingRequiredView(rootView, id);
        }

        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new XiaoairecommendationItemBinding((LinearLayout) rootView, iconImage, primaryText, secondaryText,
                tertiaryText);
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw itself and the
     * compiler sees that branch end. The message carries the full resource name; for
     * tertiaryText's id it reads android:id/title.
     */
    @NonNull
    private static NullPointerException missingRequiredView(@NonNull View rootView, int missingId) {
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
