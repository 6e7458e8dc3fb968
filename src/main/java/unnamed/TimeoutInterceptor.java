/*
 * Wraps a CronetCallback with an inactivity timeout. Callbacks f, g and h restart a timer on a
 * shared single-thread scheduler before forwarding, while d, e and i cancel it first; the timer
 * runs a DispatchTask for this interceptor and request after timeoutMillis. d reads timedOut to
 * decide whether a finished request is passed on as a success or as a RequestTimeoutException
 * failure.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TimeoutInterceptor extends gjc {
    /**
     * One scheduler thread serves all instances; remove-on-cancel drops cancelled timers from its
     * queue at once instead of holding them until their delay ends.
     */
    public static final ScheduledThreadPoolExecutor executor;
    public volatile boolean timedOut;
    public volatile ScheduledFuture<?> timeoutFuture;
    public final CronetCallback delegate;
    public final long timeoutMillis;

    static {
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(5));
        scheduledThreadPoolExecutor.setRemoveOnCancelPolicy(true);
        executor = scheduledThreadPoolExecutor;
    }

    public TimeoutInterceptor(CronetCallback cronetCallback, long timeoutMillis) {
        this.delegate = cronetCallback;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void d(xdd request, tjc info) {
        request.getClass();
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        if (scheduledFuture != null) {
            // cancel(false) lets a timer task that has already started run to its end.
            scheduledFuture.cancel(false);
        }
        // A completion that arrives after the timer fired is reported as a timeout failure.
        if (this.timedOut) {
            this.delegate.e(request, info, new RequestTimeoutException("The request timed out.", null));
            return;
        }
        this.delegate.d(request, info);
    }

    @Override
    public final void e(xdd request, tjc info, np2 error) {
        request.getClass();
        error.getClass();
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
        }
        // The failure is forwarded unchanged, whether or not the timer fired.
        this.delegate.e(request, info, error);
    }

    @Override
    public final void f(xdd request, tjc info, ByteBuffer byteBuffer) {
        request.getClass();
        info.getClass();
        byteBuffer.getClass();
        scheduleTimeout(request);
        this.delegate.f(request, info, byteBuffer);
    }

    @Override
    public final void g(xdd request, tjc info, String str) {
        request.getClass();
        info.getClass();
        str.getClass();
        scheduleTimeout(request);
        this.delegate.g(request, info, str);
    }

    @Override
    public final void h(xdd request, tjc info) {
        request.getClass();
        info.getClass();
        scheduleTimeout(request);
        this.delegate.h(request, info);
    }

    @Override
    public final void i(xdd request, tjc info) {
        request.getClass();
        info.getClass();
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
        }
        this.delegate.i(request, info);
    }

    // Restarts the timeout timer for the request.
    public final void scheduleTimeout(xdd request) {
        request.getClass();
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
        }
        // The earlier timer is cancelled and replaced, so the deadline slides: with timeoutMillis
        // 30000 it falls 30 seconds after the latest f, g or h call.
        this.timeoutFuture = executor.schedule(new DispatchTask(10, this, request), this.timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
