/*
 * One step of a value class's hash code: adds a field's hash (0 for null) and multiplies by the
 * factor.
 */
package unnamed;

public final class HashCodes {
    public static int combine(int hash, int factor, Object field) {
        return (hash + (field == null ? 0 : field.hashCode())) * factor;
    }
}
