/*
 * Composable lambda body that shows items through LazyLists.row with a snapping fling. It
 * remembers three values in the composer's slots in a fixed order: a semantics block, a fling
 * config and an item content builder. The last two are rebuilt only when their inputs change. Each
 * rememberedValue call reads the next slot, so the calls must happen in the same order on every
 * recomposition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final ListState onDismiss;
    public final ItemSource header;
    public final ItemLoader sharedState;
    public final ItemFilter timeout;
    public final Function1 navigator;
    public final ItemSelection state;
    public final Long transition;
    public final DialogController animationSpec;
    public final DialogColors colors;
    public final ScreenOptions footer;

    public ScreenContent(ListState listState, ItemSource itemSource, ItemLoader itemLoader, ItemFilter itemFilter, Function1 function1, ItemSelection itemSelection, Long l, DialogController dialogController, DialogColors dialogColors, ScreenOptions screenOptions) {
        this.onDismiss = listState;
        this.header = itemSource;
        this.sharedState = itemLoader;
        this.timeout = itemFilter;
        this.navigator = function1;
        this.state = itemSelection;
        this.transition = l;
        this.animationSpec = dialogController;
        this.colors = dialogColors;
        this.footer = screenOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the packed change mask: a value of 2 means the caller reports no
        // change, so the body may be skipped. Bit 0 is passed separately.
        boolean changedFlag = (intValue & 3) != 2;
        int flags = intValue & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, changedFlag)) {
            Object semanticsBlock = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // EMPTY marks a slot that was never written. The semantics lambda has no inputs, so it
            // is created once and then reused.
            if (semanticsBlock == empty) {
                semanticsBlock = new PropertyLambdas(14);
                composerImpl.updateRememberedValue(semanticsBlock);
            }
            Function1 function1 = (Function1) semanticsBlock;
            Callbacks2 effects = SemanticsHelpers.apply(EmptyCallbacks.INSTANCE, false, function1);
            ListDefaults defaults = ListDefaults.INSTANCE;
            DecaySettings settings = new DecaySettings();
            // threshold = max(1e-7, |0.1|) = 0.1 and multiplier = max(0.0001, 1.0) * -4.2 = -4.2;
            // the clamps keep both values away from zero.
            settings.threshold = Math.max(1e-07F, Math.abs(0.1F));
            settings.multiplier = Math.max(0.0001F, 1.0F) * -4.2F;
            DecaySpec decaySpec = new DecaySpec(settings);
            FiniteSpec effectsSpec = ObjectsKt.motionSpec(MotionToken.DefaultEffects, composerImpl);
            // changed() also stores the new value in its slot, so the non-short-circuit | keeps
            // every call even after one has already reported a change.
            boolean changed = composerImpl.changed(decaySpec);
            ListState listState = this.onDismiss;
            boolean changed2 = changed | composerImpl.changed(listState);
            Object config = composerImpl.rememberedValue();
            if (changed2 || config == empty) {
                SnapAnchor t = SnapAnchor.DEFAULT;
                SnapTarget target = new SnapTarget(listState, 22, t, false);
                SnapAdapter adapter = new SnapAdapter(target, 15);
                config = new FlingConfig(adapter, decaySpec, effectsSpec);
                composerImpl.updateRememberedValue(config);
            }
            FlingConfig flingConfig = (FlingConfig) config;
            // Every captured field feeds this check. A field used by ItemsContent but missing here
            // would leave an outdated builder remembered.
            boolean changed3 = composerImpl.changedInstance(this.header) | composerImpl.changedInstance(this.sharedState) | composerImpl.changed(this.timeout) | composerImpl.changed(this.navigator);
            ItemSelection selection = this.state;
            boolean changed4 = changed3 | composerImpl.changed(selection) | composerImpl.changed(this.transition) | composerImpl.changedInstance(this.animationSpec) | composerImpl.changed(this.colors) | composerImpl.changed(this.footer);
            Object content = composerImpl.rememberedValue();
            if (changed4 || content == empty) {
                content = new ItemsContent(this.header, this.sharedState, this.timeout, this.navigator, selection, this.transition, this.animationSpec, this.colors, this.footer, 0);
                composerImpl.updateRememberedValue(content);
            }
            LazyLists.row(effects, listState, null, null, null, flingConfig, false, null, (Function1) content, composerImpl, 0, 444);
        } else {
            // Skipping closes the group without running the body, so all three remembered slots
            // keep their previous values.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
