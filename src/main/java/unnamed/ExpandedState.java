/*
 * Wraps one close callback as an expandable state; equality, hash and text form all come from that
 * callback alone.
 */
package unnamed;

/**
 * Expanded state.
 *
 * @property onClose Callback held by this state.
 */
public final class ExpandedState implements ExpandableState {

   public final CloseCallback closeCallback;

   public ExpandedState(CloseCallback onClose) {
      this.closeCallback = onClose;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof unnamed.ExpandedState)) {
         return false;
      } else {
         unnamed.ExpandedState that = (unnamed.ExpandedState) other;
         if (!NullSafe.areEqual(this.closeCallback, that.closeCallback)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // Equal states hold equal callbacks, so hashing the callback keeps this consistent with
      // equals.
      return this.closeCallback.hashCode();
   }

   @Override
   public String toString() {
      return "Expanded(onClose=" + this.closeCallback + ")";
   }
}
