/*
 * Thunk that yields session data from a SessionState: kind 0 reads the store when the cache is
 * valid and loads otherwise, while any nonzero kind always refreshes.
 */
package unnamed;

public final class ComputeTask implements Thunk {
    public final byte kind;
    public final SessionState state;

    public ComputeTask(final SessionState state, final byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            return this.state.refresh();
        }
        final SessionState sessionState = this.state;
        if (sessionState.cache.isValid()) {
            return sessionState.store.read();
        }
        return sessionState.load();
    }
}
