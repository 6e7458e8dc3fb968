/*
 * Cancels the given animator, stopping it at its current value.
 */
package unnamed;

import android.animation.Animator;

public final class AnimationControl {
    public static void cancel(Animator animation) {
        animation.cancel();
    }
}
