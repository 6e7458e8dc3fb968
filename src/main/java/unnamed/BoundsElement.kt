/*
 * Node element that creates and updates a BoundsModifierNode, always setting its scale to 1f and
 * copying in the two optional value states.
 */
package unnamed

private class BoundsElement(
  private val startValue: ValueState? = null,
  private val endValue: ValueState? = null,
) : NodeElement() {
  override fun createNode(): Node =
    BoundsModifierNode().also { node ->
      node.scale = 1f
      node.startValue = startValue
      node.endValue = endValue
    }

  override fun updateNode(node: Node) {
    val bounds = node as BoundsModifierNode
    bounds.scale = 1f
    bounds.startValue = startValue
    bounds.endValue = endValue
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is BoundsElement &&
      startValue == other.startValue &&
      endValue == other.endValue
  }

  override fun hashCode(): Int {
    var result = startValue?.hashCode() ?: 0
    result = 31 * result + (endValue?.hashCode() ?: 0)
    // Scale is always 1f, so equals skips it while the hash folds in its constant, and equal
    // elements still hash alike.
    return 31 * result + 1f.hashCode()
  }
}
