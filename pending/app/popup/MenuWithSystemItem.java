/*
 * Filters the adapter's items: a visible item whose order is 131072 is kept out of the list and
 * stored as the system item, which getSystemItem returns, or null if none was seen.
 */
package app.popup;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import ui.menu.MenuItemAdapter;

class MenuWithSystemItem extends MenuItemAdapter {
    private MenuItem mSystemItem;

    @Override
    protected boolean isVisibleItem(MenuItem item) {
        boolean visibleItem = super.isVisibleItem(item);
        // A second such visible item throws IllegalStateException.
        if (!visibleItem || item.getOrder() != 131072) {
            return visibleItem;
        }
        if (mSystemItem != null) {
            throw new IllegalStateException("Only one menu item is allowed to have CATEGORY_SYSTEM order!");
        }
        mSystemItem = item;
        return false;
    }

    protected MenuWithSystemItem(Context context, Menu menu) {
        super(context, menu);
    }

    MenuItem getSystemItem() {
        return mSystemItem;
    }
}
