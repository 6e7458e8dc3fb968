/*
 * Choreographer frame callback that runs one of two jobs, chosen by kind, with first and second
 * holding the objects that job needs. Kind 0 forwards the frame time to HybridCover.onHostFrame.
 * Any other kind stores a FrameState on a FrameHost and notifies the host.
 */
package unnamed;

import android.view.Choreographer;
import android.view.SurfaceControlViewHost;

import com.margelo.nitro.cover.HybridCover;

/** Frame callback whose work is selected by {@code kind}. */
public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public FrameCallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                HybridCover.onHostFrame((HybridCover) first, (SurfaceControlViewHost) second, frameTimeNanos);
                return;
            // Every kind other than 0 lands here, so first and second must then be a FrameHost and
            // a FrameState, or the casts throw.
            default:
                {
                    FrameHost host = (FrameHost) first;
                    FrameState frame = (FrameState) second;
                    // The host's pending-callback fields are reset before the new frame is stored
                    // and the host is notified. frameTimeNanos is not used on this branch.
                    host.frameCallback = null;
                    host.framePosted = false;
                    host.frame = frame;
                    host.onFrameUpdated();
                    host.invalidateFrame();
                    return;
                }
        }
    }
}
