/*
 * Adjusts window insets during inset animations for one of two view kinds, chosen by the mode
 * byte. Mode 0 forwards progress to an InsetsHostView and, at animation start, shrinks the bounds
 * by how far that view's layout node sits from the edges of its root. Any other mode shrinks both
 * the progress insets and the start bounds by the gaps between a ChildInsetsLayout and its first
 * child. Each gap is clamped at zero, and when all four are zero the input is returned unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsListener extends InsetsAnimationCallback {
    public final byte mode;
    public final ViewGroup view;

    public InsetsListener(ViewGroup viewGroup, byte mode) {
        super(1);
        this.mode = mode;
        this.view = viewGroup;
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot windowInsetsHost, List list) {
        byte mode = this.mode;
        ViewGroup viewGroup = this.view;
        switch (mode) {
            case 0:
                return ((InsetsHostView) viewGroup).dispatchInsets(windowInsetsHost);
            default: {
                ChildInsetsLayout layout = (ChildInsetsLayout) viewGroup;
                // Skipped entirely when skipChildInsets is set. Otherwise the first child must
                // exist, since getChildAt(0) is used directly.
                if (!layout.skipChildInsets) {
                    View childAt = layout.getChildAt(0);
                    // Gaps are the child's distance from each edge of the layout. For example, a
                    // 100-wide layout whose child spans 10 to 90 gives left 10 and right 10.
                    int left = Math.max(0, childAt.getLeft());
                    int top = Math.max(0, childAt.getTop());
                    int right = Math.max(0, layout.getWidth() - childAt.getRight());
                    int bottom = Math.max(0, layout.getHeight() - childAt.getBottom());
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        windowInsetsHost = windowInsetsHost.impl.inset(left, top, right, bottom);
                    }
                }
                return windowInsetsHost;
            }
        }
    }

    @Override
    public final InsetsBounds onStart(AnimationState animation, InsetsBounds bounds) {
        byte mode = this.mode;
        ViewGroup viewGroup = this.view;
        switch (mode) {
            case 0: {
                LayoutCoordinator coordinator = (LayoutCoordinator) ((InsetsHostView) viewGroup).owner.root.outerCoordinator;
                // Only an attached layout node is measured; for a detached one the bounds pass
                // through untouched.
                if (coordinator.layoutNode.isAttached) {
                    // packed x in the high 32 bits, y in the low 32 bits
                    long topLeft = OffsetMath.round(coordinator.localToRoot(0L));
                    int left = (int) (topLeft >> 32);
                    if (left < 0) {
                        left = 0;
                    }
                    int top = (int) (topLeft & 0xffffffffL);
                    if (top < 0) {
                        top = 0;
                    }
                    // The root size is packed the same way, with width in the high half and height
                    // in the low half.
                    long rootSize = Coordinators.findRoot(coordinator).size();
                    int rootHeight = (int) (rootSize & 0xffffffffL);
                    long size = coordinator.measuredSize;
                    // The measured size is packed as two ints. Each half is turned into float bits
                    // to form the bottom-right local offset, which is then mapped to root
                    // coordinates and rounded.
                    long bottomRight = OffsetMath.round(coordinator.localToRoot((long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                            | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL));
                    // Right and bottom are the root's size minus the mapped corner, clamped at
                    // zero. For example, a root 1080 wide with the corner at x 1000 gives right
                    // 80.
                    int right = (int) (rootSize >> 32) - (int) (bottomRight >> 32);
                    if (right < 0) {
                        right = 0;
                    }
                    int bottom = rootHeight - (int) (bottomRight & 0xffffffffL);
                    if (bottom < 0) {
                        bottom = 0;
                    }
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        // The lower and upper bounds both shrink by the same four amounts.
                        bounds = new InsetsBounds(InsetMath.shrink(bounds.lowerBound, left, top, right, bottom), InsetMath.shrink(bounds.upperBound, left, top, right, bottom));
                    }
                }
                return bounds;
            }
            default: {
                ChildInsetsLayout layout = (ChildInsetsLayout) viewGroup;
                if (!layout.skipChildInsets) {
                    View childAt = layout.getChildAt(0);
                    int iMax = Math.max(0, childAt.getLeft());
                    int iMax2 = Math.max(0, childAt.getTop());
                    int iMax3 = Math.max(0, layout.getWidth() - childAt.getRight());
                    int iMax4 = Math.max(0, layout.getHeight() - childAt.getBottom());
                    if (iMax != 0 || iMax2 != 0 || iMax3 != 0 || iMax4 != 0) {
                        // The four gaps go through InsetValues.of, and the bounds are inset by its
                        // fields rather than by the raw values.
                        InsetValues values = InsetValues.of(iMax, iMax2, iMax3, iMax4);
                        int left = values.left;
                        int top = values.top;
                        int right = values.right;
                        int bottom = values.bottom;
                        bounds = new InsetsBounds(WindowInsetsHost.insetBy(bounds.lowerBound, left, top, right, bottom), WindowInsetsHost.insetBy(bounds.upperBound, left, top, right, bottom));
                    }
                }
                return bounds;
            }
        }
    }
}
