/*
 * Single-method callback receiving a boxed Long, so the value may be null.
 */
package unnamed;

public interface LongCallback 
{
   void onValue(Long value);
}
