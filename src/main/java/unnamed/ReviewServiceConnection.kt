/*
 * The review client's link to the review service: the sources of the requests still open, how
 * often it was asked for, and the handler thread its requests run on.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.atomic.AtomicInteger

class ReviewServiceConnection(val logger: ServiceLogger) {
  val lock = Any()
  val pendingSources = ArrayList<TaskSource>()
  val bindCount = AtomicInteger()
  private var handler: Handler? = null

  fun handler(): Handler = synchronized(lock) {
    handler ?: Handler(HandlerThread("ReviewService").apply { start() }.looper).also { handler = it }
  }
}
