/*
 * List adapter for the home-screen widget picker that shows grouped choices as one flat list.
 * setItems flattens the groups into header titles followed by their items, stores the selected key
 * and triggers a refresh. getView draws headers as plain padded text views and draws choices as
 * inflated rows with a title, an optional subtitle and an icon shown only on the selected row.
 * Headers are a separate view type and are disabled, so only picker items respond to clicks.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.backpack.mobile.standalone.R;

import expo.modules.homescreen.WidgetPickerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetPickerAdapter extends BaseAdapter {
    public String selectedKey;
    public final WidgetPickerActivity activity;
    public List items;

    public WidgetPickerAdapter(WidgetPickerActivity activity) {
        this.activity = activity;
        // CollectionsKt.emptyList() serves as the list until setItems replaces it.
        this.items = CollectionsKt.emptyList();
    }

    // Flattens each group into its header title followed by its items.
    public final void setItems(String selectedKey, List groups) {
        // selectedKey must be non-null; rows compare their id against it.
        selectedKey.getClass();
        ArrayList flattened = new ArrayList<>();
        for (CategoryGroup categoryGroup : (List<CategoryGroup>) groups) {
            // For example, a group titled "Clocks" with items A and B adds "Clocks", A, B in that
            // order.
            CollectionsKt.addAll(flattened, CollectionsKt.plus(CollectionsKt.listOfNotNull(categoryGroup.title), (Iterable) categoryGroup.items));
        }
        this.items = flattened;
        this.selectedKey = selectedKey;
        // The items and the key are both assigned before the notification, so the redraw sees a
        // consistent pair.
        this.notifyDataSetChanged();
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Returns false because header rows are disabled.
        return false;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so the same id can refer to a different item after setItems.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 means a picker row and type 0 a header, matching getViewTypeCount of 2, so
        // recycled views return to the right kind of row.
        return this.items.get(position) instanceof PickerItem ? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        parent.getClass();
        Object item = this.items.get(position);
        boolean isPickerItem = item instanceof PickerItem;
        Context context = this.activity;
        if (!isPickerItem) {
            TextView header;
            // A recycled view is reused only if it is a TextView; otherwise a new header is built.
            if (convertView instanceof TextView) {
                header = (TextView) convertView;
            } else {
                header = null;
            }
            if (header == null) {
                header = new TextView(context);
                // Converts 16 dp to pixels (unit 1 is dip), and the bottom padding is half of
                // that. For example, at density 2.0 the sides get 32 px and the bottom 16 px.
                int padding = (int) TypedValue.applyDimension(1, 16.0F, context.getResources().getDisplayMetrics());
                header.setPadding(padding, padding, padding, padding / 2);
                header.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Small);
            }
            // A header shows its item's toString, which here is the group title.
            header.setText(item.toString());
            return header;
        }
        int visible = 0;
        // Inflates a row only when there is no recycled view; because of the view types, the
        // recycled view is always a row and never a header.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_screen_widget_picker_item, parent, false);
        }
        TextView titleView = (TextView) convertView.findViewById(android.R.id.text1);
        PickerItem pickerItem = (PickerItem) item;
        String subtitle = pickerItem.subtitle;
        titleView.setText(pickerItem.title);
        TextView subtitleView = (TextView) convertView.findViewById(android.R.id.text2);
        subtitleView.setText(subtitle);
        // 8 is GONE and 0 is VISIBLE, so a missing subtitle takes up no space.
        subtitleView.setVisibility(subtitle == null ? 8 : 0);
        // 4 is INVISIBLE, so unselected rows keep the icon's space and every row has the same
        // layout.
        convertView.findViewById(android.R.id.icon).setVisibility(!Intrinsics.areEqual(pickerItem.id, this.selectedKey) ? 4 : visible);
        return convertView;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Matches areAllItemsEnabled: header positions cannot be selected.
        return this.items.get(position) instanceof PickerItem;
    }
}
