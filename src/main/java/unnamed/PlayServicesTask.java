/*
 * Wraps one of several deferred actions in a single no-argument thunk. The byte kind picks the
 * branch in invoke, and the three Object fields are cast to whatever that branch needs. Kinds 0 to
 * 2 hand a result, a credential or an exception to a callback on a given executor. Kinds 3 and 5
 * unregister network callbacks, kind 4 evaluates constraints for a work spec, kind 6 detaches view
 * listeners, and any other kind records a flush flag.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class PlayServicesTask extends LambdaBase implements Thunk {
    public final byte kind;
    public final Object payload;
    public final Object first;
    public final Object second;

    public PlayServicesTask(final Object first, final Object second, final Object payload, final byte kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    /**
     * The flag argument is never stored. This overload differs from the other only in parameter
     * order, so callers must match their argument order to the constructor they pick.
     */
    public PlayServicesTask(final byte kind, final Object payload, final Object first, final Object second, final boolean flag) {
        super(0);
        this.kind = kind;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Each branch casts first, second and payload to its own types. A task built with a kind
        // that doesn't match its stored objects fails with ClassCastException when invoke runs,
        // not when it is constructed.
        switch (this.kind) {
            case 0: {
                final Executor executor = (Executor)this.first;
                final ResultCallback2 resultCallback = (ResultCallback2)this.second;
                final Object obj = this.payload;
                // Delivery happens on the executor, and invoke returns Unit at once without
                // waiting for the callback.
                executor.execute(new CallbackRunnable(resultCallback, obj, (byte)7));
                return Unit.INSTANCE;
            }
            case 1: {
                final Executor executor2 = (Executor)this.first;
                final ResultCallback2 resultCallback2 = (ResultCallback2)this.second;
                final Credential credential = (Credential)this.payload;
                executor2.execute(new CallbackRunnable(resultCallback2, credential, (byte)13));
                return Unit.INSTANCE;
            }
            case 2: {
                final Exception ex = (Exception)this.payload;
                // The failure is logged before it is forwarded, so it reaches the log whatever the
                // callback does with it.
                Log.w("PlayServicesImpl", "During clear credential sign out failed with " + ex);
                final Executor executor3 = (Executor)this.first;
                final ResultCallback2 resultCallback3 = (ResultCallback2)this.second;
                executor3.execute(new CallbackRunnable(resultCallback3, ex, (byte)14));
                return Unit.INSTANCE;
            }
            case 3: {
                final BooleanFlag booleanFlag = (BooleanFlag) this.first;
                // The flag gates the whole branch: when it is false, nothing is logged and the
                // callback is left registered.
                if (booleanFlag.value) {
                    Logger2.get().debug(LogTag.TAG, "NetworkRequestConstraintController unregister callback");
                    final NetworkCallback networkCallback = (NetworkCallback) this.payload;
                    ((ConnectivityManager) this.second).unregisterNetworkCallback(networkCallback);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final ConstraintSink sink = ((ConstraintHolder)this.first).sink;
                // getClass() serves only as a null check, so a missing sink throws
                // NullPointerException before items are fetched.
                sink.getClass();
                final List items = ((NetworkSource)this.second).items();
                // Unlike the other branches, this one returns the evaluation result rather than
                // Unit.
                return sink.evaluate(((WorkSpecHolder)this.payload).spec.id, items);
            }
            case 5: {
                // Holding the shared lock makes the remove, the emptiness check and the reset one
                // atomic step. Two keys released at once therefore can't both unregister the
                // callback or both skip it.
                synchronized (SharedNetworkCallback.lock) {
                    final CallbackKey callbackKey = (CallbackKey)this.first;
                    final ConnectivityManager connectivityManager = (ConnectivityManager)this.second;
                    final SharedNetworkCallback callback = (SharedNetworkCallback)this.payload;
                    SharedNetworkCallback.callbacks.remove(callbackKey);
                    // The shared callback is unregistered once no key uses it anymore
                    if (SharedNetworkCallback.callbacks.isEmpty()) {
                        Logger2.get().debug(LogTag.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(callback);
                        SharedNetworkCallback.Companion.getClass();
                        // Resetting instance and registered leaves the static state as it would be
                        // if no shared callback existed.
                        SharedNetworkCallback.instance = null;
                        SharedNetworkCallback.registered = false;
                    }
                    return Unit.INSTANCE;
                }
            }
            case 6: {
                final View unwrap = (AttachedView)this.first;
                // The attach listener is removed from the view, and the replay listener is removed
                // from the per-view registry that ViewListeners.of returns.
                unwrap.removeOnAttachStateChangeListener((AttachListener)this.second);
                final ReplayListener listener = (ReplayListener)this.payload;
                ViewListeners.of(unwrap).listeners.remove(listener);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind above 6 lands here. String.valueOf turns a null flushed into the text
                // "null", and nothing is recorded when g is null.
                final Boolean flushed = (Boolean)this.first;
                final io.sentry.android.replay.j value = ((io.sentry.android.replay.capture.c) this.second).g;
                if (value != null) {
                    value.d("replay.flushed", String.valueOf(flushed));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
