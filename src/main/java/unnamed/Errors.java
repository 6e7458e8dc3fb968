/*
 * Throws an IllegalArgumentException with the message; it never returns normally.
 */
package unnamed;

public final class Errors {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
