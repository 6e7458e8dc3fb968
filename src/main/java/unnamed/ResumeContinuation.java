/*
 * Continuation frame for ChatScopeHolder.handleResume. invokeSuspend stores the resumed value,
 * sets the sign bit of resultState, and passes this frame back to the owner.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    public final ChatScopeHolder owner;

    public Object result;
    public int resultState;
    public Object firstSpill;
    public Object secondSpill;
    public ResumeState savedState;

    public ResumeContinuation(ChatScopeHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the sign bit and leaves the lower bits of resultState as they were.
        this.resultState |= Integer.MIN_VALUE;
        return owner.handleResume(this);
    }
}
