/*
 * Exposes a UnicastQueueSubject's item queue and disposal flag through QueueDisposableBase, so a
 * consumer polls, clears and disposes the shared subject directly. dispose acts only while
 * disposed is still false: it sets the flag, terminates the subject and clears downstream.
 * requestFusion grants mode 2 and marks the subject output-fused only when mode 2 was asked, else 0.
 */
package unnamed;

public final class QueueDisposableWrapper extends QueueDisposableBase {
    private static final long serialVersionUID = 7926949470189395511L;
    public final UnicastQueueSubject queue;

    public QueueDisposableWrapper(UnicastQueueSubject parentQueue) {
        this.queue = parentQueue;
    }

    @Override
    public final void clear() {
        this.queue.items.clear();
    }

    @Override
    public final void dispose() {
        if (!this.queue.disposed) {
            this.queue.disposed = true;
            this.queue.terminate();
            this.queue.downstream.lazySet(null);

            // Fast-path if not being drained
            if (this.queue.wip.getAndIncrement() == 0) {
                this.queue.downstream.lazySet(null);
                UnicastQueueSubject subject = this.queue;
                if (!subject.outputFused) {
                    subject.items.clear();
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.queue.disposed;
    }

    @Override
    public final int requestFusion(int mode) {
        if ((mode & 2) != 0) {
            this.queue.outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.items.isEmpty();
    }

    @Override
    public final Object poll() {
        return this.queue.items.poll();
    }
}
