/*
 * Gives each RecyclerView item a bottom gap taken from the dimension resource passed in, with no
 * gap on the other three sides.
 */
package com.xiaomi.zalneza.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.aireco.utils.ContextUtil;

/**
 * SpacingItemDecoration
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @DimenRes
    private int spacingResId;

    public SpacingItemDecoration(@DimenRes int spacingResId) {
        this.spacingResId = spacingResId;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        // The dimension is resolved through the global context on each call, and every item, the
        // last one included, gets the same bottom offset.
        outRect.set(0, 0, 0, ContextUtil.getContext().getResources().getDimensionPixelSize(spacingResId));
    }
}
