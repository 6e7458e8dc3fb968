/*
 * Holds an optional ratio and a mutable optional count; either may be null.
 */
package unnamed;

public final class ScaleInfo {
    public final Float ratio;
    public Integer count;

    public ScaleInfo(
        Integer n,
        Float r
    ) {
        this.count = n;
        this.ratio = r;
    }
}
