package unnamed;

/** The saved-state side of a back-stack entry. */
public final class EntryStateHolder {
    public boolean attached;
    public Object lifecycle;
    public Object entry;
    /** Lazily gives the entry's view-model factory. */
    public Object factory;
}
