/*
 * Holds a store, a data source and a loaded flag, plus an observer constructed with this holder.
 */
package unnamed;

public final class DocumentHolder implements DocumentListener {
    public final DocumentObserver observer = new DocumentObserver(this);

    public DocumentStore store;
    public DataSource dataSource;

    public boolean loaded;
}
