/*
 * Runs one of three deferred actions chosen by kind, with payload and timestamp meaning different
 * things for each. Kind 0 is a HybridCover mount check, with timestamp as its post time. Kind 1 is
 * a TimedCallbackTarget handled at timestamp. Any other kind passes a list with timestamp to
 * N.Ml5G_GLY. The ArrayList constructor fixes kind at 2, which takes the default branch.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.margelo.nitro.cover.HybridCover;

import internal.J.N;

import java.util.ArrayList;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Object payload;

    public DeferredTask(long timestamp, ArrayList payload) {
        this.kind = 2;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public DeferredTask(Object payload, long timestamp, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                HybridCover hybridCover = (HybridCover) this.payload;
                // A disabled cover clears its pending flag, so a later post will not mount it.
                if (!hybridCover.isEnabled()) {
                    hybridCover.pendingUserLeaveMount = false;
                    return;
                }
                if (!hybridCover.pendingUserLeaveMount || hybridCover.isVisible()) {
                    Log.i("Cover", "broadcast post: no-op (pending=" + hybridCover.pendingUserLeaveMount + " isVisible=" + hybridCover.isVisible() + ")");
                    return;
                }
                // Lag is current uptime minus timestamp, so timestamp must come from
                // SystemClock.uptimeMillis. Posted at 1000 and run at 1040 logs 40ms.
                Log.i("Cover", "broadcast post: mounting (lag=" + (SystemClock.uptimeMillis() - this.timestamp) + "ms)");
                hybridCover.performUserLeaveMount();
                return;
            case 1:
                TimedCallbackTarget.handleDelayed((TimedCallbackTarget) this.payload, this.timestamp);
                return;
            default:
                N.Ml5G_GLY(this.timestamp, (ArrayList) this.payload);
                return;
        }
    }
}
