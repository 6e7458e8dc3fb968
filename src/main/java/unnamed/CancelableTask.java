/*
 * Cancels a task at most once and lets other threads see when cancellation is in progress. cancel
 * flips the flags under the object's lock and runs the registered handlers outside it. It then
 * clears isCancelling and wakes every thread waiting on this object, whether the handlers succeed
 * or throw.
 */
package unnamed;

public final class CancelableTask {
    public boolean isCanceled;
    public CancelHandlers handlers;
    public boolean isCancelling;

    public final void cancel() {
        CancelHandlers cancelHandlers;
        synchronized (this) {
            // Only the first call acts. Later calls return at once, even while the first is still
            // running handlers.
            if (this.isCanceled) {
                return;
            }
            this.isCanceled = true;
            this.isCancelling = true;
            cancelHandlers = this.handlers;
        }
        if (cancelHandlers != null) {
            try {
                CancelAction action = (CancelAction) cancelHandlers.action;
                CancelableJob job = (CancelableJob) cancelHandlers.job;
                Runnable runnable = (Runnable) cancelHandlers.fallback;
                // Without an action, the job is cancelled and then the fallback runs. With an
                // action, only the action runs.
                if (action == null) {
                    job.cancel();
                    runnable.run();
                } else {
                    action.run();
                }
            } catch (Throwable th) {
                // The failure path clears isCancelling and notifies before rethrowing, so waiting
                // threads are not left blocked.
                synchronized (this) {
                    this.isCancelling = false;
                    notifyAll();
                }
                throw th;
            }
        }
        synchronized (this) {
            this.isCancelling = false;
            notifyAll();
        }
    }
}
