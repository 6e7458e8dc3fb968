/*
 * Null-aware equality: two nulls are equal, otherwise first.equals decides.
 */
package unnamed;

public final class FlowEquality {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
