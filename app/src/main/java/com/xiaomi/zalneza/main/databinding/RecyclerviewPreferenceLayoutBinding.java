/*
 * Holds one RecyclerView root reference, from the imported widget package, and returns it from
 * getRoot for ViewBinding callers.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import miuix.recyclerview.widget.RecyclerView;

public final class RecyclerviewPreferenceLayoutBinding implements ViewBinding {
    @NonNull
    private RecyclerView recyclerViewRoot;

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return recyclerViewRoot;
    }
}
