package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Paging events in the order they came. */
public final class EventQueue {
    private final List items = new ArrayList<>();

    public void add(PagingEvent event) {
        items.add(event);
    }

    public List items() {
        return items;
    }
}
