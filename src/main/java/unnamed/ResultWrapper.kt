/*
 * A failure caught in place of a result.
 */
package unnamed

class ResultWrapper(val error: Throwable)
