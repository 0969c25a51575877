/*
 * Wraps the feature page layout so callers reach its nine child views through final public fields
 * instead of repeated lookups. The one-argument inflate passes no parent to the three-argument
 * form. That form inflates the layout without attaching it, adds the root to the parent when
 * asked, then hands the root to bind. bind looks up every view in declaration order and either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find, so no binding exists with a null field.
 */
package com.xiaomi.zalneza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaomi.zalneza.R;

/**
 * Title: ActivityFeatureBinding.
 * Description: Feature activity binding.
 */
public final class ActivityFeatureBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; it is the same view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button addWidget;
    @NonNull
    public final FrameLayout fwSwitch;
    @NonNull
    public final RecyclerView introductionList;
    @NonNull
    public final ImageView ivHeader;
    /**
     * Typed as plain View, so bind accepts whatever view class carries this id.
     */
    @NonNull
    public final View line6;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final Button removeWidget;
    @NonNull
    public final FrameLayout tipItem;
    @NonNull
    public final TextView tvExt;

    private ActivityFeatureBinding(@NonNull LinearLayout rootView,
            @NonNull Button addWidget,
            @NonNull FrameLayout fwSwitch,
            @NonNull RecyclerView introductionList,
            @NonNull ImageView ivHeader,
            @NonNull View line6,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull Button removeWidget,
            @NonNull FrameLayout tipItem,
            @NonNull TextView tvExt) {
        this.rootView = rootView;
        this.addWidget = addWidget;
        this.fwSwitch = fwSwitch;
        this.introductionList = introductionList;
        this.ivHeader = ivHeader;
        this.line6 = line6;
        this.nestedScrollView = nestedScrollView;
        this.removeWidget = removeWidget;
        this.tipItem = tipItem;
        this.tvExt = tvExt;
    }

    /**
     * The LinearLayout return type narrows ViewBinding's View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root rather than
        // the parent; a given parent still supplies the root's LayoutParams, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeatureBinding bind(@NonNull View rootView) {
        // When a lookup fails, the break leaves id at that view's id, which the message below then
        // names.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw.
        missingId: {
            id = R.id.addWidget;
            Button addWidget = ViewBindings.findChildViewById(rootView, id);
            if (addWidget == null) {
                break missingId;
            }

            id = R.id.fwSwitch;
            FrameLayout fwSwitch = ViewBindings.findChildViewById(rootView, id);
            if (fwSwitch == null) {
                break missingId;
            }

            id = R.id.introductionList;
            RecyclerView introductionList = ViewBindings.findChildViewById(rootView, id);
            if (introductionList == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.line6;
            View line6 = ViewBindings.findChildViewById(rootView, id);
            if (line6 == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.removeWidget;
            Button removeWidget = ViewBindings.findChildViewById(rootView, id);
            if (removeWidget == null) {
                break missingId;
            }

            id = R.id.tipItem;
            FrameLayout tipItem = ViewBindings.findChildViewById(rootView, id);
            if (tipItem == null) {
                break missingId;
            }

            id = R.id.tvExt;
            TextView tvExt = ViewBindings.findChildViewById(rootView, id);
            if (tvExt == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new ActivityFeatureBinding((LinearLayout) rootView, addWidget, fwSwitch,
                    introductionList, ivHeader, line6, nestedScrollView,
                    removeWidget, tipItem, tvExt);
        }
        // Example: if tvExt is absent but the other eight views are found, id is R.id.tvExt here
        // and the message ends with its full resource name in package:id/tvExt form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
