/*
 * Starts a single collection of the source's updates, mapped through UpdateMapper. Each item goes
 * to an UpdateCollector that wraps an UpdateHandler around an UpdateAction. The started flag is
 * the only resume state. It is set before collect, so a resume only checks the result and finishes
 * with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Collects the updates of [source] until the collection ends. */
class StateObserver(
    val source: SourceModel,
    continuation: Continuation<*>?,
) : PlanArgs(2, continuation),
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * False on a fresh instance from create, and true once collect has been called.
     */
    var started: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateObserver(source, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? {
        return (create(p1, p2) as StateObserver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val started = this.started
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUnwrapper.check(result)
        } else {
            ResultUnwrapper.check(result)
            val source = this.source
            val updates = FlowOperators.transform(source.updates, UpdateMapper(source, null))
            val action = UpdateAction(source, 0.toByte())
            this.started = true
            val handler = UpdateHandler(action, source)
            // collect receives this instance as its continuation, so a suspension here resumes in
            // invokeSuspend with started true.
            var collected: Any? = updates.collect(UpdateCollector(handler, source, 0.toByte()), this)
            val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
            if (collected != suspended) {
                collected = Unit
            }
            if ((if (collected != suspended) Unit else collected) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
