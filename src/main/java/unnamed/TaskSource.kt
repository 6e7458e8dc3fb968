/*
 * The completing side of a PendingTask, held by whoever produces its outcome.
 */
package unnamed

class TaskSource {
  val task = PendingTask()

  fun trySetResult(value: Any?) = task.complete(value, null)

  fun trySetException(error: Exception) = task.complete(null, error)
}
