/*
 * Holds one LazyValue, set once at construction.
 */
package unnamed;

public final class ConfigOwner {
    public final LazyValue lazyConfig;

    public ConfigOwner(LazyValue lazyConfig) {
        this.lazyConfig = lazyConfig;
    }
}
