/*
 * Orders widget data; the kind picks the order: 25 (time, price) pairs by time, 27 stock listings
 * by ticker.
 */
package unnamed;

import java.time.Instant;
import java.util.Comparator;

import kotlin.Pair;

public final class ItemComparators implements Comparator<Object> {
    private final byte kind;

    public ItemComparators(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 25) return ((Instant) ((Pair) a).getFirst()).compareTo((Instant) ((Pair) b).getFirst());
        return ((StockListing) a).ticker.compareTo(((StockListing) b).ticker);
    }
}
