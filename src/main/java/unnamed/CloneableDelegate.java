/*
 * Wraps the target held by the base class; clone returns the base class's copy() instead of
 * calling Object.clone.
 */
package unnamed;

public final class CloneableDelegate extends DelegateBase implements DelegateProvider {
    @Override
    public final DelegateTarget getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    public CloneableDelegate(DelegateTarget target) {
        super(target);
    }
}
