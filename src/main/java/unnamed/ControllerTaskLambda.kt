/*
 * Runs one of three tasks for an AnimatedIndicatorNode, chosen by id. Ids 0 and 1 read the node's
 * current enabled, checked and focused flags, pick a color or size target from them and animate
 * toward it with a motion spec read from node locals. Any other id starts interaction collection.
 */
package unnamed

suspend fun controllerTask(id: Int, owner: AnimatedIndicatorNode) {
    when (id) {
        0 -> {
            // The color task does nothing when the node has no colorAnimation.
            val surfaceId = owner.colorAnimation
            if (surfaceId != null) {
                // Explicit colors are used first; otherwise defaults are built from the theme
                // colors and content style read from the node.
                val measurer = owner.colors
                    ?: IndicatorColorDefaults.from(
                        NodeLocals.read(owner, ThemeColorsLocal.key),
                        NodeLocals.read(owner, ContentStyleLocal.key)
                    )
                val cornerShape = measurer.colorFor(
                    owner.enabled,
                    owner.checked,
                    owner.focused
                )
                val wrapContentWidth = ColorValue(cornerShape)
                // Uses the motion scheme when enabled, otherwise jumps to the target.
                val windowSize = if (owner.enabled) MotionResolver.resolve(NodeLocals.read(owner, MotionLocal.key), MotionTokens.FastEffects) else ImmediateSpec()
                AnimatedValue.animateTo(surfaceId, wrapContentWidth, windowSize, null, 12)
            }
        }

        1 -> {
            val containerId = owner.sizeAnimation
            // The focused size needs the node to be both focused and enabled. For example, a node
            // that is focused but disabled takes unfocusedSize, and the size is applied
            // immediately.
            val resource = if (owner.focused && owner.enabled) owner.focusedSize else owner.unfocusedSize
            val width = SizeValue(resource)
            val cornerShape = if (owner.enabled) MotionResolver.resolve(NodeLocals.read(owner, MotionLocal.key), MotionTokens.FastSpatial) else ImmediateSpec()
            AnimatedValue.animateTo(containerId, width, cornerShape, null, 12)
        }

        else -> {
            AnimatedIndicatorNode.collectInteractions(owner)
        }
    }
}
