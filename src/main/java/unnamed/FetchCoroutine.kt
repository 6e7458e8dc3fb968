/*
 * Suspend callable that passes its stored token to the executor, with mode 0 for action 0 and mode
 * 1 for every other code.
 */
package unnamed

internal class FetchCoroutine(
    private val action: Int,
    private val source: RequestExecutor,
    private val token: DrawableRequest,
) {
    suspend operator fun invoke(): Any? {
        return when (action) {
            0 -> source.execute(token, 0) as RequestResult
            1 -> source.execute(token, 1)
            else -> source.execute(token, 1)
        }
    }
}
