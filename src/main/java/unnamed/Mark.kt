package unnamed

import android.graphics.Paint
import android.view.View

/** A glyph of BpAnimatedNumberView drawn as text (sign, suffix): its text, x, paint and view while it glides. */
class Mark(val text: String, val x: Float, val paint: Paint, val view: View?)
