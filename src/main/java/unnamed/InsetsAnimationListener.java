/*
 * Acts as an animator update listener for an insets animation. On each frame it stores the
 * animated fraction in the shared AnimationState's progress and reads back the interpolated
 * fraction. It then builds an InsetsSnapshot that starts from startInsets and moves the masked
 * inset types towards endInsets. The result is dispatched to the view together with this single
 * animation state. The builder class is chosen by SDK level.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationState state;
    public final InsetsSnapshot startInsets;
    public final InsetsSnapshot endInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationListener(AnimationState animationState, InsetsSnapshot startInsets, InsetsSnapshot endInsets, int typeMask, View view) {
        this.state = animationState;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        AnimationState animationState = this.state;
        Progress progress = animationState.progress;
        // The fraction must be set before the interpolated fraction is read, because that value is
        // derived from the progress.
        progress.setFraction(animatedFraction);
        float interpolatedFraction = progress.getInterpolatedFraction();
        PathInterpolator pathInterpolator = InsetsUtils.INTERPOLATOR;
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsSnapshot insetsSnapshot = this.startInsets;
        InsetsBuilder builder;
        // Levels are tested newest first, so each device gets the builder for the highest API
        // level it reaches. Every builder is seeded with startInsets.
        if (sdkInt >= 36) {
            builder = new InsetsBuilder36(insetsSnapshot);
        } else if (sdkInt >= 35) {
            builder = new InsetsBuilder35(insetsSnapshot);
        } else if (sdkInt >= 34) {
            builder = new InsetsBuilder34(insetsSnapshot);
        } else if (sdkInt >= 31) {
            builder = new InsetsBuilder31(insetsSnapshot);
        } else if (sdkInt >= 30) {
            builder = new InsetsBuilder30(insetsSnapshot);
        } else {
            builder = new InsetsBuilder(insetsSnapshot);
        }
        // Types outside the mask keep their start insets; the others move towards the end insets.
        for (int type = 1; type <= 512; type <<= 1) {
            int animated = this.typeMask & type;
            InsetsMap insetsMap = insetsSnapshot.insetsMap;
            if (animated == 0) {
                builder.setInsets(type, insetsMap.getInsets(type));
            } else {
                Bounds start = insetsMap.getInsets(type);
                Bounds end = this.endInsets.insetsMap.getInsets(type);
                float leftDelta = start.left - end.left;
                float remaining = 1.0f - interpolatedFraction;
                // Each edge passes (start − end) × (1 − fraction) + 0.5, truncated to an int.
                // Example: a start left of 40, an end left of 0 and a fraction of 0.25 give 40 ×
                // 0.75 + 0.5 = 30.5, which becomes 30. Because the cast truncates toward zero,
                // negative deltas round differently.
                builder.setInsets(type,
                        InsetsSnapshot.insetInsets(start, (int) (leftDelta * remaining + 0.5),
                                (int) ((start.top - end.top) * remaining + 0.5),
                                (int) ((start.right - end.right) * remaining + 0.5),
                                (int) ((start.bottom - end.bottom) * remaining + 0.5)));
            }
        }
        InsetsSnapshot current = builder.build();
        List states = Collections.singletonList(animationState);
        // The state is wrapped in an immutable single-element list for dispatch.
        InsetsUtils.dispatchOnProgress(this.view, current, states);
    }
}
