/*
 * Compose modifier element that creates a TraversablePrefetchStateModifierNode holding the given
 * PrefetchState, and copies that state into the existing node when the element changes.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private data class TraversablePrefetchStateModifierElement(
    private val prefetchState: PrefetchState
) : ModifierNodeElement<TraversablePrefetchStateModifierNode>() {

    override fun create(): TraversablePrefetchStateModifierNode =
        TraversablePrefetchStateModifierNode().also { it.prefetchState = prefetchState }

    override fun update(node: TraversablePrefetchStateModifierNode) {
        node.prefetchState = prefetchState
    }
}
