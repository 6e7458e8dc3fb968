/*
 * Module-internal CodedException that takes a code-and-message string and a required cause.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

internal class InternalCodedException(codeAndMessage: String, cause: Throwable) :
  CodedException(codeAndMessage, cause)
