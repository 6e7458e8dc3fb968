package unnamed;

/** A back-stack entry: its saved-state holder and its view-model store. */
public final class ConnectionEvent {
    public final EntryStateHolder stateHolder;
    public final ViewModelStoreAccess viewModelStore;

    public ConnectionEvent(EntryStateHolder stateHolder, ViewModelStoreAccess viewModelStore) {
        this.stateHolder = stateHolder;
        this.viewModelStore = viewModelStore;
    }
}
