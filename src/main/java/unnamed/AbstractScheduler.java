/*
 * Lets a scheduler run a task now or repeatedly, on top of one abstract delayed-scheduling method
 * that subclasses supply.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AbstractScheduler implements TaskHandle {
   public TaskHandle schedule(Runnable run) {
      return this.scheduleAt(run, 0L, TimeUnit.NANOSECONDS);
   }

   public final TaskHandle schedulePeriodically(long initialDelay, long timeout, Runnable run) {
      // The returned child handle is linked to parent, and parent gets the real scheduled handle
      // only once scheduling succeeds.
      SequentialHandle parent = new SequentialHandle();
      SequentialHandle handle = new SequentialHandle(parent);
      long period = TimeUnit.SECONDS.toNanos(timeout);
      long now = System.currentTimeMillis();
      long nowNanos = TimeUnit.NANOSECONDS.convert(now, TimeUnit.MILLISECONDS);
      // Times are nanoseconds from the wall clock: initialDelay 2 at 1000 ms gives nowNanos
      // 1,000,000,000 and firstStart 3,000,000,000.
      long firstStart = TimeUnit.SECONDS.toNanos(initialDelay) + nowNanos;
      PeriodicTask task = new PeriodicTask(this, firstStart, run, nowNanos, handle, period);
      TaskHandle d = this.scheduleAt(task, initialDelay, TimeUnit.SECONDS);
      // An empty handle is passed straight back and the linked handles are dropped.
      if (d == EmptyHandle.INSTANCE) {
         return d;
      } else {
         HandleHelper.replace(parent, d);
         return handle;
      }
   }

   public abstract TaskHandle scheduleAt(Runnable run, long delay, TimeUnit unit);
}
