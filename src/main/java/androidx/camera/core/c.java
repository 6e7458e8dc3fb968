/*
 * Wraps one of two deferred actions as a Runnable, chosen by the tag a. Tag 0 runs a wrapped
 * Runnable after setting the thread's priority; any other tag makes an
 * ImageAnalysisNonBlockingAnalyzer analyze its cached image.
 */
package androidx.camera.core;

public final class c implements Runnable {
    public final int a;
    public final Object b;

    public c(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // b is cast according to the tag, so a mismatched constructor pair throws
        // ClassCastException here.
        switch (this.a) {
            case 0:
                // CameraExecutor's thread body: background priority, then the task.
                android.os.Process.setThreadPriority(-3);
                ((Runnable) this.b).run();
                return;
            default:
                ((ImageAnalysisNonBlockingAnalyzer) this.b).analyzeCachedImage();
                return;
        }
    }
}
