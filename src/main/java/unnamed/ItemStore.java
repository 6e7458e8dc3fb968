/*
 * Holds a single mutable list of items, empty at first and openly shared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemStore {
    public final List items = new ArrayList<>();
}
