/*
 * Serializes delivery to a downstream Consumer so that only one caller delivers at a time. Values
 * that arrive during delivery, whether from other threads or reentrantly, are queued and replayed
 * by that caller in arrival order.
 */
package unnamed;

public final class BufferedObserver extends ObserverBase {
    public boolean emitting;
    public PendingQueue queue;
    public final Consumer downstream;

    public BufferedObserver(Consumer consumer) {
        this.downstream = consumer;
    }

    @Override
    public final void accept(Object obj) {
        synchronized (this) {
            // Another call is already delivering, so the value is queued for that call to pass on.
            if (this.emitting) {
                PendingQueue pendingQueue = this.queue;
                if (pendingQueue == null) {
                    pendingQueue = new PendingQueue((byte) 1);
                    this.queue = pendingQueue;
                }
                pendingQueue.add(obj);
                return;
            }
            this.emitting = true;
        }
        this.downstream.accept(obj);
        while (true) {
            PendingQueue pendingQueue;
            // The queue is swapped out under the lock and delivered outside it. emitting is
            // cleared only when the queue is found empty under the lock, so no queued value is
            // left behind.
            synchronized (this) {
                pendingQueue = this.queue;
                if (pendingQueue == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            Consumer consumer = this.downstream;
            // Each chunk holds four items; slot 4 links to the next chunk
            for (Object[] chunk = pendingQueue.head; chunk != null; chunk = (Object[]) chunk[4]) {
                for (int i = 0; i < 4; i++) {
                    Object item = chunk[i];
                    // A null slot marks the unfilled tail of the last chunk.
                    if (item == null) {
                        break;
                    }
                    consumer.accept(item);
                }
            }
        }
    }

    @Override
    public final void onSubscribe(ResultListener contradictionListener) {
        this.downstream.onSubscribe(contradictionListener);
    }
}
