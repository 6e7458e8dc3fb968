/*
 * Reads the holder's content once, as a StoredValue; content of any other type fails with a
 * ClassCastException.
 */
package unnamed;

public final class WrappedValue {
    public final StoredValue value;

    public WrappedValue(Holder holder) {
        this.value = (StoredValue) holder.content;
    }
}
