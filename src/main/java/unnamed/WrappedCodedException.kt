/*
 * Expo CodedException that simply carries a message and an underlying cause.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class WrappedCodedException(message: String, cause: Throwable) : CodedException(message, cause)
