/*
 * Node element whose node holds a Thunk key, and update writes that key into the existing node.
 */
package unnamed

private class ElementSpec(val key: Thunk) : NodeElement<ElementSpecNode>() {
    override fun create(): ElementSpecNode {
        return ElementSpecNode(key)
    }

    override fun update(node: ElementSpecNode) {
        node.key = key
    }

    /**
     * Equality compares keys by identity.
     */
    override fun equals(other: Any?) = (other is ElementSpec) && (this.key === other.key)
    override fun hashCode() = key.hashCode()
}
