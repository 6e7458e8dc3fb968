/*
 * Feeds a list view with a menu's non-action items while hiding the one item that is currently
 * expanded. syncExpandedIndex finds that item's position by identity, and getCount and getItem
 * shrink and shift the list around it. notifyDataSetChanged re-runs the sync first, so the hidden
 * position matches the menu before the views refresh.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.backpack.mobile.standalone.R;

import java.util.ArrayList;

public final class OverflowMenuAdapter extends BaseAdapter {
    public final MenuListHost host;
    public int expandedIndex = -1;

    public OverflowMenuAdapter(MenuListHost menuListHost) {
        this.host = menuListHost;
        syncExpandedIndex();
    }

    public final void syncExpandedIndex() {
        MenuListHost menuListHost = this.host;
        MenuEntry expandedItem = menuListHost.menu.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<MenuEntry> nonActionItems = menuListHost.menu.getNonActionItems();
            int size = nonActionItems.size();
            for (int i = 0; i < size; i++) {
                if (nonActionItems.get(i) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        // Reached when nothing is expanded or the expanded item is not among the non-action items;
        // -1 means no item is hidden.
        this.expandedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuEntry getItem(int i) {
        MenuListHost menuListHost = this.host;
        ArrayList<MenuEntry> nonActionItems = menuListHost.menu.getNonActionItems();
        menuListHost.getClass();
        int i2 = this.expandedIndex;
        // Positions at or after the hidden one move up by one: with five items and expandedIndex
        // 2, the count is 4 and positions 2 and 3 read items 3 and 4.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return nonActionItems.get(i);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getCount() {
        MenuListHost menuListHost = this.host;
        int size = menuListHost.menu.getNonActionItems().size();
        menuListHost.getClass();
        return this.expandedIndex < 0 ? size : size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        if (view == null) {
            MenuListHost menuListHost = this.host;
            LayoutInflater inflater = menuListHost.inflater;
            menuListHost.getClass();
            view2 = inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        } else {
            view2 = view;
        }
        ((MenuItemRow) view2).initialize(getItem(i), 0);
        return view2;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        syncExpandedIndex();
        super.notifyDataSetChanged();
    }
}
