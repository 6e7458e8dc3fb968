/*
 * Coded error that puts the failure detail after a fixed prefix.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class FileDownloadException(message: String) : CodedException("Unable to download a file: $message")
