/*
 * Adapts one CaptureNode into an ObjectConsumer callback. The tag a decides whether each accepted
 * object is a ProcessingRequest passed to onRequestAvailable or to CaptureNode.b, or a capture
 * error passed to sendCaptureError.
 */
package androidx.camera.core.imagecapture;

import unnamed.ObjectConsumer;

public final class a implements ObjectConsumer {
    public final int a;
    public final CaptureNode b;

    public a(CaptureNode captureNode, int i) {
        this.a = i;
        this.b = captureNode;
    }

    @Override // unnamed.ObjectConsumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                this.b.onRequestAvailable((ProcessingRequest) obj);
                return;
            case 1:
                CaptureNode.b(this.b, (ProcessingRequest) obj);
                return;
            // Any tag other than 0 or 1 ends here, so the object must be a
            // TakePictureManager.CaptureError.
            default:
                this.b.sendCaptureError((TakePictureManager.CaptureError) obj);
                return;
        }
    }
}
