/*
 * Resumption object that stores the resumed value and sets the sign bit of label. It then
 * re-enters CoroutineCalls.execute, passing null for every argument except this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendFunctionContinuation extends Continuation2 {
    public int label;
    public Object param1;
    public TaskHandle param2;
    public Object param3;
    public Object result;

    public SuspendFunctionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineCalls.execute(null, null, null, null, this);
    }
}
