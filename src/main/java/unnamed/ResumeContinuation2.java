/*
 * Continuation that keeps saved locals (flow, flag, key, count, index, parts) between suspensions.
 * On resume it records the result, sets the sign bit of label and calls source.resume with itself.
 */
package unnamed;

public final class ResumeContinuation2 extends SuspendLambda {
    public Object result;
    public int label;

    /**
     * Set once in the constructor; every resumption calls back into this owner.
     */
    public final ResumeOwner source;

    public Flow flow;
    public byte flag;
    public String key;
    public int count;
    public int index;
    public String[] parts;

    public ResumeContinuation2(ResumeOwner owner, SuspendLambda completion) {
        super(completion);
        this.source = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.source.resume(null, 0, this);
    }
}
