/*
 * Runnable that does one of two cleanup actions on an encoder, chosen by the mode byte, for a
 * future that yields an input buffer. Mode 0 tries to cancel the future. If the future has already
 * finished, mode 0 cancels the buffer it produced instead, and any failure is only logged under
 * the encoder's tag. Every other mode removes the future from the encoder's pendingFutures.
 */
package unnamed;

import androidx.camera.core.Logger;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCleanupTask implements Runnable {
    public final byte mode;
    public final BufferedEncoder encoder;
    public final CallbackFuture future;

    public FutureCleanupTask(BufferedEncoder encoder, CallbackFuture future, byte mode) {
        this.mode = mode;
        this.encoder = encoder;
        this.future = future;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Future future = this.future;
        BufferedEncoder encoder = this.encoder;
        switch (mode) {
            case 0:
                {
                    encoder.getClass();
                    // A future that can no longer be cancelled has already produced a buffer; cancel that instead.
                    if (!future.cancel(true)) {
                        // cancel returned false, so the future must already be done; checkState
                        // enforces that, so the get() below does not wait.
                        Checks.checkState(null, future.isDone());
                        try {
                            ((EncoderInputBuffer) future.get()).cancel();
                        } catch (ExecutionException | InterruptedException | CancellationException e) {
                            // Failures to fetch or cancel the buffer are logged and never
                            // rethrown.
                            Logger.w(encoder.config.tag, "Unable to cancel the input buffer: " + e);
                        }
                    }
                    return;
                }
            default:
                {
                    // Only this exact future is removed; the rest of the pending set is left as it
                    // is.
                    encoder.pendingFutures.remove(future);
                    return;
                }
        }
    }
}
