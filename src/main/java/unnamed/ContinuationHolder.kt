/*
 * Keeps one shared Waiter and an optional owner node. awaitWaiter creates the Waiter lazily, asks
 * an attached owner for a pass only when it creates it, and then suspends until the Waiter
 * completes.
 */
package unnamed

class ContinuationHolder : wu8<ContinuationNode>() {
    var owner: ContinuationNode? = null
    var waiter: Waiter? = null

    suspend fun awaitWaiter() {
        var waiter = this.waiter
        if (waiter == null) {
            waiter = Waiter()
            this.waiter = waiter
            // Only the first waiter triggers a pass on an attached owner.
            val owner = this.owner
            if (owner != null && owner.n) {
                owner.awaitPass()
            }
        }
        waiter.await()
    }

    /**
     * The constant hash stays consistent with identity-only equality, so two holders are never
     * equal.
     */
    override fun hashCode(): Int {
        return 234
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun e(): ContinuationNode {
        return ContinuationNode(this)
    }

    /**
     * An update never changes the node.
     */
    override fun h(node: ContinuationNode) {
    }
}
