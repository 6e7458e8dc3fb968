/*
 * Holds mutable scale, transform and packed size for one fixed host.
 */
package unnamed;

public final class LayoutState {
    public float scale;
    public LayoutTransform transform;
    public final LayoutHost host;
    public long packedSize;

    public LayoutState(LayoutHost layoutHost) {
        this.host = layoutHost;
        this.packedSize = PackedSize.pack(0, 0, 0, 0, 15);
    }
}
