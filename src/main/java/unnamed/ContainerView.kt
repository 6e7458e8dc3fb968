/*
 * A ViewGroup that leaves child layout to the host and filters touches by a pointer-events mode,
 * AUTO by default.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup

/** A plain container whose children are laid out by the host, with a pointer-events mode. */
open class ContainerView(context: Context) : ViewGroup(context) {
  private var pointerEvents = PointerEvents.AUTO

  fun setPointerEvents(value: PointerEvents) {
    pointerEvents = value
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

  /**
   * NONE drops every touch for this view and its children.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean =
    pointerEvents != PointerEvents.NONE && super.dispatchTouchEvent(event)

  /**
   * BOX_ONLY intercepts all touches, so children never get them.
   */
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
    pointerEvents == PointerEvents.BOX_ONLY || super.onInterceptTouchEvent(event)

  /**
   * BOX_NONE keeps the view itself from consuming touches while children still can.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean =
    pointerEvents != PointerEvents.BOX_NONE && super.onTouchEvent(event)
}
