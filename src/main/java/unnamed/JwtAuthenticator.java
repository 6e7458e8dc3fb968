/*
 * Rate-limits requests for a user JWT. requestToken starts a tracked request with a 10-second
 * deadline and hands it to the dispatcher; complete or onTimeout settles it later. A rejected or
 * timed-out request records the user and a back-off time in lastUserId and expiryMillis, which
 * requestToken checks before starting another request. Accepted tokens are kept in authToken and
 * sent to onTokenReady.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class JwtAuthenticator {
    public final AuthStore authStore;
    public final EnabledCheck isEnabled;
    public final PresetVariant onTokenReady;
    public final Thunk clock;
    public final Thunk retryClock;
    public final Function1 dispatcher;
    public final Logger3 logger;

    public final Object lock = new Object();
    public volatile com.intercom.reactnative.a currentContext;
    public JwtRequest pendingRequest;
    public long expiryMillis;
    public PluginHost authToken;
    public String lastUserId = "";

    private static final long TIMEOUT_MILLIS = 10_000L;
    private static final long EXPIRY_BUFFER_MILLIS = 30_000L;

    public JwtAuthenticator(AuthStore authStore, EnabledCheck isEnabled, PresetVariant onTokenReady) {
        SystemClock2 clock = SystemClock2.INSTANCE;
        RetryClock retryClock = new RetryClock((byte) 13);
        TaskDispatcher dispatcher = new TaskDispatcher((byte) 9);
        // Fails fast with NullPointerException when authStore is null, before any field is
        // assigned.
        authStore.getClass();
        this.authStore = authStore;
        this.isEnabled = isEnabled;
        this.onTokenReady = onTokenReady;
        this.clock = clock;
        this.retryClock = retryClock;
        this.dispatcher = dispatcher;
        this.logger = umf.a;
    }

    /**
     * Returns null when no context is set or the enabled check is false. Otherwise the new request
     * replaces pendingRequest, so complete treats a reply to the previous request as stale.
     */
    public final JwtRequest requestToken(String currentToken, String userId) {
        com.intercom.reactnative.a context = currentContext;
        if (context == null || !((Boolean) isEnabled.invoke()).booleanValue()) {
            return null;
        }
        // A failed request for the same user blocks new requests until the buffer has passed.
        if (!FlowEquality.isEqual(userId, lastUserId) || ((Number) clock.invoke()).longValue() >= expiryMillis) {
            JwtRequest newRequest = new JwtRequest(currentToken, userId, ((Number) clock.invoke()).longValue() + TIMEOUT_MILLIS);
            pendingRequest = newRequest;
            dispatcher.invoke(new RequestExecutor(context, this, newRequest, (byte) 14));
            return newRequest;
        }
        return null;
    }

    public final void complete(JwtRequest request, String token, boolean success) {
        String fallbackToken = null;
        String resultToken = null;
        // The identity check against pendingRequest tells a current reply apart from one that was
        // superseded or timed out.
        synchronized (lock) {
            if (pendingRequest == request) {
                pendingRequest = null;
                request.completed = true;
                String accepted = null;
                // An empty token, or one equal to the token the request started with, counts as no
                // new token.
                if (token != null && token.length() > 0 && !token.equals(request.currentToken)) {
                    authStore.ensureLoaded();
                    // Only accept the token if the user has not changed in the meantime.
                    if (FlowEquality.isEqual(authStore.userId, request.userId)) {
                        accepted = token;
                    }
                }
                // Any rejection starts a 30-second back-off for this user. For example, at clock
                // 5000, requestToken for the same user returns null until 35000.
                if (accepted == null) {
                    expiryMillis = ((Number) clock.invoke()).longValue() + EXPIRY_BUFFER_MILLIS;
                    lastUserId = request.userId;
                } else {
                    authToken = new PluginHost(request.currentToken, request.userId, accepted);
                }
                request.resultToken = accepted;
                // The token is recorded even when success is false, but it is passed to the
                // callback only when success is true.
                resultToken = success ? accepted : null;
            } else if (request.timedOut && !request.completed && success) {
                // Late answer to a request that already timed out.
                request.completed = true;
                if (token != null && token.length() > 0 && !token.equals(request.currentToken)) {
                    // Clearing the back-off set by onTimeout lets the next requestToken go ahead
                    // at once.
                    expiryMillis = 0L;
                    authToken = new PluginHost(request.currentToken, request.userId, token);
                    fallbackToken = token;
                }
            }
        }
        if ((resultToken != null ? resultToken : fallbackToken) != null) {
            onTokenReady.invoke(resultToken != null ? resultToken : fallbackToken, request.userId, request.currentToken);
        }
        // The latch is counted down on every path, stale replies included, so nothing waiting on
        // it stays blocked.
        request.latch.countDown();
    }

    public final void onTimeout(JwtRequest request) {
        logger.error("The user JWT provider did not respond within 10s");
        synchronized (lock) {
            if (pendingRequest == request) {
                pendingRequest = null;
            }
            request.timedOut = true;
        }
        // The back-off counts from the deadline, not from now. A request with deadline 11000
        // blocks the same user until 41000.
        expiryMillis = request.deadlineMillis + EXPIRY_BUFFER_MILLIS;
        lastUserId = request.userId;
        request.resultToken = null;
        request.latch.countDown();
    }
}
