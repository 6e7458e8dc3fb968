/*
 * Wraps each node with whatever wrapper is set at the moment wrapNode is called.
 */
package unnamed;

public final class DecoratingFactory extends NodeBase {
    public Wrapper wrapper;

    @Override
    public final Node wrapNode(Node node) {
        Wrapper wrapper = this.wrapper;
        return new WrappedNode(node, wrapper);
    }
}
