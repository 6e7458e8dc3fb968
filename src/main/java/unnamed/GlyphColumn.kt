package unnamed

import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.ImageView

/**
 * One glyph position of BpAnimatedNumberView: the image view showing it, the glyph shown and the
 * one it rolls to, and the roll in progress. settleAt is when the next roll may start (0 = now,
 * null = while a roll has not landed yet).
 */
class GlyphColumn(val view: ImageView, val down: Boolean) {
  var current = ' '
  var target = ' '
  var tint = 0
  var drawable: AnimatedVectorDrawable? = null
  var runnable: Runnable? = null
  var settleAt: Long? = 0L
}
