/*
 * Static helpers for running widget work in coroutines. loadWidget runs a loader and turns
 * ordinary failures into a marker value. createCoroutine, startUndispatched and intercepted build,
 * start and unwrap continuations for raw suspend lambdas. runInWidgetContext and refreshWidget
 * hand work to the shared IO dispatcher or to ContextRunner. The continuation helpers use a
 * restricted wrapper when the completion's context is EmptyContext, and a context-carrying wrapper
 * otherwise.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

object WidgetCoroutineUtils {
  @JvmField
  val standardConfig = SharedConfig(4.toByte())

  @JvmField
  val compactConfig = CompactConfig(2.toByte())

  @JvmStatic
  suspend fun loadWidget(state: WidgetDataClient, block: suspend (WidgetDataClient) -> Any?): Any? {
    return try {
      block(state)
    } catch (ce: CancellationException) {
      throw ce
    } catch (e: Exception) {
      Log.w("HomeScreenWidget", "Widget load failed", e)
      // Callers get the WidgetLoadFailed object instead of an exception, so they must check the
      // result for it.
      WidgetLoadFailed
    }
  }

  /** Creates a coroutine for [block] with the given receiver, without interception. */
  @JvmStatic
  fun createCoroutine(receiver: Continuation<*>, completion: Continuation<*>, block: Function2<*, *, *>): Continuation<*> {
    // A block that is already a CoroutineFrame builds its own continuation; any other block is
    // wrapped around completion and receiver.
    if (block is CoroutineFrame) {
      return block.create(receiver, completion)
    }
    val context = completion.context
    if (context === EmptyContext) {
      return RestrictedSuspendWrapper(completion, receiver, block)
    }
    return ContextSuspendWrapper(completion, context, block, receiver)
  }

  @JvmStatic
  fun intercepted(continuation: Continuation<*>): Continuation<*> =
    (continuation as? InterceptableFrame)?.intercepted() ?: continuation

  @JvmStatic
  suspend fun runInWidgetContext(
    context: Context,
    widgetId: Int?,
    block: Function2<*, *, *>,
  ): Any? {
    // Read only for its class-initialisation side effect.
    DispatcherDefaults.scheduler
    return CoroutineLauncher.withContext(IoDispatcher.shared, WidgetContextTask(context, block, widgetId, null))
  }

  /* ─── Update the widget ───────────────────────────────────────────────── */

  @JvmStatic
  suspend fun Decoration.refreshWidget(
    context: Context,
    widgetId: WidgetKey,
    blocks: BlockSet,
    composable: ComposableContent,
    tag: WidgetTag,
  ) {
    ContextRunner.run(
      GlanceWidgetUpdater(
        this,
        blocks,
        context,
        widgetId,
        composable,
        tag,
        null,
      )
    )
    // This runs only after ContextRunner.run returns normally; an exception from the update skips
    // it.
    ScopeExit.finish()
  }

  /** Invokes [block] with [receiver] directly, wrapping [completion] in a plain continuation. */
  @JvmStatic
  fun startUndispatched(block: Function2<*, *, *>, receiver: Any?, completion: Continuation<*>): Any? {
    val context = completion.context
    val wrapper: CoroutineFrame =
      if (context === EmptyContext) RestrictedSimpleContinuation(completion) else ContextSimpleContinuation(context, completion)
    @Suppress("UNCHECKED_CAST")
    return (block as Function2<Any?, Any?, Any?>).invoke(receiver, wrapper)
  }
}
