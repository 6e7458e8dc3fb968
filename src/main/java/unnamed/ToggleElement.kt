/*
 * Describes a toggle node. create builds a ToggleNode from the stored settings, and update pushes
 * them into an existing node. equals and hashCode compare elements by checked, interactionSource,
 * colors, enabled and the identity of create.
 */
package unnamed

internal class ToggleElement(
    private val checked: Boolean,
    private val interactionSource: InteractionSourceHolder?,
    private val colors: androidx.compose.material3.c?,
    private val enabled: Boolean,
    private val create: ThunkSupplier
) : NodeElement<Node>() {

    /**
     * The node constructor takes no checked value, so checked is assigned right after construction
     * in apply.
     */
    override fun create(): Node {
        return ToggleNode(
            interactionSource,
            colors,
            false,
            enabled,
            null,
            null,
            create
        ).apply { this.checked = this@ToggleElement.checked }
    }

    /**
     * update expects a node that create produced; any other node makes the cast throw. checked is
     * written and invalidated only when it changed, while the other settings always go to
     * updateNode.
     */
    override fun update(node: Node) {
        val toggleNode = node as ToggleNode
        if (toggleNode.checked != checked) {
            toggleNode.checked = checked
            NodeUpdates.invalidate(toggleNode)
        }
        toggleNode.updateNode(
            interactionSource,
            colors,
            false,
            enabled,
            null,
            null,
            create
        )
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (colors?.hashCode() ?: 0)
        // the constant false argument passed to the node
        result = 31 * result + false.hashCode()
        // enabled is folded in through HashCodes.combine. Any change here must keep hashCode
        // consistent with equals.
        result = HashCodes.combine(31 * result, 961, enabled)
        return create.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false

        if (other !is ToggleElement) return false

        // create is compared by identity, so two distinct suppliers make elements unequal even if
        // they behave alike.
        return checked == other.checked &&
            interactionSource == other.interactionSource &&
            colors == other.colors &&
            enabled == other.enabled &&
            create === other.create
    }
}
