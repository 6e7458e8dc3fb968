/*
 * Wraps a message and a cause as an Expo CodedException subtype.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class MediaCodedException(message: String?, cause: Throwable?) : CodedException(message, cause)
