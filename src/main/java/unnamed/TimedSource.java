/*
 * Interface joining tg9 and je6 with a timestamp and a ready check.
 */
package unnamed;

public interface TimedSource extends tg9, je6 
{
   long getTimestamp();

   boolean isReady();
}
