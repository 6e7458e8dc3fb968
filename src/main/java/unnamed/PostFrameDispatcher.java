/*
 * Posts frame events to the main thread's looper, ahead of any other queued messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PostFrameDispatcher {
    public final TrackedCallback callback;
    public final Handler handler;
    public FrameTask pendingTask;

    public PostFrameDispatcher(FrameListener listener) {
        this.callback = new TrackedCallback(listener, true);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * An earlier task that is still held is run directly on the caller's thread before it is
     * replaced, so only the newest task is remembered.
     */
    public final void post(FrameEvent event) {
        FrameTask previousTask = this.pendingTask;
        if (previousTask != null) {
            previousTask.run();
        }
        FrameTask task = new FrameTask(this.callback, event);
        this.pendingTask = task;
        this.handler.postAtFrontOfQueue(task);
    }
}
