/*
 * Describes a magnifier modifier. It creates the node, and on update it copies in the source,
 * shape and factory while forcing scale, size, corner radius and elevation to NaN and both flags
 * to true. The node's old settings are captured first, so the update can decide whether the
 * magnifier must be rebuilt or only refreshed.
 */
package unnamed

import android.view.View

class MagnifierNodeElement(
  val source: PositionSource,
  val shape: NodeShape,
  val color: IntercomPushHandler,
) : NodeElement<ModifierNode>() {
  override fun createNode(): ModifierNode = MagnifierModifierNode(source, shape, color)

  /**
   * Equality is by identity only, so any new element instance counts as different.
   */
  override fun equals(other: Any?): Boolean = this === other

  override fun updateNode(node: ModifierNode) {
    val magnifierNode = node as MagnifierModifierNode
    val previousScale = magnifierNode.scale
    val previousSize = magnifierNode.packedSize
    val previousCornerRadius = magnifierNode.cornerRadius
    val previousUseDefaults = magnifierNode.useDefaults
    val previousElevation = magnifierNode.elevation
    val previousClipping = magnifierNode.clipping
    val previousFactory = magnifierNode.factory
    val previousView = magnifierNode.view
    val previousDensity = magnifierNode.density
    magnifierNode.source = source
    magnifierNode.scale = Float.NaN
    magnifierNode.useDefaults = true
    // Two NaN floats packed into one long
    magnifierNode.packedSize = 9205357640488583168L
    magnifierNode.cornerRadius = Float.NaN
    magnifierNode.elevation = Float.NaN
    magnifierNode.clipping = true
    magnifierNode.shape = shape
    val s1 = color
    magnifierNode.factory = color
    val view: View = NodeLookup.requireView(magnifierNode)
    val density = NodeTree.requireLayoutNode(magnifierNode).density
    // Only an existing magnifier is rebuilt, and only when size, corner radius, elevation, a flag,
    // the factory, the view or the density changed; it is refreshed in every case.
    if (magnifierNode.magnifier != null) {
      val positionKey = MagnifierKeys.positionKey
      if (9205357640488583168L != previousSize || !DpValues.areEqual(Float.NaN, previousCornerRadius) ||
        !DpValues.areEqual(Float.NaN, previousElevation) || true != previousUseDefaults || true != previousClipping ||
        !s1.equals(previousFactory) || !view.equals(previousView) || density != previousDensity
      ) {
        magnifierNode.recreateMagnifier()
      }
    }
    magnifierNode.refreshMagnifier()
  }

  override fun hashCode(): Int {
    // 2143289344 is the bit pattern of Float.NaN, 1231 the hash of true
    val prefix = (((((source.hashCode() * 961 + 2143289344) * 31 + 1231) * 961 + 2143289344) * 31 + 2143289344) * 31 + 1231) * 31
    val withShape = (shape.hashCode() + prefix) * 31
    return color.hashCode() + withShape
  }
}
