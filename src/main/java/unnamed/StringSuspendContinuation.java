/*
 * Resumption state for a suspended readText call on a TextSource: invokeSuspend re-enters readText
 * with itself and wraps a finished String in a TextResult.
 */
package unnamed;

public final class StringSuspendContinuation extends Continuation2 {
    public PendingValue pending;
    public Object label;
    public int flags;
    public final TextSource source;

    public StringSuspendContinuation(TextSource textSource, Continuation2 completion) {
        super(completion);
        this.source = textSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label = obj;
        this.flags |= Integer.MIN_VALUE;
        Object text = this.source.readText(this);
        // The suspension marker passes through unchanged so the caller stays suspended.
        if (text == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
            return text;
        }
        return new TextResult((String) text);
    }
}
