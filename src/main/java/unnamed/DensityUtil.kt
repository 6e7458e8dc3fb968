package unnamed

import android.content.res.Resources
import kotlin.math.min

/** dp and sp to pixels with the screen's metrics; sp honours a font scale cap when one (>= 1) is given. */
object DensityUtil {
  private val metrics get() = Resources.getSystem().displayMetrics

  fun dpToPx(dp: Float): Float = dp * metrics.density

  fun pxToDp(px: Float): Float = px / metrics.density

  fun spToPx(sp: Float, maxFontScale: Float): Float {
    var scale = metrics.scaledDensity / metrics.density
    if (maxFontScale >= 1f) scale = min(scale, maxFontScale)
    return sp * metrics.density * scale
  }
}
