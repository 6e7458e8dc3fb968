/*
 * Abstract CredentialException subtype that passes message and category through unchanged.
 */
package unnamed

abstract class AbstractTextException(message: String?, category: CharSequence?) : CredentialException(message, category) {
	companion object {
		const val defaultCode = 0
	}
}
