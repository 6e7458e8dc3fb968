/*
 * Drives a clear-text end icon on a text field; the icon is meant to show while the field or the
 * icon has focus and the field holds text. setUp builds a show set, made of a 0.8 to 1 animator
 * with emphasized timing and a 0 to 1 animator with linear timing played together, plus a 1 to 0
 * linear hide animator. animateIconVisibility switches between them. setUp must run before any
 * refresh or visibility change, since both animators are null until then. onEditTextAttached
 * supplies the edit text that the visibility check reads.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import app.backpack.mobile.standalone.R;

public final class ClearTextEndIconDelegate extends EndIconBehavior {
    public AnimatorSet animatorSet;
    public final int emphasizedDuration;
    public final TimeInterpolator emphasizedInterpolator;
    public final int linearDuration;
    public final TimeInterpolator linearInterpolator;
    public ValueAnimator hideAnimator;
    public EditText editText;
    public final DelegateClickListener clickListener = new DelegateClickListener(this, (byte) 0);
    public final DelegateFocusListener focusChangeListener = new DelegateFocusListener(this, (byte) 0);

    public ClearTextEndIconDelegate(com.google.android.material.textfield.a endLayout) {
        super(endLayout);
        // Both durations read the same attribute and differ only in the last argument: 100 for the
        // linear pair and 150 for the emphasized one.
        this.linearDuration = MotionDurations.resolve(endLayout.getContext(), R.attr.motionDurationShort3, 100);
        this.emphasizedDuration = MotionDurations.resolve(endLayout.getContext(), R.attr.motionDurationShort3, 150);
        this.linearInterpolator = MotionInterpolators.resolve(endLayout.getContext(), R.attr.motionEasingLinearInterpolator, AnimationInterpolators.LINEAR);
        this.emphasizedInterpolator = MotionInterpolators.resolve(endLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimationInterpolators.EMPHASIZED);
    }

    @Override
    public final void refreshIcon() {
        // Animates only while inputLayout.p is null; onVisibilityChanged covers the non-null case,
        // so each path acts on exactly one state.
        if (this.inputLayout.p != null) {
            return;
        }
        animateIconVisibility(shouldShowClearIcon());
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawableRes() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return this.focusChangeListener;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // Sets visibility at once, without animation, from the same focus and text check used on
        // refresh.
        this.endLayout.setEndIconVisible(shouldShowClearIcon());
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        if (this.inputLayout.p == null) {
            return;
        }
        animateIconVisibility(z);
    }

    @Override
    public final void setUp() {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        valueAnimatorOfFloat.setInterpolator(this.emphasizedInterpolator);
        valueAnimatorOfFloat.setDuration(this.emphasizedDuration);
        valueAnimatorOfFloat.addUpdateListener(new DelegateUpdateListener(this, (byte) 1));
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat2.setInterpolator(this.linearInterpolator);
        valueAnimatorOfFloat2.setDuration(this.linearDuration);
        valueAnimatorOfFloat2.addUpdateListener(new DelegateUpdateListener(this, (byte) 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        animatorSet.playTogether(valueAnimatorOfFloat, valueAnimatorOfFloat2);
        this.animatorSet.addListener(new DelegateAnimatorListener(this, (byte) 0));
        ValueAnimator valueAnimatorOfFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat3.setInterpolator(this.linearInterpolator);
        valueAnimatorOfFloat3.setDuration(this.linearDuration);
        valueAnimatorOfFloat3.addUpdateListener(new DelegateUpdateListener(this, (byte) 0));
        this.hideAnimator = valueAnimatorOfFloat3;
        valueAnimatorOfFloat3.addListener(new DelegateAnimatorListener(this, (byte) 1));
    }

    @Override
    public final void tearDown() {
        EditText editText = this.editText;
        if (editText != null) {
            // The teardown work is posted to the edit text's message queue instead of running
            // inline, and it is skipped if no edit text was ever attached.
            editText.post(new PostedAction(this, (byte) 23));
        }
    }

    public final void animateIconVisibility(boolean z) {
        // z2 is true when inputLayout.c() already matches the requested visibility; in that case
        // the started animation is ended at once, jumping to its final values instead of playing.
        boolean z2 = this.inputLayout.c() == z;
        AnimatorSet animatorSet = this.animatorSet;
        if (z) {
            // A show request while the show set is still running is ignored, so the set is never
            // restarted midway.
            if (!animatorSet.isRunning()) {
                // The hide animator is cancelled first so that the two never run at the same time.
                this.hideAnimator.cancel();
                this.animatorSet.start();
                if (z2) {
                    this.animatorSet.end();
                    return;
                }
                return;
            }
            return;
        }
        // Hiding always cancels the show set and restarts the hide animator, even if it is already
        // running.
        animatorSet.cancel();
        this.hideAnimator.start();
        if (z2) {
            this.hideAnimator.end();
        }
    }

    public final boolean shouldShowClearIcon() {
        EditText editText = this.editText;
        // For example, a focused field holding "a" gives true, an unfocused field and icon give
        // false even with text, and no attached edit text gives false.
        return editText != null && (editText.hasFocus() || this.iconView.hasFocus()) && this.editText.getText().length() > 0;
    }
}
