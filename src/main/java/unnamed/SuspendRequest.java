/*
 * Coroutine continuation frame for a lock acquisition: invokeSuspend stores the resumed value,
 * sets the sign bit of state, and calls SuspendLocks.acquire again, passing itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SuspendRequest extends CoroutineStep {

        public LockState lock;
        public Function1 callback;
        public Object result;
        public int state;

@Override
public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Mark this continuation as resuming
            this.state |= Integer.MIN_VALUE;
            return SuspendLocks.acquire(null, 0L, null, this);
        }

    public SuspendRequest(Continuation continuation) {
            super(continuation);
        }
       
}
