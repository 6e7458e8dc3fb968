/*
 * Resumption object for a suspended emit: invokeSuspend saves the resumed value, sets the top bit
 * of label while keeping its low bits, and calls emit again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final FlowCollector2 flow;

    public FlowCollectContinuation(FlowCollector2 flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
