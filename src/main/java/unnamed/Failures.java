/*
 * Fails with the given message, e.g. for a property index that a descriptor does not have.
 */
package unnamed;

public final class Failures {

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
