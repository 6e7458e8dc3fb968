/*
 * Draws a placeable inside a container at an offset computed from the free space left around it.
 * That free space goes, together with the current layout direction, to the state's offset
 * calculator, and the resulting offset positions the placeable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutOffsetDrawer implements Function1 {
    public final OffsetModifierState state;
    public final int containerWidth;
    public final Placeable placeable;
    public final int containerHeight;
    public final LayoutDirectionOwner layoutScope;

    public LayoutOffsetDrawer(OffsetModifierState state, int containerWidth, Placeable placeable, int containerHeight, LayoutDirectionOwner layoutScope) {
        this.state = state;
        this.containerWidth = containerWidth;
        this.placeable = placeable;
        this.containerHeight = containerHeight;
        this.layoutScope = layoutScope;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
        Placeable placeable = this.placeable;
        Function2 function2 = state.offsetCalculator;
        // free space packed as (width << 32 | height)
        PackedOffset outer = new PackedOffset(((long) (this.containerWidth - placeable.width)) << 32 | ((long) (this.containerHeight - placeable.height)) & 0xFFFFFFFFL);
        ContentDrawScope.place(contentDrawScope, placeable, ((OffsetResult) function2.invoke(outer, layoutScope.getLayoutDirection())).value);
        return Unit.INSTANCE;
    }
}
