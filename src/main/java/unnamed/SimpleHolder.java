/*
 * ServiceHostBase that adds nothing, built from an applier and a root node.
 */
package unnamed;

public final class SimpleHolder extends ServiceHostBase {
    public SimpleHolder(HostApplier applier, RootNode root) {
        super(applier, root);
    }
}
