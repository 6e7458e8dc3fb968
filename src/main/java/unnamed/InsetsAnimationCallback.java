/*
 * Base callback for insets animations. Subclasses must implement onProgress. onPrepare and onEnd
 * do nothing, and onStart returns the bounds it receives unchanged. The dispatch mode is fixed at
 * construction; the constants name its two values, 0 to stop and 1 to continue on the subtree.
 */
package unnamed;

import java.util.List;

public abstract class InsetsAnimationCallback {
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;
    public static final int DISPATCH_MODE_STOP = 0;
    private final int mDispatchMode;
    InsetsSnapshot mDispachedInsets;

    public InsetsAnimationCallback(int i) {
        this.mDispatchMode = i;
    }

    public final int getDispatchMode() {
        return this.mDispatchMode;
    }

    public void onEnd(AnimationState animationState) {
    }

    public void onPrepare(AnimationState animationState) {
    }

    public abstract InsetsSnapshot onProgress(InsetsSnapshot insets, List runningAnimations);

    public InsetsBounds onStart(AnimationState animationState, InsetsBounds bounds) {
        return bounds;
    }
}
