/*
 * The task of the in-app review client: completes once with a result or an exception, and calls
 * each completion listener once it has completed (at once when added after).
 */
package unnamed

class PendingTask {
  private val lock = Any()
  private val listeners = ArrayList<(PendingTask) -> Unit>()
  var isComplete = false
    private set
  var result: Any? = null
    private set
  var exception: Exception? = null
    private set
  val isSuccessful get() = isComplete && exception == null

  fun addCompletionListener(listener: (PendingTask) -> Unit): PendingTask {
    synchronized(lock) {
      if (!isComplete) {
        listeners.add(listener)
        return this
      }
    }
    listener(this)
    return this
  }

  // Only the first outcome counts; later ones return false.
  fun complete(value: Any?, error: Exception?): Boolean {
    val waiting: List<(PendingTask) -> Unit>
    synchronized(lock) {
      if (isComplete) return false
      result = value
      exception = error
      isComplete = true
      waiting = ArrayList(listeners)
      listeners.clear()
    }
    waiting.forEach { it(this) }
    return true
  }
}
