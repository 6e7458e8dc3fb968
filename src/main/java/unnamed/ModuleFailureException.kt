/*
 * A CodedException that carries a message and an optional underlying cause.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class ModuleFailureException(
    message: String,
    cause: Throwable?,
) : CodedException(message, cause)
