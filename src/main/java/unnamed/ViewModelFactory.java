/*
 * Returns a view model chosen by the kind fixed at construction; the requested class is ignored.
 * Kinds 0, 1 and 2 each map to one type, and any other value, negative included, falls back to
 * ModeViewModel.
 */
package unnamed;

public final class ViewModelFactory implements ViewModelCreator {
    public final int kind;

    public ViewModelFactory(int i) {
        this.kind = i;
    }

    @Override
    public final ViewModelBase create(Class cls) {
        switch (this.kind) {
            case 0:
                return new androidx.fragment.app.b0(true);
            case 1:
                return new IndexViewModel(0);
            case 2:
                return new PlainViewModel();
            default:
                return new ModeViewModel(0);
        }
    }
}
