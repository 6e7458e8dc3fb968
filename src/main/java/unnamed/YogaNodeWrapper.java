/*
 * Frees the native Yoga node on finalization, zeroing the pointer first so that a repeated call
 * frees nothing.
 */
package unnamed;

import com.facebook.yoga.YogaNative;
import com.facebook.yoga.YogaNodeJNIBase;

public final class YogaNodeWrapper extends YogaNodeJNIBase {
   @Override
   public final void finalize() {
      long address = this.mNativePointer;
      if (address != 0L) {
         this.mNativePointer = 0L;
         YogaNative.jni_YGNodeFinalizeJNI(address);
      }
   }
}
