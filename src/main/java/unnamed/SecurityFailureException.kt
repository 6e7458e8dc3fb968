/*
 * Security exception built from a message, optionally with a cause.
 */
package unnamed

import java.security.GeneralSecurityException

class SecurityFailureException : GeneralSecurityException {

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    companion object {
        // Exposed to Java as a plain static field whose value is always 0.
        @JvmField
        val errorCode: Int = 0
    }
}
