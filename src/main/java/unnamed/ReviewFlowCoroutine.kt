/*
 * Runs a transaction body in IMMEDIATE mode on the connection. It syncs the owner's change tracker
 * before and requests a refresh after, but only when no outer transaction is already open.
 */
package unnamed

class ReviewFlowCoroutine(
  val kind: Byte,
  val owner: DatabaseHandle,
  val scope: TransactionBlock,
) {
  private var dispatcher: TransactionMode = TransactionMode.IMMEDIATE

  suspend fun run(connection: TransactionConnection): Any? {
    if (!connection.isInTransaction()) {
      val tracker = owner.getChangeTracker()
      tracker.syncPending()
    }
    val body = TransactionBody(null, scope, kind)
    val result = connection.runTransaction(dispatcher, body)
    if (!connection.isInTransaction()) {
      val tracker = owner.getChangeTracker()
      tracker.refresher.requestRefresh(tracker.refreshScheduled, tracker.refreshCompleted)
    }
    return result
  }
}
