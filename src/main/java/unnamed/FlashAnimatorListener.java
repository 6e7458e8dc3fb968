/*
 * Animator listener whose kind chooses both the target and the reaction. Kind 0 sends a
 * momentum-end scroll event on end or cancel and then detaches itself. Kind 1 keeps a scroll
 * view's canceled and finished flags through start, cancel and end and sends a scroll event. Any
 * other kind runs a flash-done callback when the animation ends. The target is cast per kind, so
 * it must match.
 */
package unnamed;

import android.animation.Animator;
import android.widget.FrameLayout;

import androidx.camera.core.Logger;

public final class FlashAnimatorListener implements Animator.AnimatorListener {
    public final byte kind;
    public final Object target;

    public FlashAnimatorListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreStart(Animator animator) {
    }

    private final void ignoreRepeat(Animator animator) {
    }

    private final void ignoreCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                ScrollUtils.dispatchScrollEvent((FrameLayout) this.target, ScrollEvent.MOMENTUM_END, 0.0f, 0.0f, false);
                // On Android, cancel() is followed by onAnimationEnd, so detaching here keeps
                // momentum-end from being sent twice.
                animator.removeListener(this);
                return;
            case 1:
                FrameLayout target = (FrameLayout) this.target;
                ((ScrollViewHolder) target).getReactScrollViewScrollState().canceled = true;
                ScrollUtils.syncScrollState(target);
                ScrollUtils.dispatchScrollEvent(target, ScrollEvent.SCROLL, 0.0f, 0.0f, true);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ScrollUtils.dispatchScrollEvent((FrameLayout) this.target, ScrollEvent.MOMENTUM_END, 0.0f, 0.0f, false);
                animator.removeListener(this);
                return;
            case 1:
                FrameLayout target = (FrameLayout) this.target;
                ((ScrollViewHolder) target).getReactScrollViewScrollState().finished = true;
                ScrollUtils.syncScrollState(target);
                // On end, the view is finished before the scroll event goes out.
                ScrollUtils.finishScroll(target);
                ScrollUtils.dispatchScrollEvent(target, ScrollEvent.SCROLL, 0.0f, 0.0f, true);
                return;
            default:
                Logger.d("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
                ((FlashDoneCallback) this.target).run();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
            default:
                return;
            case 1:
                // Start clears both flags, so a new run is not treated as already canceled or
                // finished.
                ScrollViewScrollState reactScrollViewScrollState = ((ScrollViewHolder) ((FrameLayout) this.target)).getReactScrollViewScrollState();
                reactScrollViewScrollState.canceled = false;
                reactScrollViewScrollState.finished = false;
                return;
        }
    }
}
