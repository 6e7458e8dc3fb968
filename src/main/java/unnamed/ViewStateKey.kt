/*
 * Modifier element keyed by tag, style flags and size. create builds a fresh ViewStateNode, update
 * copies changes into an existing node, and equals and hashCode decide when two elements count as
 * the same.
 */
package unnamed

internal class ViewStateKey(
  val viewTag: ViewTagStyle,
  styleFlags: Int,
  val sizeValue: Int,
): NodeElement() {
  /**
   * Only the low byte is kept, so flags 257 and 1 are stored and compared as equal.
   */
  val styleFlags: Byte = styleFlags.toByte()

  override fun create(): ModifierNode {
    return ViewStateNode().apply {
      viewTag = this@ViewStateKey.viewTag
      styleFlags = this@ViewStateKey.styleFlags
      sizeValue = this@ViewStateKey.sizeValue
      // A value of -1 marks width and height as not yet cached.
      cachedWidth = -1
      cachedHeight = -1
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ViewStateKey) return false
    return viewTag == other.viewTag && styleFlags == other.styleFlags && sizeValue == other.sizeValue
  }

  override fun update(node: ModifierNode) {
    val e = node as ViewStateNode
    val tagUnchanged = e.viewTag == viewTag
    val styleFlags = this.styleFlags
    val sizeValue = this.sizeValue

    // When all three fields match, the method returns early, so the style is not re-resolved and
    // the node is not invalidated.
    if (tagUnchanged && e.styleFlags == styleFlags && e.sizeValue == sizeValue) return

    e.viewTag = viewTag
    e.styleFlags = styleFlags
    e.sizeValue = sizeValue
    // The style depends on the layout node's direction, so the node must already be attached to a
    // layout node.
    e.resolvedStyle = StyleResolver.resolve(viewTag, NodeLookup.requireLayoutNode(e).layoutDirection)
    e.needsUpdate = true
    NodeInvalidation.invalidate(e)
  }

  override fun hashCode(): Int = (viewTag.hashCode() * 31 + styleFlags) * 31 + sizeValue
}
