package unnamed;

import com.margelo.nitro.nitrofetch.HybridNitroFetch;

/** A background task picked by kind. */
public final class BackgroundTask implements Runnable {
    public final byte kind;

    public BackgroundTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 8: warms the fetch engine up.
            case 8 -> HybridNitroFetch.Companion.prewarm();
            default -> throw new IllegalArgumentException("kind " + kind);
        }
    }
}
