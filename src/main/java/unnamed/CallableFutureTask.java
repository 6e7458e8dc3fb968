package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runs the wrapped task on the calling thread and marks it finished afterwards.
 */

public final class CallableFutureTask extends DirectTask implements Callable
{


	private static final long serialVersionUID = 1811839108042568751L;

    public CallableFutureTask(Runnable runnable)
	{
		super(runnable);
	}

    /**
     * Runs on the caller's thread and records it in runner. The finally block marks the task
     * FINISHED and clears runner even if the runnable throws. The exception then propagates, and
     * otherwise the result is null.
     */
    @Override
    public final Object call()
    {
        FutureTask finished = DirectTask.FINISHED;
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            lazySet(finished);
            runner = null;
        }
        return null;
    }
}
