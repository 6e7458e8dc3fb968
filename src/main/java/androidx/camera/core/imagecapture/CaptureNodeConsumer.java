/*
 * Routes one value to a CaptureNode by a fixed selector: kind 0 hands it as a ProcessingRequest to
 * onRequestAvailable, kind 1 passes it with the node to CaptureNode.b, and any other kind casts it
 * to a CaptureError for sendCaptureError.
 */
package androidx.camera.core.imagecapture;

import unnamed.ValueConsumer;

public final class CaptureNodeConsumer implements ValueConsumer {
    public final byte kind;
    public final CaptureNode node;

    public CaptureNodeConsumer(CaptureNode captureNode, byte kind) {
        this.kind = kind;
        this.node = captureNode;
    }

    @Override
    public final void accept(Object obj) {
        byte kind = this.kind;
        CaptureNode captureNode = this.node;
        switch (kind) {
            case 0:
                captureNode.onRequestAvailable((ProcessingRequest) obj);
                return;
            case 1:
                CaptureNode.b(captureNode, (ProcessingRequest) obj);
                return;
            default:
                captureNode.sendCaptureError((TakePictureManager.CaptureError) obj);
                return;
        }
    }
}
