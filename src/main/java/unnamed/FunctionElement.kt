/*
 * Wraps one function so that two elements are equal only when they hold the very same function
 * instance. create makes a node holding the function, and update swaps the node's callback only
 * when a different instance arrives.
 */
package unnamed

internal class FunctionElement(
    @JvmField val function: Function1<*, *>,
) : NodeElement() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionElement) return false

        return other.function === function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun create(): ElementNode {
        val node = FunctionNode()
        node.callback = function
        return node
    }

    override fun update(node: ElementNode) {
        val target = node as FunctionNode
        if (target.callback !== function) {
            target.callback = function
        }
    }
}
