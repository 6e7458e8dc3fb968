/*
 * Continuation step that records the resumed result and sets the top bit of label while keeping
 * its lower bits. It then reenters SuspendIntrinsics.execute with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendInvoker extends SuspendLambda {
    public Object result;
    public int label;

    public SuspendInvoker(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws InvocationException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return SuspendIntrinsics.execute(null, null, this);
    }
}
