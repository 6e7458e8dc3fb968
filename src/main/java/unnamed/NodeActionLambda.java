/*
 * Bundles many single-argument Compose callbacks into one Function1 class whose index field picks
 * what invoke does with its argument. A set of shared static instances exists, one per index from
 * 0 to 27. Some branches return constants or a zero PackedOffset and others derive a value from
 * the argument. The rest act on an attached node and return Unit: they refresh layers, flush work
 * queues, ask a LayoutNode to measure or lay out again, or drop an owner's pending nodes. Each
 * branch casts the argument to the type it expects, so an instance must only be given arguments of
 * that type.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeActionLambda extends LambdaBase implements Function1 {
    /**
     * Each shared instance passes arity 1 and its own index, and that index must match the case in
     * invoke that its name describes.
     */
    public static final NodeActionLambda zeroSizeA = new NodeActionLambda(1, 0);
    public static final NodeActionLambda zeroSizeB = new NodeActionLambda(1, 1);
    public static final NodeActionLambda negateHalf = new NodeActionLambda(1, 2);
    public static final NodeActionLambda provideDefault = new NodeActionLambda(1, 3);
    public static final NodeActionLambda noOpScopeA = new NodeActionLambda(1, 4);
    public static final NodeActionLambda noOpScopeB = new NodeActionLambda(1, 5);
    public static final NodeActionLambda noOpEffect = new NodeActionLambda(1, 6);
    public static final NodeActionLambda detachAndClearNodes = new NodeActionLambda(1, 7);
    public static final NodeActionLambda disposeCoverOwner = new NodeActionLambda(1, 8);
    public static final NodeActionLambda remeasureIfNeeded = new NodeActionLambda(1, 9);
    public static final NodeActionLambda flushPending = new NodeActionLambda(1, 10);
    public static final NodeActionLambda nodeRemeasureA = new NodeActionLambda(1, 11);
    public static final NodeActionLambda nodeRemeasureB = new NodeActionLambda(1, 12);
    public static final NodeActionLambda nodeRelayoutA = new NodeActionLambda(1, 13);
    public static final NodeActionLambda nodeRelayoutB = new NodeActionLambda(1, 14);
    public static final NodeActionLambda nodeRequestMeasure = new NodeActionLambda(1, 15);
    public static final NodeActionLambda nodeRequestLayout = new NodeActionLambda(1, 16);
    public static final NodeActionLambda nodeMarkDirty = new NodeActionLambda(1, 17);
    public static final NodeActionLambda noOpText = new NodeActionLambda(1, 18);
    public static final NodeActionLambda refreshIfAttached = new NodeActionLambda(1, 19);
    public static final NodeActionLambda noOpState = new NodeActionLambda(1, 20);
    public static final NodeActionLambda getHolderValue = new NodeActionLambda(1, 21);
    public static final NodeActionLambda getHolderCurrent = new NodeActionLambda(1, 22);
    public static final NodeActionLambda noOpListA = new NodeActionLambda(1, 23);
    public static final NodeActionLambda noOpIndexA = new NodeActionLambda(1, 24);
    public static final NodeActionLambda noOpListB = new NodeActionLambda(1, 25);
    public static final NodeActionLambda noOpIndexB = new NodeActionLambda(1, 26);
    public static final NodeActionLambda getSimpleClassName = new NodeActionLambda(1, 27);
    /**
     * Fixed at construction; it chooses the branch in invoke on every call.
     */
    public final int index;

    public NodeActionLambda(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override public final Object invoke(Object arg) {
        switch (this.index) {
            case 0: return new PackedOffset(0L);
            case 1: return new PackedOffset(0L);
            // Unary minus binds before the division and Java division truncates toward zero, so 5
            // gives -5 / 2 = -2 and -4 gives 4 / 2 = 2.
            case 2: return -((Number) arg).intValue() / 2;
            case 3: return LambdaDefaults.defaultValue;
            case 4: return Unit.INSTANCE;
            case 5: return Unit.INSTANCE;
            case 6: return Unit.INSTANCE;
            case 7: {
                ObserverNode node = (ObserverNode) arg;
                // Nothing is done unless the node is attached and its owner has not been disposed.
                if (node.isAttached()) {
                    NodeOwner owner = node.owner;
                    if (!owner.disposed) {
                        Function1 listener = node.config.listener();
                        NodeSet pending = owner.pendingNodes;
                        // With no listener, every pending node is removed from the owner and the
                        // set is emptied; with a listener, the node is registered and the listener
                        // becomes the owner's callback.
                        if (listener == null) {
                            if (pending != null) {
                                Object[] elements = pending.elements;
                                long[] metadata = pending.metadata;
                                // Metadata is packed eight one-byte slot markers per long;
                                // lastGroup is the index of the final word that is scanned.
                                int lastGroup = metadata.length - 2;
                                // Visit every occupied slot, eight metadata bytes per group
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long word = metadata[group];
                                        // The constant is 0x8080808080808080 written as a signed
                                        // long; the word matches it only when every byte has bit 7
                                        // set and bit 0 clear, meaning no slot in the group is
                                        // occupied, so the group is skipped.
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // For groups before lastGroup this gives 8 slots, and
                                            // for lastGroup itself it gives 7; for example, with
                                            // three metadata words lastGroup is 1, group 0 scans 8
                                            // slots and group 1 scans 7.
                                            int slots = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slots; slot++) {
                                                // A marker byte below 128 marks an occupied slot,
                                                // whose element sits at index group * 8 + slot.
                                                if ((0xffL & word) < 128L) {
                                                    owner.removeNode((TrackedNode) elements[(group << 3) + slot]);
                                                }
                                                word >>= 8;
                                            }
                                            // Only the final group scans fewer than 8 slots, so
                                            // this ends the loop after the last group.
                                            if (slots != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                                // Clearing comes after every removal so that no element is lost
                                // while the set is still being walked.
                                pending.clear();
                            }
                        } else {
                            owner.register(node, 9223372034707292159L, 0L);
                            owner.callback = listener;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // A node with no layer needs no invalidation.
                OwnedLayer layer = ((CoordinatorNode) arg).layer;
                if (layer != null) {
                    ((OwnedLayerImpl) layer).invalidate();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                CoordinatorNode coordinator = (CoordinatorNode) arg;
                LayoutNode layoutNode = coordinator.layoutNode;
                // Any failure while updating the layer is handed to the layout node's a0 before
                // leaving this method.
                try {
                    if (coordinator.isAttached()) {
                        coordinator.updateLayer(true);
                    }
                } catch (Throwable e) {
                    layoutNode.a0(e);
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 10: {
                PendingWorkNode work = (PendingWorkNode) arg;
                // Work queued on a node that has been detached is not flushed.
                if (work.isAttached()) {
                    work.queue.flush();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                LayoutNode node = (LayoutNode) arg;
                // Indices 11 to 17 share this guard, calling the LayoutNode method only when I()
                // returns true; 11 and 12 act the same, as do 13 and 14.
                if (node.I()) {
                    node.V(false);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                LayoutNode node = (LayoutNode) arg;
                if (node.I()) {
                    node.V(false);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                LayoutNode node = (LayoutNode) arg;
                if (node.I()) {
                    node.T(false);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                LayoutNode node = (LayoutNode) arg;
                if (node.I()) {
                    node.T(false);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                LayoutNode node = (LayoutNode) arg;
                if (node.I()) {
                    LayoutNode.U(node, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                LayoutNode node = (LayoutNode) arg;
                if (node.I()) {
                    LayoutNode.W(node, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                LayoutNode node = (LayoutNode) arg;
                if (node.I()) {
                    node.G();
                }
                return Unit.INSTANCE;
            }
            case 18: return Unit.INSTANCE;
            case 19: {
                RefreshableView view = (RefreshableView) arg;
                // A view that is off the window is not refreshed.
                if (view.isAttachedToWindow()) {
                    view.refresh();
                }
                return Unit.INSTANCE;
            }
            case 20: return Unit.INSTANCE;
            case 21: return ((ValueHolder) arg).value;
            // Index 21 returns the holder's stored value, while this one asks the holder's source
            // for its current value at call time.
            case 22: return ((ValueHolder) arg).source.current();
            case 23: return Unit.INSTANCE;
            case 24: return Unit.INSTANCE;
            case 25: return Unit.INSTANCE;
            case 26: return Unit.INSTANCE;
            case 27: return arg.getClass().getSimpleName();
            // The upper 32 bits of the packed value are kept and the lower 32 bits become zero;
            // for example 0x0000000500000007 gives 0x0000000500000000.
            case 28: return new PackedOffset((long) (int) (((PackedOffset) arg).packedValue >> 32) << 32 | 0 & 0xffffffffL);
            default: return new PackedOffset((long) (int) (((PackedOffset) arg).packedValue >> 32) << 32 | 0 & 0xffffffffL);
        }
    }
}
