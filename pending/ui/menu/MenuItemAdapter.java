/*
 * Feeds the visible items of an Android Menu to a list as rows showing an icon and a title. The
 * constructor and setMenu both refill one item list through loadItems, which keeps only items that
 * isVisibleItem accepts; subclasses can override that filter. getView inflates a row on first use
 * and caches its icon and title views in a holder stored under a keyed tag. On every call it
 * rebinds that holder from the item at the row's position.
 */
package ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hf.AccessMode;
import hf.ResultDispatcher;

import java.util.ArrayList;

import lg.ViewUtils;
import lg.FeatureRecord;

public class MenuItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<MenuItem> items;

    /**
     * A null menu leaves the list empty, and the adapter then reports zero rows.
     */
    protected MenuItemAdapter(Context context, Menu menu) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        if (menu != null) {
            loadItems(menu, this.items);
        }
        this.context = context;
    }

    private void loadItems(Menu menu, ArrayList<MenuItem> collection) {
        // Clearing first means a null menu empties the list instead of leaving stale items behind.
        collection.clear();
        if (menu != null) {
            int count = menu.size();
            for (int index = 0; index < count; index++) {
                MenuItem item = menu.getItem(index);
                if (isVisibleItem(item)) {
                    collection.add(item);
                }
            }
        }
    }

    /**
     * Notifying observers makes attached lists re-query getCount and getView for the new items.
     */
    public void setMenu(Menu menu) {
        loadItems(menu, this.items);
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        if (convertView == null) {
            itemView = inflater.inflate(AccessMode.menuItemLayout, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.icon = (ImageView) itemView.findViewById(android.R.id.icon);
            holder.title = (TextView) itemView.findViewById(android.R.id.text1);
            // A keyed tag keeps the holder separate from the view's plain tag.
            itemView.setTag(ResultDispatcher.viewHolderTag, holder);
            ViewUtils.apply(itemView);
        } else {
            itemView = convertView;
        }
        // Called for both new and recycled rows, with the row's position and the current total
        // count.
        FeatureRecord.bind(itemView, position, getCount());
        Object tag = itemView.getTag(ResultDispatcher.viewHolderTag);
        if (tag != null) {
            ViewHolder holder = (ViewHolder) tag;
            MenuItem item = getItem(position);
            // A missing icon sets GONE, so a recycled row never keeps the previous item's icon.
            if (item.getIcon() != null) {
                holder.icon.setImageDrawable(item.getIcon());
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            holder.title.setText(item.getTitle());
        }
        return itemView;
    }

    protected boolean isVisibleItem(MenuItem item) {
        return item.isVisible();
    }

    @Override // android.widget.Adapter
    public MenuItem getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Ids are just positions, so the same item can get a different id after setMenu.
        return i;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
