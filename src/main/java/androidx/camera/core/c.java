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
        // The tag set at construction picks the action; any value other than 0 takes the default
        // branch.
        switch (this.a) {
            case 0:
                CameraExecutor$1.a((Runnable) this.b);
                return;
            default:
                ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.d((ImageAnalysisNonBlockingAnalyzer) this.b);
                return;
        }
    }
}
