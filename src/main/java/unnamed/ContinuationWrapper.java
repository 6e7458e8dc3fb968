/*
 * Suspend frame for FlowSource.collect that stores the resumed value and the state label.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public FlowSource flowHolder;
    public ValueCollector collector;
    public Object result;
    public int label;
    public final FlowSource this$0;

    public ContinuationWrapper(FlowSource flowSource, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so collect can tell a resumed frame from a fresh call, as in Kotlin's
        // coroutine state machines.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect((ValueCollector) null, this);
    }
}
