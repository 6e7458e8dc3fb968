/*
 * Supplies state from a StateHost: kind 0 reads the store's current value, creating one of
 * StateKinds.initial when it is null, and other kinds resolve through StateLookup with true.
 */
package unnamed;

public final class StateSupplier implements Thunk {
    public final byte kind;
    public final StateHost host;

    public StateSupplier(final StateHost host, final byte kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        final StateHostBase host = this.host;
        switch (this.kind) {
            case 0: {
                final StateValue current = host.context().store().current();
                return current == null ? StateValues.create(host.context().store(), StateKinds.initial) : current;
            }
            default: {
                return StateLookup.resolve(host, true);
            }
        }
    }
}
