/*
 * ViewModelStoreAccess.get calls this to make a model for a missing key.
 */
package unnamed;

public interface ViewModelCreator {
    ViewModelBase create(Class cls);
}
