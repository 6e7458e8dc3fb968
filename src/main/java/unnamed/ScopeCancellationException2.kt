/*
 * Base cancellation exception whose subclasses never capture stack traces.
 */
package unnamed

import java.util.concurrent.CancellationException

abstract class ScopeCancellationException2(message: String) : CancellationException(message) {
    final override fun fillInStackTrace(): Throwable {
        // Using a shared empty trace keeps each throw cheap.
        stackTrace = EmptyStackTrace.ELEMENTS
        return this
    }
}
