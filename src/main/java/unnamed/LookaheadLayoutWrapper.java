/*
 * Lookahead delegate for a layout node's inner coordinator. Intrinsic size queries go to the
 * node's measure policy together with its outer coordinator and node.l(). measure runs the node's
 * policy with this delegate as the receiver. Placement and alignment queries go through the node's
 * lookahead pass, and each alignment value read is cached in cachedLines.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class LookaheadLayoutWrapper extends LookaheadDelegateBase {
    @Override
    public final int minIntrinsicWidth(int i) {
        // All four intrinsic methods use the same pattern, differing only in which policy method
        // they call; the size argument i is passed through as given.
        IntrinsicsHelper helper = this.coordinator.layoutNode.u();
        MeasureRules rules = helper.measurePolicy();
        LayoutNode node = (LayoutNode) helper.node;
        return rules.minIntrinsicWidth(node.getOuterCoordinator$ui(), node.l(), i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        IntrinsicsHelper helper = this.coordinator.layoutNode.u();
        MeasureRules rules = helper.measurePolicy();
        LayoutNode node = (LayoutNode) helper.node;
        return rules.maxIntrinsicWidth(node.getOuterCoordinator$ui(), node.l(), i);
    }

    @Override
    public final ef9 measure(long j) {
        // Constraints are recorded before the children are touched, so the policy and the result
        // see this pass's constraints.
        recordConstraints(j);
        InnerCoordinator coordinator = this.coordinator;
        NodeVector children = coordinator.layoutNode.A();
        Object[] objArr = children.items;
        int size = children.size;
        // Resets each child's lookahead measuredByParent to NotUsed before the policy runs; a
        // child the policy leaves unmeasured keeps that value.
        for (int i2 = 0; i2 < size; i2++) {
            LookaheadPass pass = ((LayoutNode) objArr[i2]).G.lookaheadPass;
            pass.measuredByParent = UsageKind.NotUsed;
        }
        LayoutNode layoutNode = coordinator.layoutNode;
        // The policy's result is applied to this delegate, and the delegate itself is returned as
        // the measured placeable.
        LookaheadDelegateBase.applyMeasureResult(this, layoutNode.w.measure(this, layoutNode.l(), j));
        return this;
    }

    @Override
    public final void placeChildren() {
        LookaheadPass pass = this.coordinator.layoutNode.G.lookaheadPass;
        pass.onNodePlaced();
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        IntrinsicsHelper helper = this.coordinator.layoutNode.u();
        MeasureRules rules = helper.measurePolicy();
        LayoutNode node = (LayoutNode) helper.node;
        return rules.minIntrinsicHeight(node.getOuterCoordinator$ui(), node.l(), i);
    }

    @Override
    public final int alignmentValue(AlignmentKey key) {
        LookaheadPass pass = this.coordinator.layoutNode.G.lookaheadPass;
        AlignmentLinesState lines = pass.alignmentLines;
        // Usage is recorded only outside the layout step. During lookahead measuring, the lines
        // are marked as used there, and dirty lines also set lookahead relayout and alignment
        // flags on the layout state. In any other stage, the lines are marked as used by a
        // modifier.
        if (!pass.inLayout) {
            NodeLayoutState layoutState = pass.layoutState;
            if (layoutState.stage == LayoutStage.LookaheadMeasuring) {
                lines.usedDuringLookahead = true;
                if (lines.dirty) {
                    layoutState.lookaheadLayoutPending = true;
                    layoutState.pendingForAlignment = true;
                }
            } else {
                lines.usedByModifier = true;
            }
        }
        // placingForAlignment is true only while layoutChildren runs, so that placement can tell
        // it is running to produce alignment values; the flag is cleared right after.
        LookaheadPart part = pass.coordinator().lookaheadDelegate;
        if (part != null) {
            part.placingForAlignment = true;
        }
        pass.layoutChildren();
        LookaheadPart part2 = pass.coordinator().lookaheadDelegate;
        if (part2 != null) {
            part2.placingForAlignment = false;
        }
        Integer num = (Integer) lines.values.get(key);
        int intValue;
        if (num != null) {
            intValue = num;
        } else {
            // A key the children did not provide yields Integer.MIN_VALUE (-2147483648) as a "no
            // line" marker. That marker is cached like any real value.
            intValue = Integer.MIN_VALUE;
        }
        this.cachedLines.put(key, intValue);
        return intValue;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        IntrinsicsHelper helper = this.coordinator.layoutNode.u();
        MeasureRules rules = helper.measurePolicy();
        LayoutNode node = (LayoutNode) helper.node;
        return rules.maxIntrinsicHeight(node.getOuterCoordinator$ui(), node.l(), i);
    }

    public LookaheadLayoutWrapper(InnerCoordinator coordinator) {
        super(coordinator);
    }
}
