/*
 * Thread pool whose size can be changed at run time and which can be closed with
 * try-with-resources, waiting for queued work to finish.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ResizableThreadPool extends ThreadPoolExecutor implements AutoCloseable {
	/**
	 * Core and maximum are set to the same value, so the pool stays at a fixed size.
	 */
	public final void setPoolSize(int size) {
		if (size > getMaximumPoolSize()) {
			setMaximumPoolSize(size);
			setCorePoolSize(size);
		} else {
			setCorePoolSize(size);
			setMaximumPoolSize(size);
		}
	}

	@Override
	public final void close() {
		if ((ExecutorService) this == ForkJoinPool.commonPool()) {
			return;
		}

		var interrupted = false;
		if (!isTerminated()) {
			shutdown();
			while (true) {
				try {
					// Waits in one-day slices until termination, so close blocks until every task
					// ends.
					if (awaitTermination(1, TimeUnit.DAYS)) {
						break;
					}
				} catch (InterruptedException ignored) {
					if (!interrupted) {
						// Stop the running tasks on the first interruption, then keep waiting.
						shutdownNow();
						interrupted = true;
					}
				}
			}
		}

		// Restore interrupted status.
		if (interrupted) Thread.currentThread().interrupt();
	}

	/**
	 * Wraps the task in a {@link PoolFuture}, executes it and returns that future.
	 *
	 * @param task The task to submit.
	 * @return the wrapping future.
	 */
	@Override
	public final Future<?> submit(Runnable task) {
		// The cast means only PoolTask instances may be submitted; any other Runnable throws
		// ClassCastException.
		var blockingFuture = new PoolFuture((PoolTask) task);
		execute(blockingFuture);
		return blockingFuture;
	}

	public ResizableThreadPool(
			int corePoolSize,
			int maximumPoolSize,
			long keepAliveTime,
			TimeUnit unit,
			BlockingQueue<Runnable> workQueue,
			ThreadFactory threadFactory
	) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
	}
}
