/*
 * Holds the semantics key for selection handle info and a helper that moves a packed offset up by
 * one unit.
 */
package unnamed;

public abstract class SelectionHandleUtils {
    public static final SemanticsKey SELECTION_HANDLE_INFO = new SemanticsKey("SelectionHandleInfo");

    // The offset packs x in the high and y in the low 32 bits as float bits; y is moved up by one.
    public static final long nudgeUp(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) - 1.0f;
        // Masking the low half keeps y's sign bits from spilling into x. For example, x 10.0 and y
        // 5.0 come back as x 10.0 and y 4.0.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
