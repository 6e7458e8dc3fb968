/*
 * A two-argument composable body whose behaviour depends on the constructor used. Mode 0 provides
 * a content colour, selected or unselected from a colour scheme according to highlighted, around
 * the wrapped content. Mode 1 draws a dial face: one number per list entry, each with a cached
 * per-index action, then an inner ring when the selection state asks for it. Both modes call
 * skipGroup when shouldRender declines, and both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwatchContentLambda implements Function2 {
    /**
     * 0 selects the colour-provider body and 1 the dial face; content, model and highlighted are
     * read differently in each mode.
     */
    public final byte mode;
    public final Object content;
    public final Object model;
    public final boolean highlighted;

    @Override
    public final Object invoke(Object o, Object o2) {
        byte mode = this.mode;
        boolean highlighted = this.highlighted;
        Object model = this.model;
        Object content = this.content;
        switch (mode) {
            case 0:
                UiComposer composer = (UiComposer) o;
                int intValue = ((Number) o2).intValue();
                SwatchColors colorScheme = (SwatchColors) model;
                // shouldRender receives bit 0 of the changed flags and whether the two low bits
                // differ from 2; when it declines, skipGroup keeps the composer's groups in step
                // without running the body.
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    // Every startGroup here is matched by endGroup before returning; the fixed
                    // keys keep the group structure identical on each pass.
                    composer.startGroup(-864293207);
                    composer.endGroup(false);
                    ColorLocal red = ContentColors.LOCAL_COLOR;
                    // highlighted picks selectedColor, otherwise unselectedColor, and that colour
                    // is provided through LOCAL_COLOR to the wrapped content.
                    long color = highlighted
                            ? colorScheme.selectedColor
                            : colorScheme.unselectedColor;
                    ValueProvider.provideValue(
                        red.provide(
                            new ColorValue(color
                            )
                        ),
                        ComposableLambdaFactory.create(
                            -893579015,
                            new ContentWrapper(
                                (ComposableContent)content,
                                (byte)7
                            ),
                            composer
                        ), composer, 56);
                    composer.startGroup(-863072055);
                    composer.endGroup(false);
                } else {
                    composer.skipGroup();
                }
                break;
            default: {
                UiComposer faceComposer = (UiComposer) o;
                int changedFlags = ((Number) o2).intValue();
                DialState dialState = (DialState) content;
                if (faceComposer.shouldRender(changedFlags & 1, (changedFlags & 3) != 2)) {
                    faceComposer.startGroup(1866272144);
                    NumberList numbers = (NumberList) model;
                    // count is read once, so the loop covers exactly the entries present when this
                    // pass starts.
                    int count = numbers.size;
                    int index = 0;
                    EmptyModifier base;
                    while (true) {
                        // base is the same EmptyModifier on every iteration and is reused after
                        // the loop for the ring.
                        base = EmptyModifier.INSTANCE;
                        if (index >= count) {
                            break;
                        }
                        // For example, entry 13 is shown as 1 when dualRing is set and
                        // selectionType is not 1, and stays 13 otherwise.
                        SelectionState selection = dialState.selection;
                        // numbers wrap at 12 unless the second selection type is active
                        int number = selection.dualRing && selection.selectionType() != 1
                                ? numbers.get(index) % 12
                                : numbers.get(index);
                        boolean indexChanged = faceComposer.hasChanged(index);
                        Object action = faceComposer.readCachedValue();
                        // The action for each index is kept in the composer's slot and rebuilt
                        // only when the index changed or the slot is still empty, so unchanged
                        // passes reuse the same object.
                        if (indexChanged || action == ComposerSlots.EMPTY) {
                            action = new IndexedAction(index, (byte) 5);
                            faceComposer.writeCachedValue(action);
                        }
                        DialParts.dialNumber(
                            SemanticsModifiers.describe(base, false, (Function1) action),
                            dialState,
                            number,
                            this.highlighted,
                            faceComposer,
                            0);
                        index++;
                    }
                    faceComposer.endGroup(false);
                    // The inner ring is drawn only for selection type 0 with dualRing set;
                    // otherwise an empty group with a different key keeps the group structure
                    // balanced.
                    if (dialState.selection.selectionType() == 0 && dialState.selection.dualRing) {
                        faceComposer.startGroup(2020585964);
                        // The ring's modifier is base tagged with the InnerCircle id and padded by
                        // INNER_SPACING, then given a background in the default shape; its content
                        // is another composable over the same dial state.
                        ModifierChain padded = androidx.compose.foundation.layout.b.j(
                            LayoutIds.withId(base, RingId.InnerCircle),
                            DialMetrics.INNER_SPACING);
                        CornerShape shape = Shapes.DEFAULT;
                        DialParts.dialRing(
                            BackgroundModifiers.background(padded, ColorValue.BACKGROUND, shape),
                            DialParts.RING_MEASURE,
                            ComposableLambdaFactory.create(
                                -1385767514,
                                new DialContent(dialState, highlighted, (byte) 1),
                                faceComposer),
                            faceComposer,
                            432);
                        faceComposer.endGroup(false);
                    } else {
                        faceComposer.startGroup(2021505641);
                        faceComposer.endGroup(false);
                    }
                } else {
                    faceComposer.skipGroup();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public SwatchContentLambda(
            NumberList items,
            DialState loadState,
            boolean selected
    ) {
        // Mode 1: content holds the dial state, model the number list, and highlighted is passed
        // to each number.
        this.mode = (byte) 1;
        this.content = loadState;
        this.model = items;
        this.highlighted = selected;
    }

    public SwatchContentLambda(
            SwatchColors colorScheme,
            boolean highlighted,
            ComposableContent content
    ) {
        // Mode 0: model holds the colour scheme and content is the body to wrap.
        this.mode = (byte) 0;
        this.content = content;
        this.model = colorScheme;
        this.highlighted = highlighted;
    }
}
