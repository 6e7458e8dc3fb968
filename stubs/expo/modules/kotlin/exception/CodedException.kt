// A stand-in for Expo's CodedException family: an exception with the code JavaScript receives.
package expo.modules.kotlin.exception

open class CodedException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    private var givenCode: String? = null
    /** The given code, else ERR_ and the class name without Exception, in upper snake case. */
    open val code: String
        get() = givenCode ?: "ERR_" + javaClass.simpleName.removeSuffix("Exception")
            .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").uppercase()

    constructor(code: String, message: String?, cause: Throwable?) : this(message, cause) { givenCode = code }
    constructor(cause: Throwable) : this(cause.message, cause)
}

class UnexpectedException(message: String?, cause: Throwable? = null) : CodedException(message, cause) {
    constructor(cause: Throwable) : this(cause.toString(), cause)
}

class ArgumentCastException(index: Int, type: String, cause: Throwable?) :
    CodedException("Argument at index '$index' couldn't be cast to type '$type': ${cause?.message}", cause)

class DynamicCastException(type: String) : CodedException("Could not cast to '$type'")
