/*
 * A view model holding one mutable int mode, set at construction.
 */
package unnamed;

public final class ModeViewModel extends ViewModelBase {
    public int mode;

    public ModeViewModel(int mode) {
        this.mode = mode;
    }
}
