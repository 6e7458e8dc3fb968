/*
 * Continuation for State.emit. It stores the resumed result, sets the sign bit of label and calls
 * emit again with itself, so emit can tell a resumption from a fresh call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends SuspendLambda {
    public Object result;
    public int label;
    public Object savedValue;
    public final State this$0;

    public FlowEmitContinuation(State flow, Continuation c) {
        super(c);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
