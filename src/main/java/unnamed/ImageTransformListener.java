/*
 * Keeps an ImageView's matrix transform in step with a pausing and resuming animator or
 * transition. The view tag under transition_image_transform is the shared state. A pause stores a
 * matrix there and jumps to endMatrix, and a resume from either listener reapplies the stored
 * matrix and clears the tag. transformPending records whether the animator has yet to run, so a
 * transition pause stores startMatrix only before any start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Matrix;
import android.widget.ImageView;

import app.backpack.mobile.standalone.R;

// ============================================================================
// ImageTransformListener — animates ImageView transforms during transitions
// ============================================================================

/**
 * Manages a matrix transformation animation for an {@link ImageView} transition.
 *
 * <p>Handles both {@link Animator.AnimatorListener} and {@link TransitionListener}
 * callbacks to coordinate the matrix animation with the transition lifecycle.
 */
public final class ImageTransformListener extends AnimatorListenerAdapter implements TransitionListener {
    public final ImageView imageView;
    public final Matrix startMatrix;
    public final Matrix endMatrix;
    /**
     * Starts true and becomes false on any start or forward end; a reversed end sets it true
     * again.
     */
    public boolean transformPending = true;

    public ImageTransformListener(ImageView imageView, Matrix startMatrix, Matrix endMatrix) {
        this.imageView = imageView;
        this.startMatrix = startMatrix;
        this.endMatrix = endMatrix;
    }

    // Animator.AnimatorListener
    @Override
    public void onAnimationStart(Animator animation) {
        transformPending = false;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        transformPending = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        transformPending = false;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // A reversed run ends at its start values, so the transform counts as pending again.
        transformPending = isReverse;
    }

    @Override
    public void onAnimationPause(Animator animation) {
        // Requires the animator to be an ObjectAnimator animating Matrix values, or the cast
        // fails.
        Matrix matrix = (Matrix) ((ObjectAnimator) animation).getAnimatedValue();
        imageView.setTag(R.id.transition_image_transform, matrix);
        imageView.animateTransform(endMatrix);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        Matrix matrix = (Matrix) imageView.getTag(R.id.transition_image_transform);
        // Resuming with no stored matrix, for example without a prior pause, leaves the view
        // unchanged.
        if (matrix != null) {
            imageView.animateTransform(matrix);
            imageView.setTag(R.id.transition_image_transform, null);
        }
    }

    // TransitionListener
    @Override
    public void onTransitionStart(Transition transition) {}

    @Override
    public void onTransitionEnd(Transition transition) {}

    @Override
    public void onTransitionCancel(Transition transition) {}

    @Override
    public void onTransitionPause(Transition transition) {
        // Once the animator has started, pausing the transition is left to the animator callbacks.
        if (transformPending) {
            imageView.setTag(R.id.transition_image_transform, startMatrix);
            imageView.animateTransform(endMatrix);
        }
    }

    @Override
    public void onTransitionResume(Transition transition) {
        Matrix matrix = (Matrix) imageView.getTag(R.id.transition_image_transform);
        if (matrix != null) {
            imageView.animateTransform(matrix);
            imageView.setTag(R.id.transition_image_transform, null);
        }
    }
}
