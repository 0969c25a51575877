/*
 * Binds the feature switch item layout, whose ConstraintLayout root must contain a compound button
 * with id sbFunc. inflate builds the layout without attaching it, adds it to the parent when
 * asked, and passes the root to bind, which returns a binding holding both views or throws a
 * NullPointerException naming the missing id.
 */
package com.xiaomi.zalneza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaomi.zalneza.R;

/**
 * Title: FeatureFuncSwitchItemBinding
 * Description: FeatureFuncSwitchItem binding.
 */
public final class FeatureFuncSwitchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CompoundButton sbFunc;

    private FeatureFuncSwitchItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CompoundButton sbFunc) {
        this.rootView = rootView;
        this.sbFunc = sbFunc;
    }

    /**
     * The ConstraintLayout return type narrows ViewBinding's View, so callers of this binding need
     * no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureFuncSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns this item's root rather than the parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.feature_func_switch_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureFuncSwitchItemBinding bind(@NonNull View rootView) {
        int id;
        // The only way to skip the return is the break, which falls through to the throw.
        missingId: {
            id = R.id.sbFunc;
            CompoundButton sbFunc = ViewBindings.findChildViewById(rootView, id);
            if (sbFunc == null) {
                break missingId;
            }

            return new FeatureFuncSwitchItemBinding((ConstraintLayout) rootView, sbFunc);
        }
        // id still holds R.id.sbFunc here, the single id that can be missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
