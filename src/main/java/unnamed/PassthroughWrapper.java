/*
 * Subclasses wi5 with no added behavior, passing upstream to its constructor.
 */
package unnamed;

public final class PassthroughWrapper extends wi5 {
    public PassthroughWrapper(jj5 upstream) {
        super(upstream);
    }
}
