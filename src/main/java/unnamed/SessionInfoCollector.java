/*
 * Suspend lambda that writes a session id and a timestamp into mutable preferences. create copies
 * it with the preferences as its scope, and invoke runs that copy once. invokeSuspend stores both
 * values as encoded strings and has no suspension points, so it finishes in a single step.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SessionInfoCollector extends SuspendLambdaBase implements Function2 {
    public Object scope;
    public final String sessionId;
    public final long timestamp;

    public SessionInfoCollector(String sessionId, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        SessionInfoCollector collector = new SessionInfoCollector(this.sessionId, this.timestamp, continuation);
        collector.scope = scope;
        return collector;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionInfoCollector) this.create((MutablePrefs) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the lambda was resumed with a failure.
        ResultUnwrapper.throwOnFailure(result);
        MutablePrefs prefs = (MutablePrefs) this.scope;
        PrefKey sessionKey = SessionKeys.SESSION_ID_KEY;
        Logger3 codecInstance = ValueCodec.DEFAULT;
        prefs.set(sessionKey, ValueCodec.encode(this.sessionId));
        // The timestamp is stored as its decimal string; for example, 42 becomes "42" before
        // encoding.
        prefs.set(SessionKeys.TIMESTAMP_KEY, ValueCodec.encode(String.valueOf(this.timestamp)));
        return Unit.INSTANCE;
    }
}
