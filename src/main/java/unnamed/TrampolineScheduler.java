/*
 * Queues tasks in a priority queue and lets whichever caller raises wip from zero drain it on its
 * own thread, running every queued task before returning; other callers only enqueue. Delayed work
 * is wrapped in SleepingRunnable with its due time, and disposing the scheduler stops the drain
 * and empties the queue.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs queued tasks one after another on the thread that first enters the drain loop.
 */
public final class TrampolineScheduler extends Scheduler {

    public volatile boolean disposed;

    public final PriorityBlockingQueue<TimedRunnable> queue;

    public final AtomicInteger wip;

    public final AtomicInteger sequence;

    public TrampolineScheduler() {
        this.queue = new PriorityBlockingQueue<TimedRunnable>();
        this.wip = new AtomicInteger();
        this.sequence = new AtomicInteger();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        return enqueue(run, System.currentTimeMillis());
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        long execTime = System.currentTimeMillis() + unit.toMillis(delay);

        return enqueue(new SleepingRunnable(run, this, execTime), execTime);
    }

    public Disposable enqueue(Runnable run, long execTime) {

        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        // The sequence number gives each task a distinct, increasing stamp alongside its execution
        // time.
        TimedRunnable timed =
                new TimedRunnable(run, execTime, sequence.incrementAndGet());

        queue.add(timed);

        if (wip.getAndIncrement() == 0) {
            // missed counts the enqueue calls this drain has accounted for; subtracting it from
            // wip reaches zero only when no other caller added work in the meantime, otherwise the
            // loop polls again.
            int missed = 1;

            for (; ; ) {

                if (disposed) {
                    queue.clear();
                    return EmptyDisposable.INSTANCE;
                }

                TimedRunnable polled = queue.poll();

                if (polled == null) {
                    missed = wip.addAndGet(-missed);
                    if (missed == 0) {
                        return EmptyDisposable.INSTANCE;
                    }
                } else if (!polled.disposed) {
                    polled.run.run();
                }
            }
        }

        // Only a caller that did not enter the drain gets a handle tied to its queued entry; the
        // draining caller returns EmptyDisposable.
        return new RunnableDisposable(new DisposeAction(this, timed, (byte) 7));
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
