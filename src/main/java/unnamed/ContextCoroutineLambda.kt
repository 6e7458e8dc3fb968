/*
 * Picks one client operation by a byte selector: 0 runs a ClientContextBlock, 1 refreshes through
 * WidgetDataSync, any other value runs a ClientContextJob.
 */
package unnamed

import android.content.Context

/** Runs the client work selected by [parameter] with [context]. */
class ContextCoroutineLambda(private val context: Context, private val parameter: Byte) {

    suspend operator fun invoke(client: WidgetDataClient): Any? {
        return when (parameter.toInt()) {
            0 -> ContextRunner.runBlock(ClientContextBlock(context, client, null))
            1 -> WidgetDataSync.refresh(client, context, null)
            else -> ContextRunner.runBlock(ClientContextJob(context, null, client, null))
        }
    }
}
