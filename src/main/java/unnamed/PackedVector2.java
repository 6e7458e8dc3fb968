/*
 * Stores two floats in one long, with x in the high 32 bits and y in the low 32 bits. Static
 * methods add, subtract and scale on that packed form without creating objects. Instances wrap one
 * such long and compare and hash it by its raw bits.
 */
package unnamed;

public final class PackedVector2 {
    public final long packed;

    public PackedVector2(long packed) {
        this.packed = packed;
    }

    /**
     * Bit 1 of count replaces x with the high half of any, and bit 2 replaces y with the low half.
     * For example, count 1 with y = 2f keeps any's x and uses 2f for y.
     */
    public static long pack(long any, float x, float y, int count) {
        if ((count & 1) != 0) {
            x = Float.intBitsToFloat((int) (any >> 32));
        }

        if ((count & 2) != 0) {
            y = Float.intBitsToFloat((int) (any & 4294967295L));
        }

        // Masking with 0xFFFFFFFF stops a negative y from sign-extending into the high half when
        // it is widened to long.
        return (Float.floatToRawIntBits(x) & 4294967295L) << 32 | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static final long subtract(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float otherX = Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (packed & 4294967295L));
        float otherY = Float.intBitsToFloat((int) (other & 4294967295L));
        return (Float.floatToRawIntBits(x - otherX) & 4294967295L) << 32 | (Float.floatToRawIntBits(y - otherY) & 4294967295L);
    }

    public static final long add(long packed, long other) {
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)) + Float.intBitsToFloat((int) (other >> 32))) & 4294967295L) << 32 | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed & 4294967295L)) + Float.intBitsToFloat((int) (other & 4294967295L))) & 4294967295L);
    }

    public static final long scale(float factor, long other) {
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (other >> 32)) * factor) & 4294967295L) << 32 | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (other & 4294967295L)) * factor) & 4294967295L);
    }

    public static String format(long packed) {
        return "(" + getX(packed) + ", " + getY(packed) + ") px/sec";
    }

    public final boolean equals(Object other) {
        // Compares raw bits, so 0.0 and -0.0 in a component make two vectors unequal.
        return other instanceof PackedVector2 && this.packed == ((PackedVector2) other).packed;
    }

    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    public final String toString() {
        return format(this.packed);
    }
}
