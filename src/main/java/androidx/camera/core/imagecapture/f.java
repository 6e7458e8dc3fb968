/*
 * Adapts one ProcessingNode into an ObjectConsumer of InputPacket values. Each value goes to
 * ProcessingNode.c when the tag a is 0, and to ProcessingNode.e for any other tag.
 */
package androidx.camera.core.imagecapture;

import unnamed.ObjectConsumer;

public final class f implements ObjectConsumer {
    public final int a;
    public final ProcessingNode b;

    public f(ProcessingNode processingNode, int i) {
        this.a = i;
        this.b = processingNode;
    }

    @Override // unnamed.ObjectConsumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                // c and e are called through the class, so the node itself is handed over as the
                // first argument.
                ProcessingNode.c(this.b, (ProcessingNode.InputPacket) obj);
                return;
            default:
                ProcessingNode.e(this.b, (ProcessingNode.InputPacket) obj);
                return;
        }
    }
}
