/*
 * Base for push sources: subscribe checks the observer and hands it to the subclass's
 * subscribeActual, while timeout checks its arguments and wraps this source and a fallback in a
 * new operator.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class BaseObservable {

    /**
     * Subscribes the given observer to this source.
     * <p>A NullPointerException from {@link #subscribeActual} is rethrown as is; any other
     * failure is wrapped in a NullPointerException.
     * @param heartbeat the observer that will receive the notifications
     * @throws NullPointerException if {@code heartbeat} is null
     */
    public final void subscribe(EventObserver heartbeat) {
        ObjectChecks.requireNonNull(heartbeat, "observer is null");
        try {

            subscribeActual(heartbeat);

        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Every non-NPE failure passes through ExceptionReporter.rethrowIfFatal first;
            // whatever it lets return becomes the cause of the new NullPointerException.
            ExceptionReporter.rethrowIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    /**
     * Returns a timeout operator over this source with a fallback source.
     * @param timeout the timeout
     * @param unit the unit
     * @param scheduler the scheduler
     * @param other the fallback source
     * @return the new operator
     */
    public final TimeoutObservable timeout(
            long timeout,
            TimeUnit unit,
            TaskScheduler scheduler,
            BaseObservable other) {
        // Checks run in the order other, unit, scheduler, so with several nulls the message names
        // the first of these; the timeout value itself is not checked.
        ObjectChecks.requireNonNull(other, "other is null");
        ObjectChecks.requireNonNull(unit, "unit is null");
        ObjectChecks.requireNonNull(scheduler, "scheduler is null");
        return new TimeoutObservable(this, timeout, unit, scheduler, other);
    }

    /**
     * Does the actual subscription work for {@link #subscribe}.
     * @param observer the incoming observer
     */
    public abstract void subscribeActual(EventObserver observer);
}
