/*
 * Spaces items in a vertical list: 20dp above the first item, 28dp above each later one, and no
 * side or bottom offset.
 */
package com.xiaomi.zalneza.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.SizeUtils;

/**
 * RecommFuncDecoration
 */
public class RecommFuncDecoration extends RecyclerView.ItemDecoration {
    private static final float FIRST_ITEM_SPACE_DP = 20.0F;
    private static final float SPACE_DP = 28.0F;
    private static final float LAST_ITEM_SPACE_DP = 0.0F;

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        // Layout position 0 is the first item; items at positions 0, 1 and 2 get top gaps of 20,
        // 28 and 28 dp, which SizeUtils.dp2px converts to pixels.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = SizeUtils.dp2px(FIRST_ITEM_SPACE_DP);
        } else {
            outRect.top = SizeUtils.dp2px(SPACE_DP);
        }

        outRect.bottom = SizeUtils.dp2px(LAST_ITEM_SPACE_DP);
    }
}
