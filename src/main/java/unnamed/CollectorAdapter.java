/*
 * Holds the CollectorSource it adapts, fixed at construction.
 */
package unnamed;

public final class CollectorAdapter {
    public final CollectorSource source;

    public CollectorAdapter(CollectorSource source) {
        this.source = source;
    }
}
