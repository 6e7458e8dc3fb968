/*
 * Public CodedException that carries a combined code-and-message string and a cause.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

public class ModuleCodedException(codeAndMessage: String, cause: Throwable) :
  CodedException(codeAndMessage, cause)
