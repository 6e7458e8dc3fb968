/*
 * Composable content lambda with two layouts, chosen by kind. Kind 0 emits a row holding two icon
 * buttons that switch to the previous and next month, each with its own action and flag. Kind 1
 * emits a full-size box holding a text whose color is animated between three picker colors by two
 * flags. Both branches follow the same node protocol on NodeComposer: decide from the change bits
 * whether to run, begin a node, create or reuse it, set measure policy, locals, key hash and
 * modifier, emit children, then finish the node.
 */
package unnamed;

import app.backpack.mobile.standalone.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerNavLambda implements Function2 {
    /**
     * 0 selects the month-navigation row and any other value the text box; each constructor fixes
     * it.
     */
    public final byte kind;
    /**
     * Holds the previous-month Thunk for kind 0 and the text String for kind 1; secondary holds
     * the next-month Thunk or the PickerColors.
     */
    public final Object primary;
    public final boolean primaryFlag;
    public final Object secondary;
    public final boolean secondaryFlag;

    public DatePickerNavLambda(Thunk onPrevious, boolean previousFlag, Thunk onNext, boolean nextFlag) {
        super();
        this.kind = (byte)0;
        this.primary = onPrevious;
        this.primaryFlag = previousFlag;
        this.secondary = onNext;
        this.secondaryFlag = nextFlag;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final NodeComposer composer = (NodeComposer)o;
                final int intValue = ((Number)o2).intValue();
                // shouldRun gets bit 0 of the change value and whether its low two bits differ
                // from 2; e.g. a value of 2 passes 0 and false. When it declines, skipRemaining
                // lets the composer keep the previous output.
                if (composer.shouldRun(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final Thunk onPrevious = (Thunk)this.primary;
                    final Thunk onNext = (Thunk)this.secondary;
                    final RowPolicy rowPolicy = RowLayouts.policy(Arrangements.rowHorizontal, Alignments.rowVertical, composer, 0);
                    final int hashCode = Long.hashCode(composer.groupKeyHash);
                    final LocalValues locals = composer.currentLocals();
                    final UiModifier modifier = ModifierMaterializer.materialize(composer, ColorPalette.empty);
                    ComposeNodes.companion.getClass();
                    final ConstructorLambda nodeFactory = ComposeNodeOps.factory;
                    composer.beginNode();
                    // While inserting, a new node is built with the factory; on recomposition the
                    // existing node is reused, and the setters below update it either way.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, rowPolicy, ComposeNodeOps.setMeasurePolicy);
                    NodeUpdater.set(composer, locals, ComposeNodeOps.setLocals);
                    final KeyHashSetter keyHashSetter = ComposeNodeOps.setKeyHash;
                    // The key hash is written only for a new node or when the remembered value
                    // differs, avoiding redundant updates on recomposition.
                    if (composer.inserting || !FlowEquality.areEqual(composer.rememberedValue(), hashCode)) {
                        FloatMath.updateKeyHash(hashCode, composer, hashCode, keyHashSetter);
                    }
                    NodeUpdater.set(composer, modifier, ComposeNodeOps.setModifier);
                    // The arrow icon is built on first use and stored in ArrowIcons, so later
                    // compositions skip the path construction.
                    VectorIcon leftIcon = ArrowIcons.keyboardArrowLeft;
                    if (leftIcon == null) {
                        final String name = "AutoMirrored.Filled.KeyboardArrowLeft";
                        final float size = 24.0f;
                        final int defaultsMask = 96;
                        final VectorIconBuilder builder = new VectorIconBuilder(name, size, size, size, size, 0L, 0, true, defaultsMask);
                        final int fillType = PathFillTypes.defaultFill;
                        final SolidBrush brush = new SolidBrush(ColorValue.defaultColor);
                        final ArrayList list = new ArrayList<>(32);
                        list.add(new MoveToNode(15.41f, 16.59f));
                        list.add(new LineToNode(10.83f, 12.0f));
                        list.add(new RelativeLineToNode(4.58f, -4.59f));
                        list.add(new LineToNode(14.0f, 6.0f));
                        list.add(new RelativeLineToNode(-6.0f, 6.0f));
                        list.add(new RelativeLineToNode(6.0f, 6.0f));
                        list.add(new RelativeLineToNode(1.41f, -1.41f));
                        list.add(CloseNode.INSTANCE);
                        VectorIconBuilder.addPath(builder, list, brush);
                        leftIcon = builder.build();
                        ArrowIcons.keyboardArrowLeft = leftIcon;
                    }
                    // Previous-month button: onPrevious as its action, the left icon, a localized
                    // description read through the composer, and primaryFlag.
                    MonthNavigation.iconButton(onPrevious, leftIcon, StringResources.get(R.string.m3c_date_picker_switch_to_previous_month, composer), null, this.primaryFlag, composer, 0, 8);
                    VectorIcon rightIcon = ArrowIcons.keyboardArrowRight;
                    if (rightIcon == null) {
                        final String name = "AutoMirrored.Filled.KeyboardArrowRight";
                        final float size = 24.0f;
                        final int defaultsMask = 96;
                        final VectorIconBuilder builder = new VectorIconBuilder(name, size, size, size, size, 0L, 0, true, defaultsMask);
                        final int fillType = PathFillTypes.defaultFill;
                        final SolidBrush brush = new SolidBrush(ColorValue.defaultColor);
                        final ArrayList list = new ArrayList<>(32);
                        list.add(new MoveToNode(8.59f, 16.59f));
                        list.add(new LineToNode(13.17f, 12.0f));
                        list.add(new LineToNode(8.59f, 7.41f));
                        list.add(new LineToNode(10.0f, 6.0f));
                        list.add(new RelativeLineToNode(6.0f, 6.0f));
                        list.add(new RelativeLineToNode(-6.0f, 6.0f));
                        list.add(new RelativeLineToNode(-1.41f, -1.41f));
                        list.add(CloseNode.INSTANCE);
                        VectorIconBuilder.addPath(builder, list, brush);
                        rightIcon = builder.build();
                        ArrowIcons.keyboardArrowRight = rightIcon;
                    }
                    // The next-month button mirrors the previous one, using onNext, the right icon
                    // and secondaryFlag.
                    MonthNavigation.iconButton(onNext, rightIcon, StringResources.get(R.string.m3c_date_picker_switch_to_next_month, composer), null, this.secondaryFlag, composer, 0, 8);
                    // Closes the row node opened by beginNode; every child must be emitted before
                    // this.
                    composer.finishNode(true);
                }
                else {
                    composer.skipRemaining();
                }
                return Unit.INSTANCE;
            }
            default: {
                final NodeComposer composer = (NodeComposer)o;
                final int intValue = ((Number)o2).intValue();
                if (composer.shouldRun(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final UiModifier fillModifier = androidx.compose.foundation.layout.b.c(ColorPalette.empty, 1.0f);
                    final UiAlignment alignment = Alignments.boxContent;
                    final String text = (String)this.primary;
                    final PickerColors colors = (PickerColors)this.secondary;
                    final LayoutPolicy boxPolicy = BoxLayouts.policy(alignment, false);
                    final int hashCode = Long.hashCode(composer.groupKeyHash);
                    final LocalValues locals = composer.currentLocals();
                    final UiModifier modifier = ModifierMaterializer.materialize(composer, fillModifier);
                    ComposeNodes.companion.getClass();
                    final ConstructorLambda nodeFactory = ComposeNodeOps.factory;
                    composer.beginNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, boxPolicy, ComposeNodeOps.setMeasurePolicy);
                    NodeUpdater.set(composer, locals, ComposeNodeOps.setLocals);
                    final KeyHashSetter keyHashSetter = ComposeNodeOps.setKeyHash;
                    if (composer.inserting || !FlowEquality.areEqual(composer.rememberedValue(), hashCode)) {
                        FloatMath.updateKeyHash(hashCode, composer, hashCode, keyHashSetter);
                    }
                    NodeUpdater.set(composer, modifier, ComposeNodeOps.setModifier);
                    Object remembered;
                    // The remembered slot holds ComposerEmpty.marker only on first composition, so
                    // one ModifierLambda is created and stored there, then reused afterwards.
                    if ((remembered = composer.rememberedValue()) == ComposerEmpty.marker) {
                        remembered = new ModifierLambda((byte)22);
                        composer.storeRememberedValue(remembered);
                    }
                    final Function1 configure = (Function1)remembered;
                    final UiModifier textModifier = PresetFactory.apply(ColorPalette.empty, configure);
                    colors.getClass();
                    // Color precedence: secondaryFlag picks highlightedColor, otherwise
                    // primaryFlag picks markedColor, otherwise plainColor; with both flags true
                    // the text is highlighted. The change is animated with the default motion
                    // spec, and the current animated value is drawn.
                    TextFieldRenderer.render(text, textModifier, ((ColorValue)ColorAnimations.animate(this.secondaryFlag ? colors.highlightedColor : this.primaryFlag ? colors.markedColor : colors.plainColor, MotionSpecs.spec(MotionEffects.DefaultEffects, composer), null, composer, 0, 12).getValue()).value, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261112);
                    composer.finishNode(true);
                }
                else {
                    composer.skipRemaining();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 constructor; here the flags only feed the color choice.
     */
    public DatePickerNavLambda(final String text, final PickerColors colors, final boolean primaryFlag, final boolean secondaryFlag) {
        super();
        this.kind = (byte)1;
        this.primary = text;
        this.secondary = colors;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }
}
