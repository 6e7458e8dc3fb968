/*
 * Open ClassCastException subclass carrying only its message, and it can be extended.
 */
package unnamed

open class CastMismatchException(message: String) : ClassCastException(message)
