/*
 * Keeps items in FIFO order in a LinkedList: add appends at the tail and poll removes the head,
 * returning null when empty.
 */
package unnamed;

import java.util.LinkedList;

public class BoundedQueue {
    public final int capacity;
    public final LinkedList items;
    public int size;

    public BoundedQueue(int limit, int capacity, int size) {
        ArgumentChecks.checkArgument(limit > 0);
        ArgumentChecks.checkArgument(capacity >= 0);
        ArgumentChecks.checkArgument(size >= 0);
        this.capacity = capacity;
        this.items = new LinkedList();
        this.size = size;
    }

    public void add(Object obj) {
        this.items.add(obj);
    }

    public Object poll() {
        return this.items.poll();
    }
}
