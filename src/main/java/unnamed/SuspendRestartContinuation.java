/*
 * Continuation that stores the resumed result, sets the sign bit of label and re-enters
 * SuspendInvoker.run with itself. The owner and state fields keep values between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendRestartContinuation extends SuspendLambda {
    public Credential owner;
    public State state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return SuspendInvoker.run(null, null, this);
    }

    public SuspendRestartContinuation(Continuation $super) {
        super($super);
    }
}
