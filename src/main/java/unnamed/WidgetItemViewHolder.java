/*
 * Looks up the views of one widget list row a single time: title and subtitle text, leading and
 * trailing icons, and an edit icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.backpack.mobile.standalone.R;

public final class WidgetItemViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final ImageView editIcon;

    public WidgetItemViewHolder(View view) {
        this.title = (TextView) view.findViewById(android.R.id.text1);
        this.subtitle = (TextView) view.findViewById(android.R.id.text2);
        this.leadingIcon = (ImageView) view.findViewById(android.R.id.icon1);
        this.trailingIcon = (ImageView) view.findViewById(android.R.id.icon2);
        // edit_query is one of the app's own ids, not a platform id; any id missing from the view
        // leaves that field null.
        this.editIcon = (ImageView) view.findViewById(R.id.edit_query);
    }
}
