package unnamed;

import android.animation.Animator;

/** Holds the animation running now, if any. */
public final class Animator2 {
    public Animator animation;
}
