/*
 * Modifier node holding a handle target and an active flag; binding returns itself.
 */
package unnamed;

public final class ScopedHandle extends ModifierNode implements Binder {
    public HandleTarget handle;
    public boolean active;

    @Override
    public final Object bindTo(BindScope scope, Object value) {
        return this;
    }
}
