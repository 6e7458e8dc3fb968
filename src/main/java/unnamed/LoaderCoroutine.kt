/*
 * Suspend callable that runs one of four jobs chosen by action code. Each job casts the untyped
 * constructor fields to the types it needs. Action 0 keeps an index tracker in step with a list
 * position, 1 loads and renders a drawable, and 2 animates between two values. Any other code
 * waits for a relay and then delivers an activity result. The fields mean different things for
 * each action, so a caller must supply the types its branch casts to.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

internal class LoaderCoroutine(
    private val action: Int,
    private val resource: Any?,
    private val target: Any,
    private val index: Int,
    private val requestId: Int,
) {
    suspend operator fun invoke(scope: Any?): Any? {
        return when (action) {
            0 -> {
                val state = target as ListPosition
                val tracker = resource as IndexTracker
                // The first run seeds the tracker from the current index only once.
                if (!tracker.initialized) {
                    tracker.initialized = true
                    tracker.currentIndex = state.index()
                    tracker.onIndexChanged(state.index())
                }
                // requestId acts as the item count here: with 5 items and index 7, the list
                // scrolls to 4 and the tracker reports 4.
                if (state.index() >= requestId) {
                    // Clamp to the last valid position
                    val lastIndex = requestId - 1
                    scrollToIndex(state, lastIndex)
                    tracker.currentIndex = lastIndex
                    tracker.onIndexChanged(lastIndex)
                }
                Unit
            }
            1 -> {
                val drawable = loadDrawable(resource as Context, target as DrawableRequest) as Drawable?
                if (drawable != null) {
                    renderDrawable(drawable, index, requestId)
                } else {
                    null
                }
            }
            2 -> {
                val animationScope = scope as AnimationScope
                val animated = target as AnimatedTarget
                val step = AnimationStepBlock(animationScope, animated, 0)
                val easing = (animated.style.value as AnimationStyle).easing
                // index and requestId are the animation endpoints, with 100 passed alongside the
                // style's easing.
                animateBetween(step, index, requestId, 100, easing)
                Unit
            }
            else -> {
                val relay = resource as ActivityResultRelay
                // Awaiting readiness stops the result from reaching the delegate before the relay
                // is ready.
                relay.readiness.await()
                relay.delegate.onActivityResult(index, requestId, target as Intent)
                Unit
            }
        }
    }
}
