/*
 * Holds the ViewModelStoreAccess whose get returns or makes models by key.
 */
package unnamed;

public final class ViewModelLookup {
    public final ViewModelStoreAccess store;

    public ViewModelLookup(ViewModelStoreAccess store) {
        this.store = store;
    }
}
