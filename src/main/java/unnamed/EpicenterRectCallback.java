/*
 * Gives a transition a stored Rect as its epicenter. Tag 0 always returns it; other tags return
 * null in place of an empty rect, one with zero or negative width or height.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback
{
   public final Rect rect;
   public final byte tag;

   public EpicenterRectCallback(final Rect rect, final byte tag) {
      this.tag = tag;
      this.rect = rect;
   }

   @Override
   public final Rect onGetEpicenter(final Transition transition) {
      switch(this.tag) {
         case 0:
            return this.rect;
         default:
            Rect bounds = this.rect;
            Rect epicenter = bounds;
            if (bounds.isEmpty()) {
               epicenter = null;
            }

            return epicenter;
      }
   }
}
