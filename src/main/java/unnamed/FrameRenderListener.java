/*
 * Relays MediaCodec frame-rendered callbacks to an xf8. Below API 30 it posts the time at the
 * front of the listener's Handler queue; from API 30 it calls listener.a directly. Both tag
 * branches are identical.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener
{
   public final xf8 listener;
   public final byte tag;

   public FrameRenderListener(final hf8 owner, final xf8 listener, final byte tag) {
      this.tag = tag;
      this.listener = listener;
   }

   @Override
   public final void onFrameRendered(final MediaCodec codec, final long presentationTimeUs, final long nanoTime) {
      switch(this.tag) {
         case 0: {
            final Handler handler = this.listener.a;
            if (Build.VERSION.SDK_INT < 30) {
               // Splits the 64-bit time into arg1 (high half) and arg2 (low half): 4294967298
               // gives 1 and 2. Rebuilding it needs ((long) arg1 << 32) | (arg2 & 0xFFFFFFFFL),
               // since the low half may be negative.
               handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int)(presentationTimeUs >> 32), (int)presentationTimeUs));
            } else {
               this.listener.a(presentationTimeUs);
            }

            return;
         }
         default: {
            final Handler handler = this.listener.a;
            if (Build.VERSION.SDK_INT < 30) {
               handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int)(presentationTimeUs >> 32), (int)presentationTimeUs));
            } else {
               this.listener.a(presentationTimeUs);
            }

            return;
         }
      }
   }
}
