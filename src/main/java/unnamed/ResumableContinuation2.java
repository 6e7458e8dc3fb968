/*
 * Continuation frame for a suspending call on owner. On resume it stores the result and sets
 * label's sign bit. It then re-enters owner.execute with itself as the frame and returns what
 * that call returns.
 */
package unnamed;

public final class ResumableContinuation2 extends ContinuationFrame {
    public Object result;
    public int label;
    public final SuspendTarget owner;

    public ResumableContinuation2(SuspendTarget owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
