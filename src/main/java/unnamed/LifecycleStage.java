/*
 * Lifecycle stages declared from DESTROYED up to RESUMED; compareTo follows this order.
 */
package unnamed;

public enum LifecycleStage {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
