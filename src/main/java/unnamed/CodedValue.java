/*
 * Pairs a value with an integer code on top of an IndexedItem position.
 */
package unnamed;

public final class CodedValue extends IndexedItem {
    public final Object value;
    public final int code;

    public CodedValue(int code, int index, Object value) {
        super(index);
        this.value = value;
        this.code = code;
    }
}
