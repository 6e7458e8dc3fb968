/*
 * One animator listener whose behaviour on each callback is chosen by variant, with primary and
 * secondary cast to different types in each case. Variant 0 tracks running animators in
 * secondary's mCurrentAnimators, and 1 forwards the end and then scales the view back to full
 * size. Variant 2 clears a HybridCover's scvhAnimator, 3 removes a finished view, and 4 forwards
 * start, cancel and end to AnimationCallbacks. Any other value completes an inset animation on
 * end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.margelo.nitro.cover.HybridCover;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final int variant;

    public final Object secondary;
    public final Object primary;

    public MultiAnimatorListener(int variant, Object secondary, Object primary) {
        this.variant = variant;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Stores the same fields as the other constructor with primary passed first; the boolean is
     * ignored and only gives a distinct signature.
     */
    public MultiAnimatorListener(Object primary, int variant, Object secondary, boolean unused) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.variant) {
            case 2:
                HybridCover hybridCover = (HybridCover) this.primary;
                // The identity check leaves scvhAnimator alone when it already points to a newer
                // animator.
                if (hybridCover.scvhAnimator == ((ValueAnimator) this.secondary)) {
                    hybridCover.scvhAnimator = null;
                }
                return;
            case 4:
                ((AnimationCallbacks) this.primary).onAnimationCancel();
                return;
            default:
                // Variants 0, 1 and 3 reach this and do nothing on cancel; Android still calls
                // onAnimationEnd after a cancel, where their cleanup runs.
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ViewGroup viewGroup = null;
        switch (this.variant) {
            case 0:
                ((v00) this.primary).remove(animator);
                ((ryc) this.secondary).mCurrentAnimators.remove(animator);
                return;
            case 1:
                ((EndListener) this.primary).onAnimationEnd(animator);
                ScaledViewHolder holder = (ScaledViewHolder) this.secondary;
                // Returns the view to scale 1 over 100 ms after the forwarded end callback has
                // run.
                holder.view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                return;
            case 2:
                HybridCover hybridCover = (HybridCover) this.primary;
                if (hybridCover.scvhAnimator == ((ValueAnimator) this.secondary)) {
                    hybridCover.scvhAnimator = null;
                }
                return;
            case 3:
                View view = (View) this.primary;
                // Drops the view's animate listener so this listener is not called for later
                // animations of the same view.
                view.animate().setListener(null);
                HybridCover hybridCover2 = (HybridCover) this.secondary;
                // A view that is still the current cover is removed through
                // removeCoverImmediately. Otherwise it is only detached from its parent, and a
                // view with no ViewGroup parent is left in place.
                if (hybridCover2.coverView == view) {
                    hybridCover2.removeCoverImmediately();
                    return;
                }
                ViewParent parent2 = view.getParent();
                if (parent2 instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent2;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                    return;
                }
                return;
            case 4:
                ((AnimationCallbacks) this.primary).onAnimationEnd();
                return;
            default:
                AnimationState animationState = (AnimationState) this.primary;
                // Fraction is forced to 1 before dispatching so end handlers see the animation as
                // complete.
                animationState.impl.setFraction(1.0f);
                View view2 = (View) this.secondary;
                InsetsUtils.dispatchOnEnd(view2, animationState);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.variant) {
            case 0:
                ((ryc) this.secondary).mCurrentAnimators.add(animator);
                return;
            case 4:
                ((AnimationCallbacks) this.primary).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
