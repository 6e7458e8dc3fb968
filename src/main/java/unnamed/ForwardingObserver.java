/*
 * Relays completion and errors to a downstream Observer and hands itself to that observer as the
 * handle to dispose. dispose and isDisposed are delegated to the upstream Disposable. Its fusion
 * methods describe a queue that is always empty and never yields a value.
 */
package unnamed;

public final class ForwardingObserver extends Subscriber implements Fusion {
    public final Observer downstream;
    public Disposable upstream;

    public ForwardingObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        // Requires onSubscribe to have stored upstream first; upstream is null until then.
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate accepts only the first subscription; a second one is rejected and upstream
        // stays unchanged.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final int requestFusion(int i) {
        // Returns mode 2 only if it was requested, otherwise 0.
        return i & 2;
    }
}
