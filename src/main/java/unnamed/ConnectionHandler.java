/*
 * Runs a named connection's queue of operations on an executor. The constructor marks the queue
 * open and submits a worker task at once. start subscribes a DisconnectObserver to the config's
 * error stream and stores it. subscribe wraps each operation only while the queue is open. close
 * and any caller that detects a failure both end in terminate, which records the first reason,
 * marks the queue closed and cancels the worker; close needs start to have run first, because it
 * disposes the observer that start stored.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ConnectionHandler implements OperationQueue, SubscriptionWatcher {
    public final DisconnectionSource config;
    public final String name;
    public final Future task;
    /**
     * Written under the lock in terminate; being volatile lets threads that read it without that
     * lock see the change.
     */
    public volatile boolean open;
    /**
     * Holds the first reason given to terminate and stays null while the queue is open; once it is
     * set, later terminate calls do nothing.
     */
    public DeviceError closeReason;
    public DisconnectObserver connection;
    public final MediaPipelineHolder lock = new MediaPipelineHolder((byte) 22);

    /**
     * Create a new queue using given connection config
     * and service for executor.
     */
    public ConnectionHandler(String name, DisconnectionSource config, ExecutorService service, TaskScheduler callback) {
        this.open = true;
        this.closeReason = null;
        this.name = name;
        this.config = config;
        // The worker starts running before start subscribes to errors; the Future is kept so that
        // terminate can cancel it.
        this.task = service.submit(new TaggedTask((byte) 1, this, callback, name, false));
    }

    @Override
    public final void close() {
        connection.dispose();
        connection = null;
        // If an error already terminated the queue, this call keeps that earlier reason and does
        // not log again.
        terminate(new DisconnectedError(name, -1));
    }

    @Override
    public final synchronized ObservableStream subscribe(QueueOperation spec) {
        // A closed queue does not throw; it returns a stream that fails with the stored reason.
        if (!open) return ObservableStream.error(closeReason);
        WalletRefreshListener subscribe = new WalletRefreshListener((byte) 11, this, spec, false);
        return new PermissionHelper(subscribe, (byte) 2);
    }

    @Override
    public final void start() {
        ObservableStream errors = config.errors;
        DisconnectObserver observer = new DisconnectObserver(this);
        errors.subscribe(observer);
        // The observer is stored only after it has been subscribed, so close must not run before
        // start has finished.
        connection = observer;
    }

    public final synchronized void terminate(DeviceError closeReason0) {
        // Only the first termination counts, and repeated calls neither log nor cancel a second
        // time.
        if (closeReason != null) return;
        Log2.log(
                3,
                closeReason0,
                "Connection operations queue to be terminated (%s)",
                LogFormatter.formatAddress(name)
        );
        open = false;
        closeReason = closeReason0;
        // cancel(true) also interrupts the worker thread if it is running.
        task.cancel(true);
    }
}
