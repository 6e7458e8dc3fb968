/*
 * Maps one invoke(p1, p2) call onto one of 29 bodies picked by the byte $kind, reading its two
 * captured values from first and second and casting them to whatever that body needs. Most bodies
 * take a Composer and an int flag word. They use its low bits to choose between calling
 * composer.S() and doing the work, and the work is either a renderer call or a layout node emitted
 * through the ComposeNodeOps setters. Kinds 2, 4 and 21 are plain callbacks and kind 10 is a
 * comparison, so none of them touch a Composer. Every body returns Unit except kind 10, which
 * returns a Boolean. Casts are only checked when they run, so whoever builds an instance must pair
 * each kind with captured values of the exact types its body casts to, or invoke fails with
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.layout.FillElement;

import app.backpack.mobile.standalone.R;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.models.CountryAreaCode;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.post.IntercomPostActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda whose body is selected by {@code $kind}; most kinds emit composable content.
 */
public final class ComposeBlockLambda implements Function2 {

    /**
     * Chooses the body in invoke: 0 to 28 each have their own case, and any other byte, negatives
     * included, runs the default retry-sheet body.
     */
    public final byte $kind;
    /**
     * First captured value; its type depends on $kind, for example a ContentSlot in kind 0 and a
     * CallbackStore in kind 2.
     */
    public final Object first;
    /**
     * Second captured value, cast per kind, for example the String key in kind 0 and the Function1
     * callback in kind 2.
     */
    public final Object second;

