/*
 * A CancellationException whose only data is an integer code, with no message.
 */
package unnamed

import java.util.concurrent.CancellationException

class CancelCodeException(val code: Int) : CancellationException()
