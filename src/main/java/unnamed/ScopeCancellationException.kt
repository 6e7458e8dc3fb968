/*
 * CancellationException that carries an error code and a CancelReason for handlers to read.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ScopeCancellationException(
  val errorCode: Int,
  val reason: CancelReason
) : CancellationException()
