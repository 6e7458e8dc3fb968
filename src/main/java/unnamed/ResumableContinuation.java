/*
 * Holds the resumption state for a suspended owner.load call: it stores the resumed value, flags
 * the label, then calls load again.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
    public final SuspendingSource owner;
    public Object result;
    public long timestamp;
    public int label;

    public ResumableContinuation(SuspendingSource owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the call resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // load receives this continuation, so it can read result and the flagged label from it.
        return owner.load(0L, 0L, this);
    }
}
