/*
 * Completion listener that takes a finished request's source out of the connection's open ones;
 * with releaseBinding it also gives back the request's count on the connection.
 */
package unnamed

class SourceRemover(
  val connection: ReviewServiceConnection,
  val source: TaskSource,
  val releaseBinding: Boolean,
) : (PendingTask) -> Unit {
  override fun invoke(task: PendingTask) {
    synchronized(connection.lock) {
      connection.pendingSources.remove(source)
      if (releaseBinding) connection.bindCount.decrementAndGet()
    }
  }
}
