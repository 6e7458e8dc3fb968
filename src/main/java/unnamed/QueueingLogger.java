/*
 * Logger that records each log call as a LogEvent carrying the level, this logger's marker and the
 * arguments, and appends it to the events queue.
 */
package unnamed;

import java.util.Queue;

public final class QueueingLogger extends AbstractSerialBase {
   private static final long serialVersionUID = -176083308134819629L;
   public String name;
   public LogMarker marker;
   public Queue events;

   /**
    * Every level check returns true, so no call is filtered out by this class.
    */
   @Override
   public final boolean isTraceEnabled() {
      boolean enabled = true;
      return enabled;
   }

   @Override
   public final boolean isDebugEnabled() {
      boolean enabled = true;
      return enabled;
   }

   @Override
   public final boolean isErrorEnabled() {
      boolean enabled = true;
      return enabled;
   }

   @Override
   public final boolean isWarnEnabled() {
      boolean enabled = true;
      return enabled;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final boolean isInfoEnabled() {
      boolean enabled = true;
      return enabled;
   }

   @Override
   public final void enqueue(int level, Object[] arguments) {
      LogEvent evt = new LogEvent();
      System.currentTimeMillis();
      evt.level = level;
      evt.marker = this.marker;
      Thread.currentThread().getName();
      evt.arguments = arguments;
      // The events queue must be set before the first call, or add throws a NullPointerException.
      this.events.add(evt);
   }
}
