/*
 * Four shared operation instances of one class; the kind byte picks what execute does to the node
 * applier and the slot table, and which argument anchorParam reports. The constructor passes its
 * int and object argument counts to SlotOperation, and execute reads arguments at those positions.
 * Kind 0 builds a node, stores it in the anchor's group, inserts it top-down and moves down into
 * it; kind 1 moves up and inserts the anchor's node bottom-up, so the two kinds pair around a
 * node's children. Kinds 2 and 3 overwrite a slot in the anchor's group or in the current group.
 */
package unnamed;

// Slot-table operations, selected by kind.
public final class StepKind extends SlotOperation {

    /**
     * Kind 0: int 0 is the insert index; object 0 is the node factory and object 1 is the anchor.
     */
    public static final StepKind FIRST = new StepKind((byte) 0, 1, 2);

    /**
     * Kind 1: one insert index and one anchor.
     */
    public static final StepKind SECOND = new StepKind((byte) 1, 1, 1);

    /**
     * Kind 2: a slot index, then the new value and the anchor.
     */
    public static final StepKind THIRD = new StepKind((byte) 2, 1, 2);

    /**
     * Kind 3: a slot index and a value, written into the current group.
     */
    public static final StepKind FOURTH = new StepKind((byte) 3, 1, 1);
    public final byte kind;

    public StepKind(byte b, int intArgs, int objectArgs) {
        super((byte) 1, intArgs, objectArgs);
        this.kind = b;
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotEditor slots, RememberTracker rememberTracker, OperationContext context) {
        switch (kind) {
            case 0: {
                Object node = ((Thunk) args.objectAt(0)).invoke();
                SlotAnchor anchor = (SlotAnchor) args.objectAt(1);
                int index = args.intAt(0);
                slots.updateNode(slots.anchorIndex(anchor), node);
                applier.insertTopDown(index, node);
                applier.down(node);
                return;
            }
            case 1: {
                SlotAnchor anchor = (SlotAnchor) args.objectAt(0);
                int index = args.intAt(0);
                applier.up();
                applier.insertBottomUp(index, slots.nodeAt(slots.anchorIndex(anchor)));
                return;
            }
            case 2: {
                Object value = args.objectAt(0);
                SlotAnchor anchor = (SlotAnchor) args.objectAt(1);
                int index = args.intAt(0);
                if (value instanceof RememberedValue) {
                    RememberedValue remembered = (RememberedValue) value;
                    ((RememberList) rememberTracker.leaving).remove(remembered);
                    ((FlatObjectSet) rememberTracker.abandoning).add(remembered);
                }
                // An incoming remembered value is moved from leaving to abandoning before the
                // write. The slot's previous value is then forgotten if it was remembered, or
                // released if it is a ReleasableScope; any other previous value is simply dropped.
                Object previous = slots.setSlot(slots.anchorIndex(anchor), index, value);
                if (previous instanceof RememberedValue) {
                    rememberTracker.forget((RememberedValue) previous);
                } else if (previous instanceof ReleasableScope) {
                    ((ReleasableScope) previous).release();
                }
                return;
            }
            default: {
                Object value = args.objectAt(0);
                int index = args.intAt(0);
                if (value instanceof RememberedValue) {
                    RememberedValue remembered = (RememberedValue) value;
                    ((RememberList) rememberTracker.leaving).remove(remembered);
                    ((FlatObjectSet) rememberTracker.abandoning).add(remembered);
                }
                Object previous = slots.setSlot(slots.currentGroup, index, value);
                if (previous instanceof RememberedValue) {
                    rememberTracker.forget((RememberedValue) previous);
                } else if (previous instanceof ReleasableScope) {
                    ((ReleasableScope) previous).release();
                }
                return;
            }
        }
    }

    @Override
    public final SlotAnchor anchorParam(OperationArgs args) {
        switch (kind) {
            case 0:
                return (SlotAnchor) args.objectAt(1);
            case 1:
                return (SlotAnchor) args.objectAt(0);
            default:
                return super.anchorParam(args);
        }
    }
}
