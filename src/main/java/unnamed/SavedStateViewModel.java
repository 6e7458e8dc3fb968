package unnamed;

/** The view model that holds a back-stack entry's saved-state handle. */
public final class SavedStateViewModel extends ViewModelBase {
    public Object handle;
}
