/*
 * CredentialError subtype that only passes its message string to the parent constructor.
 */
package unnamed

class CredentialFailure(s: String) : CredentialError(s) {
}
