/*
 * Wraps a Runnable and runs it in a way chosen by mode. Modes 0 and 3 set the calling thread's
 * priority first, 1 logs and swallows any Exception, and 2 runs plainly and forwards toString.
 * Mode 4 queues the task on the deque held by ExecutorQueues.LOCAL_QUEUE. Any other mode installs
 * a fresh deque there before running, which mode 4 depends on.
 */
package unnamed;

import android.os.Process;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ExecutorTask implements Runnable {
    public final byte mode;
    public final Runnable task;

    public ExecutorTask(Runnable runnable, byte mode) {
        this.mode = mode;
        this.task = runnable;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 2:
                return this.task.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Runnable runnable = this.task;
        switch (mode) {
            case 0:
                // 10 is Android's background thread priority; mode 3 uses 0, the default priority.
                Process.setThreadPriority(10);
                runnable.run();
                return;
            case 1:
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    LogUtil.error("Executor", "Background execution failure.", e);
                    return;
                }
            case 2:
                runnable.run();
                return;
            case 3:
                Process.setThreadPriority(0);
                runnable.run();
                return;
            case 4:
                // Tasks queued while another runs on this thread are drained in order.
                Deque deque = (Deque) ExecutorQueues.LOCAL_QUEUE.get();
                Checks.checkNotNull(deque);
                deque.add(runnable);
                // A mode-4 task further up the stack is already draining this deque, so this one
                // waits its turn; if task A posts B while running, B runs right after A returns.
                if (deque.size() > 1) {
                    return;
                }
                do {
                    runnable.run();
                    deque.removeFirst();
                    runnable = (Runnable) deque.peekFirst();
                } while (runnable != null);
                return;
            default:
                ExecutorQueues.LOCAL_QUEUE.set(new ArrayDeque());
                runnable.run();
                return;
        }
    }
}
