/*
 * Immutable pair of an Integer key, which may be null, and a ValueData value.
 */
package unnamed;

public final class KeyValue {
    public final Integer key;
    public final ValueData value;

    public KeyValue(Integer key, ValueData value) {
        this.key = key;
        this.value = value;
    }
}
