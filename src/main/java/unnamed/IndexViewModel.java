/*
 * A view model holding one mutable int index, set at construction.
 */
package unnamed;

public final class IndexViewModel extends ViewModelBase {
    public int index;

    public IndexViewModel(int index) {
        this.index = index;
    }
}
