package unnamed;

public final class ProviderFactory {
    /** A lookup in the entry's view-model store, making missing models with factory. */
    public static ViewModelLookup create(ConnectionEvent entry, ViewModelCreator factory, int flags) {
        ViewModelStoreAccess store = entry.viewModelStore;
        store.factory = factory;
        return new ViewModelLookup(store);
    }
}
