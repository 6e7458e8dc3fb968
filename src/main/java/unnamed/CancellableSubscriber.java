/*
 * Bridges an item stream to a Sink: each item goes straight to the sink, and completion or error
 * first releases the encoder session and then ends the sink the same way. Cancelling only sets the
 * atomic flag, and onSubscribe ignores its handle.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableSubscriber implements ItemObserver, CancelHandle {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final Sink downstream;
    public final StreamEncoderSession session;

    public CancellableSubscriber(Sink downstream, StreamEncoderSession session) {
        this.downstream = downstream;
        this.session = session;
        DisposalHelpers.attach(downstream, new CancelAdapter(this));
    }

    @Override
    public final void onSubscribe(SubscriptionHandle handle) {}

    @Override
    public final void onNext(Object item) {
        this.downstream.next(item);
    }

    @Override
    public final synchronized void cancel() {
        this.cancelled.set(true);
    }

    @Override
    public final void onComplete() {
        // The session is released before the terminal signal, so it is freed even if the
        // downstream completion throws.
        this.session.release2();
        this.downstream.complete();
    }

    @Override
    public final void onError(Throwable th) {
        this.session.release2();
        this.downstream.error(th);
    }
}