    /**
     * Takes its two values in reverse order: obj becomes second and obj2 becomes first, so callers
     * must pass them swapped relative to the four-argument constructor.
     */
    public ComposeBlockLambda(Object obj, Object obj2, byte b) {
        this.$kind = b;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Stores first and second as given; the boolean only tells this overload apart from the
     * three-argument one by signature and is never read.
     */
    public ComposeBlockLambda(byte kind, Object first, Object second, boolean unused) {
        this.$kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Reads first and second into locals once, then switches on $kind; every case ends in its own
     * return, so no case falls through into the next.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only kind 10 assigns shouldExecute, and it returns right after, so every other case sees
        // it as true; shouldExecute2 is always false.
        boolean shouldExecute = true;
        boolean shouldExecute2 = false;
        Unit unit = Unit.INSTANCE;
        ColorPalette colorPalette = ColorPalette.a;
        // Marker compared by identity against what composer.M() returns: when M hands back this
        // exact object, the case builds a fresh callback and passes it to k0.
        TaggedHandler taggedHandler = ComposerEmpty.a;
        Object first = this.first;
        Object second = this.second;
        switch (this.$kind) {
            // Kind 0: first is a ContentSlot and second a String; emits one node aligned TOP_LEFT
            // whose modifier carries a ContentWriter built from the string, then runs the slot
            // inside it.
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                String str = (String) second;
                // P gets bit 0 of the flag word and whether bits 0-1 differ from 2: flags 2 give
                // P(0, false), flags 3 give P(1, true), and flags 6 give P(0, false) again since 6
                // & 3 is 2. When P returns false the case only calls S.
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // The ContentWriter (tag 1) is rebuilt only when f reports the string changed
                    // or M still returns the marker; otherwise the object M returned is reused, so
                    // the modifier keeps the same callback instance across calls with the same
                    // string.
                    boolean changed = composer.f(str);
                    Object remembered = composer.M();
                    if (changed || remembered == taggedHandler) {
                        remembered = new ContentWriter(str, (byte) 1);
                        composer.k0(remembered);
                    }
                    Modifier modifier = PresetFactory.b(colorPalette, false, (Function1) remembered);
                    ContentSlot contentSlot = (ContentSlot) first;
                    Alignment alignment = AlignmentProvider.c(MultiRole.TOP_LEFT, false);
                    // Long.hashCode folds the long T into an int as high word XOR low word; a T of
                    // 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.T);
                    CompositionContext context = composer.l();
                    Modifier materialized = ModifierComposer.d(composer, modifier);
                    // getClass here throws NullPointerException when ComposeNodes.k0 is null and
                    // has no other effect.
                    ComposeNodes.k0.getClass();
                    ConstructorLambda constructorLambda = ComposeNodeOps.b;
                    composer.d0();
                    // The S flag picks between k with the node constructor and n0. Both paths run
                    // after d0 and before the setters, which then apply alignment, context, hash
                    // and modifier in that order.
                    if (composer.S) {
                        composer.k(constructorLambda);
                    } else {
                        composer.n0();
                    }
                    ComposerSetters.e(composer, alignment, ComposeNodeOps.f);
                    ComposerSetters.e(composer, context, ComposeNodeOps.e);
                    ComposeKey composeKey = ComposeNodeOps.g;
                    // The hash goes through FloatMath.r only when S is set or M returns something
                    // not equal to the boxed hash, so an unchanged hash skips that call.
                    if (composer.S || !FlowEquality.d(composer.M(), Integer.valueOf(hashCode))) {
                        FloatMath.r(hashCode, composer, hashCode, composeKey);
                    }
                    ComposerSetters.e(composer, materialized, ComposeNodeOps.d);
                    // Runs the slot through ComposerUtils.s with a trailing true, where kinds 1,
                    // 3, 22 and 23 instead invoke the slot themselves and then call p(true).
                    ComposerUtils.s(0, contentSlot, composer, true);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Kind 1: the b value of the PaddingSource in second feeds PresetBuilder.f and first
            // is the ContentSlot; emits a node laid out by the SpecCache result for TOP_EDGE and
            // runs the slot with 6.
            case 1: {
                Composer composer = (Composer) p1;
                // Skips to S only when bits 0-1 equal 2 and B returns true; flags 2 with B false,
                // or any flags whose low bits are not 2, do the full work.
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    Modifier modifier = PresetBuilder.f(colorPalette, ((PaddingSource) second).b);
                    ContentSlot contentSlot = (ContentSlot) first;
                    SpecResult spec = SpecCache.a(SpecDefaults.c, MultiRole.TOP_EDGE, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    CompositionContext context = composer.l();
                    Modifier materialized = ModifierComposer.d(composer, modifier);
                    ComposeNodes.k0.getClass();
                    ConstructorLambda constructorLambda = ComposeNodeOps.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructorLambda);
                    } else {
                        composer.n0();
                    }
                    ComposerSetters.e(composer, spec, ComposeNodeOps.f);
                    ComposerSetters.e(composer, context, ComposeNodeOps.e);
                    // Unlike kinds 0, 3 and 22, the hash is set unconditionally here and
                    // ComposerSetters.d is also called with h; kind 23 repeats this exact
                    // sequence.
                    ComposerSetters.e(composer, Integer.valueOf(hashCode), ComposeNodeOps.g);
                    ComposerSetters.d(composer, ComposeNodeOps.h);
                    ComposerSetters.e(composer, materialized, ComposeNodeOps.d);
                    contentSlot.invoke(composer, Integer.valueOf(6));
                    composer.p(true);
                }
                return unit;
            }
            case 2: {
                // Kind 2 needs no Composer: p1 is a String, p2 an Integer, first a CallbackStore
                // and second a Function1 that receives one CallbackPayload built from all three
                // with tag 0.
                String str = (String) p1;
                Integer num = (Integer) p2;
                // A null string throws NullPointerException here before the callback runs; a null
                // Integer is not checked and goes into the payload as it is.
                str.getClass();
                ((Function1) second).invoke(new CallbackPayload(str, (CallbackStore) first, num, (byte) 0));
                return unit;
            }
            // Kind 3: the ValueState in second is applied through PresetBuilder.f on top of a size
            // modifier built from SizeModifiers.c and d; first is a SuspendFunction3 called with
            // ProgressLabels.a, the composer and 6.
            case 3: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // Same P test as kind 0, written with shouldExecute and shouldExecute2, which are
                // true and false on this path.
                if (composer.P(intValue & 1, (intValue & 3) != 2 ? shouldExecute : shouldExecute2)) {
                    Modifier modifier = PresetBuilder.f(androidx.compose.foundation.layout.b.a(colorPalette, SizeModifiers.c, SizeModifiers.d), (ValueState) second);
                    RoleAlignment roleAlignment = MultiRole.l;
                    SuspendFunction3 suspendFunction3 = (SuspendFunction3) first;
                    // The painter from ProgressPainters.a takes the place of the alignment that
                    // kinds 0 and 22 set through ComposeNodeOps.f.
                    ProgressPainter painter = ProgressPainters.a(SpecDefaults.d, roleAlignment, composer, 54);
                    int hashCode = Long.hashCode(composer.T);
                    CompositionContext context = composer.l();
                    Modifier materialized = ModifierComposer.d(composer, modifier);
                    ComposeNodes.k0.getClass();
                    ConstructorLambda constructorLambda = ComposeNodeOps.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructorLambda);
                    } else {
                        composer.n0();
                    }
                    ComposerSetters.e(composer, painter, ComposeNodeOps.f);
                    ComposerSetters.e(composer, context, ComposeNodeOps.e);
                    ComposeKey composeKey = ComposeNodeOps.g;
                    if (composer.S || !FlowEquality.d(composer.M(), Integer.valueOf(hashCode))) {
                        FloatMath.r(hashCode, composer, hashCode, composeKey);
                    }
                    ComposerSetters.e(composer, materialized, ComposeNodeOps.d);
                    suspendFunction3.invoke(ProgressLabels.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 4: {
                // Kind 4: forwards the View, first and p2 to the ViewBinder in second; a null View
                // throws at getClass before the binder runs.
                View view = (View) p1;
                view.getClass();
                ((ViewBinder) second).invoke(view, first, p2);
                return unit;
            }
            case 5: {
                // Kind 5: wraps a PartSection over the Part in first (tag 1) into a composable
                // lambda with a fixed key and hands it, with the ScaffoldState in second, to
                // ContainerLayout.a.
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    ContainerLayout.a((ScaffoldState) second, ComposableLambdaFactory.e(1854253020, new PartSection((Part) first, (byte) 1), composer), composer, 48);
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    // The text is the a field of a ConversationState only when second is one; any
                    // other ContentSource, and also null because instanceof is false for null,
                    // yields an empty string.
                    ContentSource contentSource = (ContentSource) second;
                    TextRenderer.a(null, contentSource instanceof ConversationState ? ((ConversationState) contentSource).a : "", null, null, null, (Thunk) first, null, false, 0L, 0L, 0L, null, null, composer, 0, 0, 8157);
                }
                return unit;
            }
            // Kind 7: first and second are both Strings; renders second through
            // TextFieldRenderer.b with a modifier holding a TextFieldCallback built from both
            // strings.
            case 7: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                String str = (String) first;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    String text = (String) second;
                    // Uses the non-short-circuit | so f runs for both strings on every pass; with
                    // || the second f call would be skipped whenever the first one reports a
                    // change.
                    boolean changed = composer.f(text) | composer.f(str);
                    Object remembered = composer.M();
                    if (changed || remembered == taggedHandler) {
                        remembered = new TextFieldCallback(text, str, (byte) 0);
                        composer.k0(remembered);
                    }
                    TextFieldRenderer.b(text, PresetFactory.b(colorPalette, false, (Function1) remembered), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // Kind 8: when P passes, calls SearchRenderer.a with the SearchState in first and
                // the String in second.
                if (composer.P(intValue & 1, (intValue & 3) != 2 ? shouldExecute : shouldExecute2)) {
                    SearchRenderer.a((SearchState) first, (String) second, null, 0L, composer, 0, 12);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Kind 9 keeps kind 0's reuse rule but builds a ContentWriter with tag 10 and renders
            // the text directly, passing the f field of the SizeHolder in first as the third
            // argument.
            case 9: {
                String str = (String) second;
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.f(str);
                    Object remembered = composer.M();
                    if (changed || remembered == taggedHandler) {
                        remembered = new ContentWriter(str, (byte) 10);
                        composer.k0(remembered);
                    }
                    TextFieldRenderer.b(str, PresetFactory.b(colorPalette, false, (Function1) remembered), ((SizeHolder) first).f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262136);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Kind 10 returns true only when p1 equals second and p2 equals first under
            // FlowEquality.d, and a mismatch on either side gives false. The pairing is crossed:
            // first is compared with p2, not with p1.
            case 10: {
                Coordinates expected = (Coordinates) second;
                Coordinates expected2 = (Coordinates) first;
                Point point = (Point) p1;
                Point point2 = (Point) p2;
                if (!FlowEquality.d(point, expected) || !FlowEquality.d(point2, expected2)) {
                    shouldExecute = false;
                }
                return shouldExecute;
            }
            case 11: {
                // Kind 11: calls the g function of the ConnectionRenderer in second with the
                // ConnectionEvent in first, the composer and 0.
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    ((ConnectionRenderer) second).g.invoke((ConnectionEvent) first, composer, Integer.valueOf(0));
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    // The Thunk in second is wrapped in a new ActionHandler on every pass rather
                    // than through the M/k0 reuse path, and that handler goes with the Block in
                    // first to BlockRenderer.c.
                    ActionHandler actionHandler = new ActionHandler((Thunk) second);
                    WeakHashMap views = ViewStore.w;
                    // The modifier stacks insets taken from DensityProvider.a(composer).l, then
                    // PresetBuilder.g with BlockRenderer.i, then the fill element b.c chained on
                    // with d.
                    Modifier modifier = PresetBuilder.g(InsetModifiers.b(colorPalette, DensityProvider.a(composer).l), BlockRenderer.i).d(androidx.compose.foundation.layout.b.c);
                    BlockRenderer.c((Block) first, modifier, actionHandler, null, composer, 0, 8);
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    // Kind 13: when ApiResults.c accepts the ApiResult in second, the sheet gets a
                    // retry action bound to onRetryOpen of the ChatScopeHolder in first; otherwise
                    // it gets SheetContentEmpty. Kind 15 and the default body repeat this with
                    // other holders and renderers.
                    FillElement fillElement = androidx.compose.foundation.layout.b.c;
                    composer.Z(919854477);
                    SheetContent sheetContent;
                    if (ApiResults.c((ApiResult) second)) {
                        ChatScopeHolder holder = (ChatScopeHolder) first;
                        composer.Z(919857291);
                        // The retry reference (tag 10) is rebuilt only when h reports the holder
                        // changed or M returns the marker, so the same reference instance is
                        // passed while the holder stays the same.
                        boolean changed = composer.h(holder);
                        Object remembered = composer.M();
                        if (changed || remembered == taggedHandler) {
                            remembered = new RetryReference(0, holder, ChatScopeHolder.class, "onRetryOpen", "onRetryOpen()V", 0, (byte) 10);
                            composer.k0(remembered);
                        }
                        ReferenceFunction reference = (ReferenceFunction) remembered;
                        // This p(false) closes the inner Z group opened just above. The outer
                        // group from the first Z is closed after the if/else, so both branches
                        // pass through it exactly once.
                        composer.p(false);
                        Thunk onRetry = (Thunk) reference;
                        sheetContent = new SheetContentWithAction(0, null, onRetry, 15);
                    } else {
                        sheetContent = new SheetContentEmpty(0, 7, null);
                    }
                    composer.p(false);
                    SheetRenderer.a(sheetContent, fillElement, composer, 48);
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                StateSetter stateSetter = (StateSetter) second;
                ValueHolder textState = (TextStateHolder) first;
                // Kind 14: an empty string in the TextStateHolder in first emits nothing at all. A
                // string of length 1 or more shows SaveButton.b with a StateAction (tag 16) over
                // the StateSetter in second and the text state.
                if ((intValue & 3) == 2 && composer.B()) {
                    composer.S();
                } else if (((String) textState.getValue()).length() > 0) {
                    composer.Z(215647391);
                    // Only the setter is checked with h; the text state is captured too, but a
                    // change to it alone keeps the old StateAction.
                    boolean changed = composer.h(stateSetter);
                    Object remembered = composer.M();
                    if (changed || remembered == taggedHandler) {
                        remembered = new StateAction(stateSetter, textState, (byte) 16);
                        composer.k0(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    composer.p(false);
                    SaveButton.b(onClick, null, false, null, null, ButtonDefaults.b, composer, 1572864, 62);
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    FillElement fillElement = androidx.compose.foundation.layout.b.c;
                    composer.Z(1816921353);
                    SheetContent sheetContent;
                    // Same choice as kind 13, with a ConversationStateStore in first, retry
                    // reference tag 14 and ConversationSheet.a as the renderer.
                    if (ApiResults.c((ApiResult) second)) {
                        ConversationStateStore store = (ConversationStateStore) first;
                        composer.Z(1816924167);
                        boolean changed = composer.h(store);
                        Object remembered = composer.M();
                        if (changed || remembered == taggedHandler) {
                            remembered = new RetryReference(0, store, ConversationStateStore.class, "onRetryOpen", "onRetryOpen()V", 0, (byte) 14);
                            composer.k0(remembered);
                        }
                        ReferenceFunction reference = (ReferenceFunction) remembered;
                        composer.p(false);
                        Thunk onRetry = (Thunk) reference;
                        sheetContent = new SheetContentWithAction(0, null, onRetry, 15);
                    } else {
                        sheetContent = new SheetContentEmpty(0, 7, null);
                    }
                    composer.p(false);
                    ConversationSheet.a(sheetContent, fillElement, composer, 48);
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    Thunk thunk = (Thunk) second;
                    Function1 function = (Function1) first;
                    // The LambdaFunction (tag 28) has no key check: it is built only when M
                    // returns the marker and is reused otherwise, so changes to thunk or function
                    // never replace it.
                    composer.Z(-1252036924);
                    Object remembered = composer.M();
                    if (remembered == taggedHandler) {
                        remembered = new LambdaFunction((byte) 28);
                        composer.k0(remembered);
                    }
                    Function1 function2 = (Function1) remembered;
                    composer.p(false);
                    ListenerBinder.a(thunk, function, function2, composer, 384);
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // Kind 17: second is the IntercomPostActivity and first an ActionSource. Registers
                // an effect keyed by an empty string, then lays out a SurfaceRow whose three slots
                // are composable lambdas built around the Part returned by J().
                IntercomPostActivity intercomPostActivity = (IntercomPostActivity) second;
                if ((intValue & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    composer.Z(-333903347);
                    // The SuspendLambdaDispatch (tag 10) is rebuilt only when h reports a
                    // different activity or M returns the marker.
                    boolean changed = composer.h(intercomPostActivity);
                    Object remembered = composer.M();
                    if (changed || remembered == taggedHandler) {
                        remembered = new SuspendLambdaDispatch(intercomPostActivity, null, (byte) 10);
                        composer.k0(remembered);
                    }
                    Function2 effect = (Function2) remembered;
                    composer.p(false);
                    TextEmitter.d(composer, "", effect);
                    int ignored = IntercomPostActivity.l;
                    // J() is called once and the same Part goes to all three lambdas, so they
                    // share one value for this pass.
                    Part part = intercomPostActivity.J();
                    long color = ColorValue.b;
                    SurfaceRow.a(null, ComposableLambdaFactory.e(-2005201696, new ProcessorPair(part, intercomPostActivity), composer),
                            ComposableLambdaFactory.e(1401728063, new ProcessorPair(intercomPostActivity, part), composer), null, null, 0, color, 0L, null,
                            ComposableLambdaFactory.e(-76912331, new SheetItemCallback((ActionSource) first, part, (byte) 9), composer), composer, 806879664, 441);
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Kind 18: passes the j field of the ItemHolder in second and the ContentSlot
                    // in first to TextFieldRenderer.a.
                    TextFieldRenderer.a(((ItemHolder) second).j, (ContentSlot) first, composer, 0);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    // Kind 19: hands the SectionModel in second and the ContentSlot in first to
                    // SectionRenderer.e.
                    SectionRenderer.e((SectionModel) second, (ContentSlot) first, composer, 0);
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // Kind 20: the renderer comes from the event itself. Its b field is cast to
                // TypedRenderer, and that renderer's f is called with the ChatEvent in first, the
                // same event, the composer and 0; a b of any other type throws ClassCastException.
                ConnectionEvent connectionEvent = (ConnectionEvent) second;
                if ((intValue & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    ((TypedRenderer) connectionEvent.b).f.invoke((ChatEvent) first, connectionEvent, composer, Integer.valueOf(0));
                }
                return unit;
            }
            case 21: {
                Object[] objArr = (Object[]) p1;
                Object valueArg = p2;
                // Both arguments are checked through getClass, so a null in either one throws
                // NullPointerException before any handler runs.
                objArr.getClass();
                valueArg.getClass();
                String value = (String) valueArg;
                // Each EventHandler in the registry's j list is called in list order with the
                // EventContext in first and the same value; an empty list does nothing.
                for (EventHandler eventHandler : (ArrayList<EventHandler>) ((HandlerRegistry) second).j) {
                    eventHandler.a((EventContext) first, value);
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // Kind 22 emits the same TOP_LEFT node as kind 0, but with colorPalette as the
                // bare modifier and no remembered callback, then calls the ContentSlot in first
                // with the ContentModel in second and 6.
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ContentSlot contentSlot = (ContentSlot) first;
                    ContentModel contentModel = (ContentModel) second;
                    Alignment alignment = AlignmentProvider.c(MultiRole.TOP_LEFT, false);
                    int hashCode = Long.hashCode(composer.T);
                    CompositionContext context = composer.l();
                    Modifier materialized = ModifierComposer.d(composer, colorPalette);
                    ComposeNodes.k0.getClass();
                    ConstructorLambda constructorLambda = ComposeNodeOps.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructorLambda);
                    } else {
                        composer.n0();
                    }
                    ComposerSetters.e(composer, alignment, ComposeNodeOps.f);
                    ComposerSetters.e(composer, context, ComposeNodeOps.e);
                    ComposeKey composeKey = ComposeNodeOps.g;
                    if (composer.S || !FlowEquality.d(composer.M(), Integer.valueOf(hashCode))) {
                        FloatMath.r(hashCode, composer, hashCode, composeKey);
                    }
                    ComposerSetters.e(composer, materialized, ComposeNodeOps.d);
                    contentSlot.invoke(contentModel, composer, Integer.valueOf(6));
                    composer.p(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    Modifier modifier = PresetBuilder.f(colorPalette, ((ItemSource) second).a.b);
                    // A new CircularStroke of 16.0f with an Assertions object (tag 15) is built on
                    // every pass rather than through the M/k0 reuse path, and SpecCache.a receives
                    // it with flag 6.
                    CircularStroke circularStroke = new CircularStroke(16.0f, true, new Assertions((byte) 15));
                    ContentSlot contentSlot = (ContentSlot) first;
                    SpecResult spec = SpecCache.a(circularStroke, MultiRole.TOP_EDGE, composer, 6);
                    int hashCode = Long.hashCode(composer.T);
                    CompositionContext context = composer.l();
                    Modifier materialized = ModifierComposer.d(composer, modifier);
                    ComposeNodes.k0.getClass();
                    ConstructorLambda constructorLambda = ComposeNodeOps.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructorLambda);
                    } else {
                        composer.n0();
                    }
                    ComposerSetters.e(composer, spec, ComposeNodeOps.f);
                    ComposerSetters.e(composer, context, ComposeNodeOps.e);
                    ComposerSetters.e(composer, Integer.valueOf(hashCode), ComposeNodeOps.g);
                    ComposerSetters.d(composer, ComposeNodeOps.h);
                    ComposerSetters.e(composer, materialized, ComposeNodeOps.d);
                    // The slot is called with 0 here, where kind 1 passes 6.
                    contentSlot.invoke(composer, Integer.valueOf(0));
                    composer.p(true);
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ContentSlot contentSlot = (ContentSlot) first;
                    InputValue inputValue = (InputValue) second;
                    // A null InputValue throws at getClass before the slot in first is called with
                    // it.
                    inputValue.getClass();
                    contentSlot.invoke(inputValue, composer, Integer.valueOf(0));
                } else {
                    composer.S();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    // Kind 25: builds a width modifier from WidthModifiers.b and calls
                    // TicketSection.a with the result of b() on the TicketRef in second and the
                    // Thunk in first.
                    Modifier modifier = WidthModifiers.f(colorPalette, WidthModifiers.b);
                    TicketSection.a(((TicketRef) second).b(), (Thunk) first, modifier, composer, 0);
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    RenderContext renderContext = (RenderContext) second;
                    CountryAreaCode countryAreaCode = (CountryAreaCode) first;
                    countryAreaCode.getClass();
                    // The placeholder depends only on the render type. Email gives a fixed sample
                    // address, and phone gives a sample number prefixed with + and the dial code,
                    // so a dial code of 44 yields +44 123 456 7890. Any other type leaves the
                    // string empty.
                    String renderType = renderContext.a.getRenderType();
                    String placeholder = "";
                    if (FlowEquality.d(renderType, "email")) {
                        placeholder = "email@domain.com";
                    } else if (FlowEquality.d(renderType, "phone")) {
                        // equals rather than identity is used, so any code equal to
                        // CountryAreaCode.UNKNOWN takes the fixed +1 form.
                        if (countryAreaCode.equals(CountryAreaCode.UNKNOWN)) {
                            placeholder = "+1 123 456 7890";
                        } else {
                            placeholder = "+" + countryAreaCode.getDialCode() + " 123 456 7890";
                        }
                    }
                    composer.Z(159743073);
                    // The color scheme is read between Z and p(false), and its h.b color becomes
                    // the text color argument.
                    ColorScheme colorScheme = (ColorScheme) composer.j(LocalColorScheme.a);
                    composer.p(false);
                    TextFieldRenderer.b(placeholder, null, colorScheme.h.b, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // Kind 27: when P passes, the ContentSlot in first is called with the ItemPayload
                // in second and 6.
                if (composer.P(intValue & 1, (intValue & 3) != 2 ? shouldExecute : shouldExecute2)) {
                    ((ContentSlot) first).invoke((ItemPayload) second, composer, Integer.valueOf(6));
                } else {
                    composer.S();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    // The title is the a field of a TextItem only when second is a TextItem with a
                    // non-null a; any other BaseItem, or a null a, gives an empty title.
                    BaseItem baseItem = (BaseItem) second;
                    TextItem textItem = null;
                    if (baseItem instanceof TextItem) {
                        textItem = (TextItem) baseItem;
                    }
                    String title = "";
                    if (textItem != null) {
                        String itemTitle = textItem.a;
                        if (itemTitle != null) {
                            title = itemTitle;
                        }
                    }
                    Thunk onClose = (Thunk) first;
                    Integer icon = R.drawable.intercom_ic_close;
                    // The color scheme is read twice, each time inside its own Z/p(false) pair;
                    // g.a from the first read is the icon color and h.a from the second read is
                    // the text color.
                    composer.Z(159743073);
                    CompositionKey colorSchemeKey = LocalColorScheme.a;
                    ColorScheme colorScheme = (ColorScheme) composer.j(colorSchemeKey);
                    composer.p(false);
                    long iconColor = colorScheme.g.a;
                    composer.Z(159743073);
                    ColorScheme colorScheme2 = (ColorScheme) composer.j(colorSchemeKey);
                    composer.p(false);
                    // The Thunk in first is passed as the callback next to the close icon
                    // resource.
                    TextRenderer.a(null, title, null, null, null, onClose, icon, false, iconColor, colorScheme2.h.a, 0L, null, null, composer, 0, 0, 7325);
                }
                return unit;
            }
            // Default body, reached for any $kind outside 0 to 28: the same retry-or-empty sheet
            // as kind 13, with a TicketCreateViewModel in first, retry reference tag 21 and
            // TicketSheet.a as the renderer.
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    FillElement fillElement = androidx.compose.foundation.layout.b.c;
                    composer.Z(1298868949);
                    SheetContent sheetContent;
                    if (ApiResults.c((ApiResult) second)) {
                        TicketCreateViewModel viewModel = (TicketCreateViewModel) first;
                        composer.Z(1298871875);
                        boolean changed = composer.h(viewModel);
                        Object remembered = composer.M();
                        if (changed || remembered == taggedHandler) {
                            remembered = new RetryReference(0, viewModel, TicketCreateViewModel.class, "onRetryOpen", "onRetryOpen()V", 0, (byte) 21);
                            composer.k0(remembered);
                        }
                        ReferenceFunction reference = (ReferenceFunction) remembered;
                        composer.p(false);
                        Thunk onRetry = (Thunk) reference;
                        sheetContent = new SheetContentWithAction(0, null, onRetry, 15);
                    } else {
                        sheetContent = new SheetContentEmpty(0, 7, null);
                    }
                    composer.p(false);
                    TicketSheet.a(sheetContent, fillElement, composer, 48);
                }
                return unit;
            }
        }
    }
}
