/*
 * A suspending task that waits until its owner is ready, uploads the owner's current pair, and
 * then sets owner.finished. label records the resume point: 0 is the first run, 1 is after
 * awaitReady, and 2 is after the upload; any other value reports a resume before invoke.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation

public class PairSyncLambda(
    @JvmField val owner: PairSyncHost,
    completion: Continuation<*>?,
) : SuspendLambdaBase(1, completion), Function1<Any?, Any?> {
    @JvmField
    public var label: Byte = 0

    override fun create(completion: Continuation<*>): Continuation<*> {
        return PairSyncLambda(owner, completion)
    }

    override fun invoke(o: Any?): Any? {
        // Each invoke starts a fresh copy with its own label, bound to the same owner.
        return (create(o as Continuation<*>) as PairSyncLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val owner = this.owner
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (label.toInt() != 0) {
            if (label.toInt() != 1) {
                if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                    owner.finished = true
                    return Unit
                }
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            this.label = 1
            if (owner.awaitReady(this) === suspended) {
                return suspended
            }
        }
        val pair = owner.currentPair()
        if (pair != null) {
            val sig = pair.first as String
            val packed = (pair.second as PackedValue).packed
            val inputTask = owner.uploader
            if (inputTask != null) {
                // label is set to 2 before the possible suspension, so resuming marks the owner
                // finished. The upload runs only if the signature is non-empty and the packed
                // value is not empty; otherwise it counts as done at once.
                this.label = 2
                val outcome: Any?
                if (sig.length != 0 && !PackedValue.isEmpty(packed)) {
                    val task = PairUploadTask(inputTask, sig, packed, null)
                    outcome = CoroutineLauncher.runIn(inputTask.dispatcher, LaunchBlock(inputTask, task, null, 12.toByte()), this)
                } else {
                    outcome = Unit
                }
                if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                    return suspended
                }
            }
        }
        // Reached when there is no pair or no uploader, or when the upload finished without
        // suspending, so finished is always set once the run completes.
        owner.finished = true
        return Unit
    }
}
