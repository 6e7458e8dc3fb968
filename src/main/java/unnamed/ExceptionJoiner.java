/*
 * Attaches suppressed to cause, skipping self-suppression, which Throwable.addSuppressed rejects.
 */
package unnamed;

public final class ExceptionJoiner {
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) cause.addSuppressed(suppressed);
    }
}
