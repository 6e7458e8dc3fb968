package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup
import expo.modules.bpui.BpAnimatedNumberView

/**
 * The overlay that holds the rolling glyph views of a BpAnimatedNumberView. Children are placed by
 * the owner; the marks (signs, suffix) are drawn as text at their views' positions, and the owner's
 * edge mask fades the top and bottom.
 */
class GlyphContainer(context: Context, private val owner: BpAnimatedNumberView) : ViewGroup(context) {
  init {
    setWillNotDraw(false)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

  override fun dispatchDraw(canvas: Canvas) {
    val left = scrollX.toFloat()
    val save = canvas.saveLayer(left, 0f, left + width, height.toFloat(), null)
    super.dispatchDraw(canvas)
    for (mark in owner.marks.values) {
      canvas.drawText(mark.text, mark.view?.translationX ?: mark.x, owner.textBaseline, mark.paint)
    }
    canvas.drawRect(left, 0f, left + width, height.toFloat(), owner.edge)
    canvas.restoreToCount(save)
  }
}
