/*
 * Wraps a Descriptor and copies its hash field once, at construction, into hashCode.
 */
package unnamed;

public final class IndexedRef {
    public final int hashCode;
    public final Descriptor source;

    public IndexedRef(Descriptor source) {
        this.source = source;
        this.hashCode = source.hash;
    }
}
