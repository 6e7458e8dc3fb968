/*
 * Element that carries a ColorValue spec: e builds a NodeImpl for it, and h resolves the spec for
 * the node's current layout direction, applies it, refreshes the node's min-size state and then
 * calls cgg.a on the node.
 */
package unnamed

internal class SpecElement(val spec: ColorValue) : wu8<NodeImpl>() {
    override fun e(): NodeImpl = NodeImpl(spec)

    override fun h(node: NodeImpl) {
        val layoutDirection = o7h.i(node).z
        val resolved = SpecResolver.resolve(spec, layoutDirection)
        node.applySpec(resolved, n1h.b(node, oi2.k) as o85)
        // h requires the node's min-size state to be set before any update; if it is missing, it
        // throws.
        val minSizeState = node.minSizeState ?: throw qx6.i("Min size state is not set.")
        MinSizeState.update(minSizeState, null, null, resolved, 23)
        cgg.a(node)
    }

    /**
     * Equality and hash depend only on spec.
     */
    override fun hashCode(): Int = spec.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? SpecElement ?: return false
        return spec == otherModifier.spec
    }
}
