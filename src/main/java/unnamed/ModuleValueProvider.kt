/*
 * The values a module resolves lazily. Kind 0: the app's React context, which must be there.
 * Kind 1: that context's package manager.
 */
package unnamed

import android.content.Context

class ModuleValueProvider<T>(val module: LocalAuthenticationModule, val kind: Byte) : () -> T {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): T = when (kind.toInt()) {
    0 -> module.appContext.reactContext ?: ModuleErrors.missingContext()
    else -> (module.context as Context).packageManager
  } as T
}
