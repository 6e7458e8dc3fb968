/*
 * Tasks created already complete.
 */
package unnamed

object TaskResults {
  /**
   * Already failed: null value, this error.
   */
  @JvmStatic
  fun forFailure(error: Exception) = PendingTask().also { it.complete(null, error) }

  /**
   * Already succeeded: this value, null error.
   */
  @JvmStatic
  fun forResult(value: Any?) = PendingTask().also { it.complete(value, null) }
}
