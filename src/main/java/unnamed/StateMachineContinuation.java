/*
 * Resumption object for SuspendingWorker.process. The saved fields keep values between calls.
 * invokeSuspend stores the resumed value, sets the sign bit of label, and calls process again with
 * this same object.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class StateMachineContinuation extends Continuation2 {
    public int label;
    public final SuspendingWorker owner;
    public Object result;
    public LinkedHashMap savedBuilder;
    public long savedDelay;
    public int savedHints;
    public int savedIndex;
    public LockHandle savedLock;
    public List savedSources;
    public long savedStartTime;
    public int savedTimeoutAt;

    public StateMachineContinuation(SuspendingWorker owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
