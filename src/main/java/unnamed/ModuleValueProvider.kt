/*
 * The values a module resolves lazily. Kind 0: the app's React context, which must be there.
 * Kind 1: that context's package manager.
 */
package unnamed

import android.content.Context
import kotlin.reflect.KProperty

class ModuleValueProvider(val module: LocalAuthenticationModule, val kind: Byte) : () -> Any {
  override fun invoke(): Any = when (kind.toInt()) {
    0 -> module.appContext.reactContext ?: ModuleErrors.missingContext()
    else -> module.context.packageManager
  }
}

/** Lets a property delegate to a lazy value, read as the property's type. */
@Suppress("UNCHECKED_CAST")
operator fun <T> LazyValue.getValue(thisRef: Any?, property: KProperty<*>): T = getValue() as T
