/*
 * Restart callback for ScreenContent.Content. It keeps every argument of one call and, when
 * invoked with a composer, calls Content again with those same values. The fields are set only in
 * the constructor, so each invocation repeats the same inputs; only the composer and the adjusted
 * flags word can differ between runs. The Integer second argument is used for nothing beyond its
 * type check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final ru8 modifier;
    public final Function2 content;
    public final ButtonState state;
    public final ag5 onDismiss;
    public final ag5 onConfirm;
    public final Function1 onValueChange;
    public final Function1 onSelect;
    public final ag5 onCancel;
    public final ResultCallback shape;
    public final ContentSlot colors;
    public final ShapeSpec typography;
    public final ag5 onBack;
    public final ag5 onNext;
    public final ag5 onSkip;
    public final ag5 onRetry;
    public final Function1 onProgress;
    public final Function1 onError;
    public final ag5 onDone;
    /**
     * flags and changed are the original call's two change words: flags is adjusted before it is
     * passed back, and changed is passed back as stored.
     */
    public final int flags;
    public final int changed;

    public ComposeInvoker(ru8 modifier, Function2 content, ButtonState state, ag5 onDismiss, ag5 onConfirm, Function1 onValueChange, Function1 onSelect, ag5 onCancel, ResultCallback shape, ContentSlot colors, ShapeSpec typography, ag5 onBack, ag5 onNext, ag5 onSkip, ag5 onRetry, Function1 onProgress, Function1 onError, ag5 onDone, int flags, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.state = state;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onValueChange = onValueChange;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
        this.onProgress = onProgress;
        this.onError = onError;
        this.onDone = onDone;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an hi5 and the second an Integer; the cast followed by
        // getClass() throws if obj2 is null or of another type.
        hi5 composer = (hi5) obj;
        ((Integer) obj2).getClass();
        // Re-runs the screen with the change flags marked as forced.
        int updatedFlags = t4h.h(this.flags | 1);
        ScreenContent.Content(this.modifier, this.content, this.state, this.onDismiss, this.onConfirm, this.onValueChange, this.onSelect, this.onCancel, this.shape, this.colors, this.typography, this.onBack, this.onNext, this.onSkip, this.onRetry, this.onProgress, this.onError, this.onDone, composer, updatedFlags, this.changed);
        // Content's side effects are the only output; the value returned is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
