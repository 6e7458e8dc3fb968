/*
 * One group of the widget picker: a header title (null for none) and its PickerItems.
 */
package unnamed;

import java.util.List;

public final class CategoryGroup {
    public final String title;
    public final List items;

    public CategoryGroup(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
