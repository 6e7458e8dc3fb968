package unnamed;

import java.io.Closeable;

public final class CloseableUtils {
    /** Closes closeable; a failure while closing is added to cause, or thrown when there is no cause. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) return;
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            ExceptionJoiner.addSuppressed(cause, closeError);
        }
    }
}
