/*
 * Holds a nullable ValueData for a ValueNode. create and update pass it on, and equality and hash
 * follow it, with null hashing to 0.
 */
package unnamed

private class ValueElement(
    val value: ValueData?
) : NodeElement<ValueNode>() {
    override fun create(): ValueNode = ValueNode(value)
    override fun equals(other: Any?): Boolean = this === other || other is ValueElement && value == other.value

    override fun update(node: ValueNode) {
        node.value = value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0
}
