package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Glyph names and drawables of the digit font: each glyph is a drawable named bpnum_<name>
 * (g_5, in_up_5, soft_3_7, fin_comma ...), loaded once and shared by constant state.
 */
object GlyphUtil {
  /** The modes (input or not) whose drawables were already preloaded. */
  val preloaded: MutableSet<Boolean> = Collections.synchronizedSet(HashSet())
  private val states = ConcurrentHashMap<String, Drawable.ConstantState>()

  fun isDigit(char: Char) = char in '0'..'9'

  fun glyphName(char: Char): String = when (char) {
    ',' -> "comma"
    '.' -> "period"
    else -> char.toString()
  }

  fun drawableState(context: Context, name: String): Drawable.ConstantState = states.getOrPut(name) {
    val resources = context.resources
    val id = resources.getIdentifier("bpnum_$name", "drawable", context.packageName)
    resources.getDrawable(id, null).constantState!!
  }
}
