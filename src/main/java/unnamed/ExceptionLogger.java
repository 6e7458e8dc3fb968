/*
 * Throws an IllegalStateException with the message; it never returns normally.
 */
package unnamed;

public final class ExceptionLogger {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
