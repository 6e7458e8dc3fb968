/*
 * Maps pointer positions onto a text layout, with each position packed as a long holding the bits
 * of x's float in the high 32 bits and the bits of y's float in the low 32. clampPoint limits a
 * point to the start limit's bounds as measured in the end limit. applyStartLimit and
 * applyEndLimit convert a point between the two coordinate holders when both are attached.
 * findSegment and isInside run these steps before asking the layout for a character offset or a
 * line. startLimit begins null, so until it is set the clamp box is BoundsRect.ZERO.
 */
package unnamed;

public final class GestureBounds {
   public final TextLayoutData grid;
   public PlacedCoordinates startLimit;
   public PlacedCoordinates endLimit;

   public GestureBounds(TextLayoutData grid, PlacedCoordinates endLimit) {
      this.grid = grid;
      this.startLimit = null;
      this.endLimit = endLimit;
   }

   // Keeps the point inside the bounds of the start limit as seen from the end limit.
   public final long clampPoint(long point) {
      PlacedCoordinates startLimit = this.startLimit;
      BoundsRect bounds = BoundsRect.ZERO;
      // A null or detached start limit, or a missing end limit, leaves bounds at BoundsRect.ZERO.
      // Only an attached start limit together with an end limit can yield measured bounds.
      if (startLimit != null) {
         BoundsRect visible;
         if (startLimit.isAttached()) {
            PlacedCoordinates endLimit = this.endLimit;
            if (endLimit != null) {
               visible = endLimit.boundsOf(startLimit, true);
            } else {
               visible = null;
            }
         } else {
            visible = bounds;
         }

         if (visible != null) {
            bounds = visible;
         }
      }

      // Example: x = 150 with left 0 and right 100 becomes 100. y is handled the same way against
      // top and bottom.
      float x = Float.intBitsToFloat((int)(point >> 32));
      if (x < bounds.left) {
         x = bounds.left;
      } else if (x > bounds.right) {
         x = bounds.right;
      }

      float y = Float.intBitsToFloat((int)(point & 4294967295L));
      if (y < bounds.top) {
         y = bounds.top;
      } else if (y > bounds.bottom) {
         y = bounds.bottom;
      }

      // y's bits are masked to 32 so that the sign extension of a negative bit pattern cannot
      // overwrite x in the high half.
      return ((long)Float.floatToRawIntBits(x) << 32) | ((long)Float.floatToRawIntBits(y) & 4294967295L);
   }

   public final int findSegment(long point, boolean clamp) {
      // With clamp false the point is only converted, so it may lie outside the limit's bounds.
      point = this.applyStartLimit(clamp ? this.clampPoint(point) : point);
      return this.grid.paragraphs.offsetForPosition(point);
   }

   public final boolean isInside(long point) {
      point = this.applyStartLimit(this.clampPoint(point));
      float y = Float.intBitsToFloat((int)(point & 4294967295L));
      TextLayoutData layout = this.grid;

      // The line is chosen from y alone. The point counts as inside only if x lies between that
      // line's left and right edges, inclusive.
      int row = layout.paragraphs.lineForVerticalPosition(y);
      float x = Float.intBitsToFloat((int)(point >> 32));
      float edge = layout.lineLeft(row);
      boolean inside = false;
      if (x >= edge) {
         x = Float.intBitsToFloat((int)(point >> 32));
         edge = layout.lineRight(row);
         if (x <= edge) {
            inside = true;
         }
      }

      return inside;
   }

   /**
    * Converts only when both limits are attached. Otherwise the point is returned unchanged.
    */
   public final long applyStartLimit(long point) {
      PlacedCoordinates start = this.startLimit;
      if (start != null) {
         boolean attached = start.isAttached();
         PlacedCoordinates attachedEnd = null;
         if (!attached) {
            start = null;
         }

         if (start != null) {
            PlacedCoordinates end = this.endLimit;
            if (end != null) {
               if (end.isAttached()) {
                  attachedEnd = end;
               }

               if (attachedEnd != null) {
                  point = start.positionOf(attachedEnd, point);
                  return point;
               }
            }
         }
      }

      return point;
   }

   /**
    * Mirrors applyStartLimit: here the end limit converts the point using the start limit.
    */
   public final long applyEndLimit(long point) {
      PlacedCoordinates end = this.endLimit;
      if (end != null) {
         boolean attached = end.isAttached();
         PlacedCoordinates attachedStart = null;
         if (!attached) {
            end = null;
         }

         if (end != null) {
            PlacedCoordinates start = this.startLimit;
            if (start != null) {
               if (start.isAttached()) {
                  attachedStart = start;
               }

               if (attachedStart != null) {
                  point = end.positionOf(attachedStart, point);
               }
            }
         }
      }

      return point;
   }
}
