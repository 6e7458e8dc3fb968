/*
 * Casts each value to a ProcessingNode.InputPacket, then forwards it with the node to
 * ProcessingNode.c when kind is 0 and to ProcessingNode.e for every other kind.
 */
package androidx.camera.core.imagecapture;

import unnamed.ValueConsumer;

public final class ProcessingNodeConsumer implements ValueConsumer {
    public final byte kind;
    public final ProcessingNode node;

    public ProcessingNodeConsumer(ProcessingNode processingNode, byte kind) {
        this.kind = kind;
        this.node = processingNode;
    }

    @Override
    public final void accept(Object obj) {
        byte kind = this.kind;
        ProcessingNode processingNode = this.node;
        // The cast runs before kind is checked, so a value that is not a packet fails on either
        // branch.
        ProcessingNode.InputPacket inputPacket = (ProcessingNode.InputPacket) obj;
        switch (kind) {
            case 0:
                ProcessingNode.c(processingNode, inputPacket);
                return;
            default:
                ProcessingNode.e(processingNode, inputPacket);
                return;
        }
    }
}
