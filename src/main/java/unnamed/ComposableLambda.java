/*
 * Implements one two-argument composable function whose behavior depends on classId. With classId
 * 0 it emits a single layout node for popup content. It remembers a semantics function, a position
 * callback tied to the popup layout, and a measure policy. It builds a modifier whose alpha
 * depends on whether the popup can calculate its position, then creates or reuses the node, sets
 * its properties and composes the content lambda inside it. Any other classId wraps a new
 * classId-0 instance in a remembered composable lambda and composes it under a composition local
 * set to true. Both branches call skipToGroupEnd instead when S returns false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda extends Lambda implements Function2 {
    /**
     * Fixed at construction; 0 selects the node-emitting branch and every other value selects the
     * wrapping branch.
     */
    public final int classId;
    public final PopupLayout $parentComposition;
    public final MutableValue $content;

    public ComposableLambda(PopupLayout popupLayout, MutableValue mutableValue, int i) {
        super(2);
        this.classId = i;
        this.$parentComposition = popupLayout;
        this.$content = mutableValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                PopupLayout popupLayout = this.$parentComposition;
                MutableValue mutableValue = this.$content;
                int intValue = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument comes from the low bits of the flags: 2 gives (2 & 3) == 2,
                // so false, while 3 gives true.
                if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
                    Object rememberedValue = composerImpl.rememberedValue();
                    EmptySlot empty = ComposerCompanion.Empty;
                    // Stored once while the slot is empty and reused on later recompositions.
                    if (rememberedValue == empty) {
                        rememberedValue = PopupLambdas.popupSemantics;
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 semanticsProperties = (Function1) rememberedValue;
                    Modifier semantics = LayoutModifiers.wrapLayout(Modifiers.Default, false, semanticsProperties);
                    boolean changed = composerImpl.changed(popupLayout);
                    Object positionCallback = composerImpl.rememberedValue();
                    // Rebuilt whenever popupLayout changed, so the remembered callback never keeps
                    // an older layout.
                    if (changed || positionCallback == empty) {
                        positionCallback = new PopupPositionCallback(popupLayout, 1);
                        composerImpl.updateRememberedValue(positionCallback);
                    }
                    // Alpha 0 keeps the content invisible until the layout reports that its
                    // position can be calculated; after that alpha is 1.
                    Modifier onGloballyPositioned = GraphicsHelpers.withAlpha(EmulatorCheck.onGloballyPositioned(semantics, (Function1) positionCallback), popupLayout.getCanCalculatePosition() ? 1.0f : 0.0f);
                    LocalWrapper emptyWrapper = CacheProvider.EmptyWrapper;
                    Function2 function2 = (Function2) mutableValue.getValue();
                    Object measurePolicyValue = composerImpl.rememberedValue();
                    if (measurePolicyValue == empty) {
                        measurePolicyValue = PopupMeasurePolicies.DEFAULT;
                        composerImpl.updateRememberedValue(measurePolicyValue);
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyValue;
                    int compoundKeyHash = Long.hashCode(composerImpl.T);
                    LocalMap currentCompositionLocalScope = composerImpl.l();
                    Modifier materializeModifier = ModifierMaterializer.materializeModifier(composerImpl, onGloballyPositioned);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = ComposeUiNodeCompanion.Constructor;
                    composerImpl.startReusableNode();
                    // A new node is created only while inserting; otherwise the node already at
                    // this position is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy);
                    Updaters.set(composerImpl, currentCompositionLocalScope, ComposeUiNodeCompanion.SetResolvedCompositionLocals);
                    Updaters.set(composerImpl, compoundKeyHash, ComposeUiNodeCompanion.SetCompositeKeyHash);
                    Updaters.update(composerImpl, ComposeUiNodeCompanion.UpdateNode);
                    Updaters.set(composerImpl, materializeModifier, ComposeUiNodeCompanion.SetModifier);
                    // Content is composed after the node properties are set and before end(true)
                    // closes the node opened by startReusableNode.
                    function2.invoke(composerImpl, 0);
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Passes the same layout and content into a classId-0 instance, so the inner
                    // node works on this lambda's state.
                    AssignmentResult.CompositionLocalProvider(CacheProvider.VisibleLocal.provides(Boolean.TRUE), Bitmaps.rememberComposableLambda(1022273628, new ComposableLambda(this.$parentComposition, this.$content, 0), composerImpl2), composerImpl2, 56);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
