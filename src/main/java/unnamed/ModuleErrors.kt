/*
 * The errors a module raises when what it runs in is gone.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

object ModuleErrors {
  @JvmStatic
  fun missingContext(): Nothing = throw CodedException("ERR_REACT_CONTEXT_LOST", "The React context has been lost", null)
}
