/*
 * A suspend frame for TransformingFlow.collect. On resume it stores the result, flags the state as
 * resumed, and re-enters collect with itself, so progress continues from the fields saved here.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationFrame {
    public final TransformingFlow flow;
    public Object result;
    public int resumeState;
    public CollectorState owner;
    public Serializable pendingValue;

    public CollectContinuation(TransformingFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.resumeState |= Integer.MIN_VALUE;
        // The collector argument is null because the resumed call reads its state from this frame
        // instead.
        return this.flow.collect(null, this);
    }
}
