/*
 * Logs the review client's messages under the PlayCore tag, each after the logger's prefix.
 */
package unnamed

import android.util.Log
import java.util.Locale

class ServiceLogger(tag: String) {
  val prefix = "PlayCore:$tag"

  fun info(format: String, args: Array<Any?>) {
    if (Log.isLoggable("PlayCore", Log.INFO)) {
      Log.i("PlayCore", format(prefix, format, args))
    }
  }

  companion object {
    @JvmStatic
    fun format(prefix: String, format: String, args: Array<Any?>): String {
      val text = if (args.isEmpty()) format else String.format(Locale.US, format, *args)
      return "$prefix : $text"
    }
  }
}
