/*
 * Binds the feature item layout, a ConstraintLayout root that must contain two text views with ids
 * tvItem and tvSub. inflate builds the layout without attaching it, adds it to the parent when
 * asked, and passes the root to bind. bind looks up both views in order and returns a binding only
 * when both exist, otherwise it throws a NullPointerException naming the missing id.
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

import com.xiaomi.zalneza.R;

/**
 * Title: FeatureItemBinding
 * Description: Feature item.
 */
public final class FeatureItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvItem;
    @NonNull
    public final TextView tvSub;

    private FeatureItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvItem,
            @NonNull TextView tvSub) {
        this.rootView = rootView;
        this.tvItem = tvItem;
        this.tvSub = tvSub;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing ViewBinding's View for callers.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is this item's root, not the parent, before bind
        // runs.
        View root = inflater.inflate(R.layout.feature_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw below, keeping in id the view it
        // failed on.
        missingId: {
            id = R.id.tvItem;
            TextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            // Checked after tvItem, so when both are missing the message names tvItem.
            id = R.id.tvSub;
            TextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FeatureItemBinding((ConstraintLayout) rootView, tvItem, tvSub);
        }
        // getResourceName turns the id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
