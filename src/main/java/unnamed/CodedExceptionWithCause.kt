/*
 * Exception carrying an optional message and an optional cause.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class CodedExceptionWithCause(message: String?, cause: Throwable?) : CodedException(message, cause)
