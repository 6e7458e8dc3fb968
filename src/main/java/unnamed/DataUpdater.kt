/*
 * Applies a transform to a held value under an async lock and refuses once initialization has
 * completed. The result is published to the channel only when it differs from the current value.
 */
package unnamed

class DataUpdater(
  val lock: AsyncLock,
  val initialized: BooleanFlag,
  val dataHolder: Credential,
  val channel: DataChannel,
) {
  suspend fun updateData(transform: ProcessingCoroutine): Any? {
    lock.lock()
    try {
      check(!initialized.value) {
        "InitializerApi.updateData should not be called after initialization is complete."
      }
      val updated = transform.invoke(dataHolder.value)
      if (updated != dataHolder.value) {
        channel.publish(updated, false)
        dataHolder.value = updated
      }
      return dataHolder.value
    } finally {
      lock.unlock(null)
    }
  }
}
