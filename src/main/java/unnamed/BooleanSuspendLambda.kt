package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation

public class BooleanSuspendLambda(
    arity: Int,
    completion: Continuation<*>?,
    @JvmField val variant: Byte,
) : SuspendLambdaBase(arity, completion), QuadFunction {
    @JvmField
    public var resumed: Boolean = false

    @JvmField
    public var action_reaction: RecompositionState? = null

    @JvmField
    public var flag: Boolean = false

    /**
     * invoke never runs the receiver itself. It builds a fresh instance of the same variant,
     * carrying the state and flag, and starts it, so each call has its own resume state.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val variant = this.variant
        val state = o1 as RecompositionState
        val enabled = o2 as Boolean
        when (variant.toInt()) {
            0 -> {
                val continuation = o3 as Continuation<*>
                val lambda = BooleanSuspendLambda(4, continuation, 0.toByte())
                lambda.action_reaction = state
                lambda.flag = enabled
                return lambda.invokeSuspend(Unit)
            }

            else -> {
                val continuation = o3 as Continuation<*>
                val lambda = BooleanSuspendLambda(4, continuation, 1.toByte())
                lambda.action_reaction = state
                lambda.flag = enabled
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Runs one of two suspending steps on a RecompositionState, chosen by variant and flag.
     * Variant 0 submits the default signal only when flag is true and ends with Unit. Variant 1
     * waits on the state only when flag is false and returns what that wait resumes with, or null
     * when flag is true. The resumed field marks re-entry after a suspension, where only the
     * result is checked.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val state = action_reaction
                    if (flag) {
                        resumed = true
                        val outcome = state!!.submit(DefaultSignal.instance, this)
                        // Any outcome other than the suspension marker counts as completion and
                        // falls through to Unit.
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }

            else -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val state = action_reaction
                if (!flag) {
                    resumed = true
                    return state!!.await(this)
                }
                return null
            }
        }
    }
}
