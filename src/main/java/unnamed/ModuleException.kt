/*
 * Abstract exception base whose Throwable message is detail's text, or null.
 */
package unnamed

abstract class ModuleException(
    message: String,
    @JvmField val detail: CharSequence?,
) : Exception(detail?.toString()) {
    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
