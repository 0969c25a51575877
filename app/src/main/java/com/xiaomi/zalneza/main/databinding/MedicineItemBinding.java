/*
 * Binds a list-item layout whose ConstraintLayout root holds name, dosage and time text views.
 * inflate inflates the layout without attaching it, adds it to the parent if asked, then passes
 * the root to bind. bind finds the three views in order and throws, naming the first one absent,
 * so every field of a returned instance is non-null. There is no single-argument inflate, so
 * callers always pass a parent argument, which may be null when attachToParent is false.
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

import resources.ViewIds;
import app.resources.LayoutRes;

public final class MedicineItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout medicineItemRoot;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dosageText;
    @NonNull
    public final TextView timeText;

    private MedicineItemBinding(
            @NonNull ConstraintLayout medicineItemRoot,
            @NonNull TextView nameText,
            @NonNull TextView dosageText,
            @NonNull TextView timeText) {
        this.medicineItemRoot = medicineItemRoot;
        this.nameText = nameText;
        this.dosageText = dosageText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return medicineItemRoot;
    }

    @NonNull
    public static MedicineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still lets the parent's layout params
        // apply to the root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.medicine_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MedicineItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so that after a failed check the throw below names that
        // view.
        int id;
        TextView nameText;
        id = ViewIds.medicine_name;
        nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            TextView dosageText;
            id = ViewIds.medicine_dosage;
            dosageText = ViewBindings.findChildViewById(rootView, id);
            if (dosageText != null) {
                TextView timeText;
                id = ViewIds.medicine_time;
                timeText = ViewBindings.findChildViewById(rootView, id);
                if (timeText != null) {
                    // The cast requires a ConstraintLayout root; any other root type throws
                    // ClassCastException here.
                    return new MedicineItemBinding((ConstraintLayout) rootView, nameText, dosageText, timeText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
