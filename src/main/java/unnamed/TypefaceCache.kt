package unnamed

import android.content.res.AssetManager
import android.graphics.Typeface

/**
 * Typefaces by family name: a font file fonts/<family>.ttf or .otf in the assets, else the system
 * family of that name; cached per family and style.
 */
class TypefaceCache {
  private val cache = HashMap<String, Typeface>()

  fun typeface(family: String, style: FontStyle, assets: AssetManager): Typeface = synchronized(cache) {
    cache.getOrPut("$family|${style.style}|${style.weight}") {
      val base = listOf(".ttf", ".otf").firstNotNullOfOrNull { ext ->
        try { Typeface.createFromAsset(assets, "fonts/$family$ext") } catch (_: RuntimeException) { null }
      } ?: Typeface.create(family, style.style)
      if (style.weight >= 0) Typeface.create(base, style.weight, style.style and Typeface.ITALIC != 0) else Typeface.create(base, style.style)
    }
  }

  companion object {
    val instance = TypefaceCache()
  }
}
