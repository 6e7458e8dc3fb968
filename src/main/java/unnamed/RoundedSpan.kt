package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Gives the spanned characters a letter spacing of `spacing` ems (kind 1: the gap before a suffix). */
class RoundedSpan(val kind: Int, val spacing: Float) : MetricAffectingSpan() {
  override fun updateMeasureState(paint: TextPaint) {
    paint.letterSpacing = spacing
  }

  override fun updateDrawState(paint: TextPaint) {
    paint.letterSpacing = spacing
  }
}
