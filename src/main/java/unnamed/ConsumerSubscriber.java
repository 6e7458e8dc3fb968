/*
 * Passes items and errors from an upstream source to two caller-supplied callbacks, and keeps the
 * upstream subscription in its own atomic reference. That reference also serves as the terminal
 * flag. onSubscribe must run first to store the subscription, because request and onNext's error
 * path call methods on whatever it holds. onError and onComplete swap in CANCELLED before doing
 * anything else, so later items are skipped and later errors go to the global hook.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSubscriber extends AtomicReference implements FlowSubscriber, FlowSubscription, DisposableResource {
    private static final long serialVersionUID = -7251123623727029452L;
    public final ItemConsumer onNextAction;
    public final ErrorConsumer onErrorAction;
    public final CompletionAction onCompleteAction;
    public final SubscriptionConsumer onSubscribeAction;

    public ConsumerSubscriber(ItemConsumer onNextAction, ErrorConsumer onErrorAction) {
        // The subscribe and completion actions are fixed defaults; only the item and error
        // callbacks come from the caller.
        SubscriptionConsumer onSubscribe = SubscriptionConsumer.INSTANCE;
        CompletionAction onComplete = FunctionDefaults.EMPTY_ACTION;
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onComplete;
        this.onSubscribeAction = onSubscribe;
    }

    @Override
    public final boolean isDisposed() {
        return get() == SubscriptionStates.CANCELLED;
    }

    @Override
    public final void dispose() {
        cancel();
    }

    @Override
    public final void onSubscribe(FlowSubscription s) {
        // If setOnce does not accept the subscription, the subscribe action is not run at all.
        if (!SubscriptionStates.setOnce(this, s)) {
            return;
        }
        try {
            this.onSubscribeAction.accept(this);
        } catch (Throwable ex) {
            ErrorChecks.throwIfFatal(ex);
            // A failing subscribe action cancels the new subscription and is reported through
            // onError, which also marks this subscriber terminated.
            s.cancel();
            onError(ex);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (isDisposed()) {
            return;
        }
        try {
            this.onNextAction.accept(t);
        } catch (Throwable ex) {
            // A throwing item callback cancels upstream and becomes an error signal. That signal
            // sets CANCELLED, so the isDisposed check above drops any items still arriving.
            ErrorChecks.throwIfFatal(ex);
            ((FlowSubscription) get()).cancel();
            onError(ex);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // The reference is set to CANCELLED before the callback runs, so a second terminal signal
        // or a reentrant call takes the else branch instead of reaching the callback again.
        if (get() != SubscriptionStates.CANCELLED) {
            lazySet(SubscriptionStates.CANCELLED);
            try {
                this.onErrorAction.accept(t);
            } catch (Throwable ex) {
                ErrorChecks.throwIfFatal(ex);
                // If the error callback itself throws, the original error and the new one are
                // passed to the global hook together, so neither is lost.
                ErrorHooks.onError(new CombinedException(t, ex));
            }
        } else {
            // An error arriving after termination or cancellation has no callback to go to, so it
            // is sent to the global hook.
            ErrorHooks.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        // As in onError, a completion after cancel or termination is ignored without reporting
        // anything.
        if (get() != SubscriptionStates.CANCELLED) {
            lazySet(SubscriptionStates.CANCELLED);
            try {
                this.onCompleteAction.getClass();
            } catch (Throwable ex) {
                ErrorChecks.throwIfFatal(ex);
                ErrorHooks.onError(ex);
            }
        }
    }

    @Override
    public final void request(long n) {
        ((FlowSubscription) get()).request(n);
    }

    @Override
    public final void cancel() {
        SubscriptionStates.cancel(this);
    }
}
