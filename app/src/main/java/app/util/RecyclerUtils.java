/*
 * Scrolls a RecyclerView smoothly: an item already on screen is brought to the top, and any other
 * item is scrolled into view.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerUtils {

    public static void smoothScrollTo(@NonNull RecyclerView recyclerView, int position) {
        final int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        final int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position >= firstPosition && position <= lastPosition) {
            // Children are indexed from the first visible one. With first 10 and target 12, the
            // child at index 2 is used, and scrolling by its top offset aligns it with the list's
            // top.
            final int topOffset = recyclerView.getChildAt(position - firstPosition).getTop();
            recyclerView.smoothScrollBy(0, topOffset);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
