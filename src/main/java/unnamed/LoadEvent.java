package unnamed;

/** A load of one kind. */
public final class LoadEvent implements PagingEvent {
    public final LoadKind loadKind;

    public LoadEvent(LoadKind loadKind) {
        this.loadKind = loadKind;
    }
}
