/*
 * Element linking a DisplayingItemsNode to an Animator2. e attaches the animator to a new node,
 * and h moves an existing node over to a different animator.
 */
package unnamed

internal class DisplayingItemsElement(val animator: Animator2) : wu8<DisplayingItemsNode>() {
    override fun e(): DisplayingItemsNode {
        val node = DisplayingItemsNode()
        node.animator = animator
        return node
    }

    override fun h(node: DisplayingItemsNode) {
        // The swap happens only when the animator differs by identity and node.a.n is true. The
        // old animator's keys and index are cleared (lastIndex -1) before the new one points back
        // at the node.
        if (node.animator != animator && node.a.n) {
            val previous = node.animator
            previous.reset()
            previous.lastKeys = null
            previous.lastIndex = -1
            animator.node = node
            node.animator = animator
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingItemsElement) return false
        // Compares by identity, which matches the identity check in h.
        return animator === other.animator
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun toString(): String = "DisplayingDisappearingItemsElement(animator=" + animator + ")"
}
