/*
 * Ties a FocusRequesterNode to a FocusRequester. create binds a new node to the requester. update
 * moves an existing node from the old requester's node list to the new one's. Equality and hash
 * depend only on the requester.
 */
package unnamed

internal class FocusRequesterElement(val focusRequester: FocusRequester) :
    ModifierNodeElement<FocusRequesterNode>() {
    override fun create(): FocusRequesterNode {
        val node = FocusRequesterNode()
        node.focusRequester = focusRequester
        return node
    }

    override fun update(node: FocusRequesterNode) {
        // This removal must run before the reassignment below, because only then does
        // node.focusRequester still point to the old requester, and skipping it would leave the
        // node in the old requester's list.
        node.focusRequester.focusRequesterNodes.remove(node)

        // Update the focus requester before adding the node to the list of focus requester
        node.focusRequester = focusRequester
        node.focusRequester.focusRequesterNodes.add(node)
    }

    override fun hashCode(): Int {
        return focusRequester.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false
        if (focusRequester != other.focusRequester) return false
        return true
    }

    override fun toString(): String {
        return "FocusRequesterElement(focusRequester=" + focusRequester + ")"
    }
}
