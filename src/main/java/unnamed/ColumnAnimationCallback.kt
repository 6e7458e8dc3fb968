package unnamed

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import expo.modules.bpui.BpAnimatedNumberView

/**
 * Follows one roll of a glyph column: the new digit lands `land` ms after the start, from then the
 * next roll may be scheduled; when the drawable ends the column is idle and the view may settle.
 */
class ColumnAnimationCallback(
  private val column: GlyphColumn,
  private val drawable: AnimatedVectorDrawable,
  private val land: Int,
  private val owner: BpAnimatedNumberView
) : Animatable2.AnimationCallback() {
  override fun onAnimationStart(drawable: Drawable) {
    column.settleAt = SystemClock.uptimeMillis() + land
    owner.schedule(column, 0L)
  }

  override fun onAnimationEnd(drawable: Drawable) {
    this.drawable.unregisterAnimationCallback(this)
    if (column.drawable === this.drawable) column.drawable = null
    if (column.settleAt == null) column.settleAt = 0L
    owner.schedule(column, 0L)
    owner.settle()
  }
}
