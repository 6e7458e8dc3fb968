/*
 * Stores every argument of one sheet render call so that invoke can repeat that call with a
 * Composer, with kind choosing which of four render functions runs. The constructors fill the same
 * generic slots, owner, arg2 to arg6 and content, with different types, and invoke casts each slot
 * back according to kind. Each branch passes key with its lowest bit set through
 * ComposeFlags.updateChangedFlags and forwards modifierFlags unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {
    public final byte kind;
    public final int key;
    public final Modifier state;
    public final Object owner;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    /**
     * Held as FunctionBase; the first and third constructors cast their Function1 to it, so a
     * Function1 that is not a FunctionBase throws ClassCastException at construction.
     */
    public final FunctionBase content;
    /**
     * The int passed to a constructor is narrowed to short, keeping only its low 16 bits.
     */
    public final short modifierFlags;
    public final boolean flag;

    /**
     * Always kind 2; arg5 holds the TweenSpec and arg6 the AnimationTarget, matching the casts in
     * the kind 2 branch.
     */
    public SheetContentLambda(Modifier state, SheetTransition owner, SlideSpec arg2, FadeSpec arg3, ScaleSpec arg4, TweenSpec arg5, boolean flag, AnimationTarget arg6, Function1 content, int key, int modifierFlags) {
        this.kind = 2;
        this.state = state;
        this.owner = owner;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.flag = flag;
        this.arg6 = arg6;
        this.content = (FunctionBase) content;
        this.key = key;
        this.modifierFlags = (short) modifierFlags;
    }

    /**
     * Only kinds 0 and 1 read owner as a Thunk, so this constructor serves those kinds; for kind 1
     * the Object slots must hold PrimaryActions, SecondaryActions and a ListProvider, and content
     * must also be a ComposableContent.
     */
    public SheetContentLambda(Thunk owner, Modifier state, boolean flag, SheetController arg2, Object arg3, Object arg4, SheetStyle arg5, Object arg6, SuspendFunction3 content, int key, int modifierFlags, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.content = content;
        this.key = key;
        this.modifierFlags = (short) modifierFlags;
    }

    /**
     * Always kind 3; here arg6 holds the SheetInsets and arg5 the AnimationTarget, the reverse of
     * the kind 2 layout, and the default branch of invoke reads them that way.
     */
    public SheetContentLambda(Modifier state, SheetTransition owner, SheetInsets arg6, OffsetSpec arg2, AlphaSpec arg3, SizeSpec arg4, boolean flag, AnimationTarget arg5, Function1 content, int key, int modifierFlags) {
        this.kind = 3;
        this.state = state;
        this.owner = owner;
        this.arg6 = arg6;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flag = flag;
        this.arg5 = arg5;
        this.content = (FunctionBase) content;
        this.key = key;
        this.modifierFlags = (short) modifierFlags;
    }

    @Override
    public final Object invoke(Object val, Object idk) {
        byte b = this.kind;
        final int key = this.key;
        final FunctionBase content = this.content;
        final Object arg5 = this.arg5;
        final Object arg4 = this.arg4;
        final Object arg3 = this.arg3;
        final Object arg2 = this.arg2;
        final Object arg6 = this.arg6;
        final Object owner = this.owner;
        // Each branch casts the same slots differently, so changing a constructor's parameter
        // order means changing its branch's casts to match.
        switch (b) {
            case 0: {
                Thunk thunk = (Thunk) owner;
                SheetController controller = (SheetController) arg2;
                SheetHeader header = (SheetHeader) arg3;
                SheetBody body = (SheetBody) arg4;
                SheetStyle style = (SheetStyle) arg5;
                SheetInsets insets = (SheetInsets) arg6;
                SuspendFunction3 lambda = (SuspendFunction3) content;
                Composer composer = (Composer) val;
                ((Integer) idk).getClass();
                // The Integer argument is only checked for null; the flags are rebuilt from the
                // stored key rather than taken from it.
                int flags = ComposeFlags.updateChangedFlags(key | 1);
                SheetContent.render(thunk, this.state, flag, controller, header, body, style, insets, lambda, composer, flags, this.modifierFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Thunk thunk = (Thunk) owner;
                SheetController controller = (SheetController) arg2;
                PrimaryActions primaryActions = (PrimaryActions) arg3;
                SecondaryActions secondaryActions = (SecondaryActions) arg4;
                SheetStyle style = (SheetStyle) arg5;
                ListProvider listProvider = (ListProvider) arg6;
                ComposableContent lambda = (ComposableContent) content;
                Composer composer = (Composer) val;
                ((Integer) idk).getClass();
                int flags = ComposeFlags.updateChangedFlags(key | 1);
                // Kind 1 differs from kind 0 only in its slot types and in calling
                // SheetScaffold.render instead of SheetContent.render.
                SheetScaffold.render(thunk, this.state, flag, controller, primaryActions, secondaryActions, style, listProvider, lambda, composer, flags, this.modifierFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                SheetTransition transition = (SheetTransition) owner;
                SlideSpec slide = (SlideSpec) arg2;
                FadeSpec fade = (FadeSpec) arg3;
                ScaleSpec scale = (ScaleSpec) arg4;
                TweenSpec tween = (TweenSpec) arg5;
                AnimationTarget target = (AnimationTarget) arg6;
                Function1 function = (Function1) content;
                Composer composer = (Composer) val;
                ((Integer) idk).getClass();
                int flags = ComposeFlags.updateChangedFlags(key | 1);
                AnimatedSheet.renderAnimated(this.state, transition, slide, fade, scale, tween, flag, target, function, composer, flags, this.modifierFlags);
                return Unit.INSTANCE;
            }
            // Reached by kind 3 and by any other kind not matched above.
            default: {
                SheetTransition transition = (SheetTransition) owner;
                SheetInsets insets = (SheetInsets) arg6;
                OffsetSpec offset = (OffsetSpec) arg2;
                AlphaSpec alpha = (AlphaSpec) arg3;
                SizeSpec size = (SizeSpec) arg4;
                AnimationTarget target = (AnimationTarget) arg5;
                Function1 function = (Function1) content;
                Composer composer = (Composer) val;
                ((Integer) idk).getClass();
                int flags = ComposeFlags.updateChangedFlags(key | 1);
                AnimatedSheet.renderTransition(this.state, transition, insets, offset, alpha, size, flag, target, function, composer, flags, this.modifierFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
