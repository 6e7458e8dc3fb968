/*
 * Runtime exception that carries only a message, which may be null.
 */
package unnamed

class UnexpectedStateException2 : RuntimeException {
    constructor(message: String?) : super(message)
}
