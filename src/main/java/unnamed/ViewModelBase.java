package unnamed;

/** A view model kept in a view-model store. */
public abstract class ViewModelBase {
}
