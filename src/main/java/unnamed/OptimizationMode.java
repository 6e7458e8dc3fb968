/*
 * Two modes, with enabled true only for COMPATIBLE.
 */
package unnamed;

public enum OptimizationMode {
    PERFORMANCE(0),
    COMPATIBLE(1);

    public final boolean enabled;

    OptimizationMode(int value) {
        this.enabled = value != 0;
    }
}
