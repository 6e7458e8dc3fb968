/*
 * Node wrapper whose clone returns duplicate() instead of Object.clone, and which exposes its
 * inherited delegate.
 */
package unnamed;

public final class CloneableNode extends NodeWrapper implements DelegateOwner {
    public CloneableNode(DelegateNode node) {
        super(node);
    }

    @Override
    public final DelegateNode getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
