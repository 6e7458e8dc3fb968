/*
 * Adapts one of several source types to a plain Iterator, chosen by an integer kind fixed at
 * construction: arrays, a copy-on-write list, a Cursor, a producer of iterators, another iterable
 * source, or a node chain.
 */
package unnamed;

import android.database.Cursor;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IterableAdapter implements Iterable, CollectionMarker {
    public final int kind;
    public final Object source;

    /**
     * The no-arg form starts as kind 1 with its own empty CopyOnWriteArrayList, so iterating it
     * yields a snapshot that later writes do not disturb.
     */
    public IterableAdapter() {
        this.kind = 1;
        this.source = new CopyOnWriteArrayList();
    }

    public IterableAdapter(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    public final Iterator iterator() {
        int currentKind = this.kind;
        Object currentSource = this.source;
        switch (currentKind) {
            case 0:
                return ArrayIterators.iterator((Object[]) currentSource);
            case 1:
                Iterator it = ((CopyOnWriteArrayList) currentSource).iterator();
                return it;
            case 2:
                return new CursorIterator((Cursor) currentSource);
            case 3:
                // Invokes the producer on every call, so each iterator() call gets a fresh
                // underlying iterator rather than sharing one.
                return new IteratorWrapper((Iterator) ((Producer) currentSource).invoke());
            case 4:
                return ((IterableSource) this.source).iterator();
            // Any kind outside 0 to 4 lands here, so the source must then be an IterableNode or
            // the cast fails.
            default:
                return new NodeIterator((IterableNode) currentSource);
        }
    }
}
