/*
 * Runs one of two callbacks on the held ProcessorTask, chosen by kind: 0 passes it to
 * DefaultSurfaceProcessor.i, any other value to Futures.c.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final ProcessorTask task;

    public CallbackRunnable(ProcessorTask processorTask, int i) {
        this.kind = i;
        this.task = processorTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind is fixed at construction, so an instance takes the same branch on every run.
        switch (this.kind) {
            case 0:
                DefaultSurfaceProcessor.i(this.task);
                break;
            default:
                Futures.c(this.task);
                break;
        }
    }
}
