/*
 * Base continuation for restricted suspension. The constructor rejects any non-null continuation
 * whose context is not the empty context, and getContext always reports the empty context.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class RestrictedSuspendContinuation extends BaseContinuation
{
    public RestrictedSuspendContinuation(final Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyContext.instance) {
            ArgumentChecks.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }
    
    @Override
    public final ExecutionContext getContext() {
        return EmptyContext.instance;
    }
}
