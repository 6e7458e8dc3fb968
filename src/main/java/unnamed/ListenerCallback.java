/*
 * Extension that registers itself on a target; by default it reports itself as enabled, not
 * disabled and not refreshing.
 */
package unnamed;

public interface ListenerCallback extends Extension {
    void register(ListenerTarget target);

    default boolean isEnabled() {
        return true;
    }

    default boolean isDisabled() {
        return false;
    }

    default boolean isRefreshing() {
        return false;
    }
}
