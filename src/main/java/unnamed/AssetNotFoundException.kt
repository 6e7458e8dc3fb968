/*
 * Coded error raised when an asset query yields null.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class AssetNotFoundException : CodedException("Could not get asset. Query returns null")
