/*
 * Holds every argument of one PartViews.render call so the call can be replayed as a two-argument
 * function taking a Composer and an Integer. Each invoke re-renders with the captured values and
 * returns Unit.
 */
package unnamed;

import io.intercom.android.sdk.models.Part;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PartContentRenderer implements Function2 {
    public final Part part;
    public final ViewState viewState;
    public final Style style;
    public final boolean leadingFlag;
    public final boolean middleFlag;
    public final boolean trailingFlag;
    public final List primaryItems;
    public final List secondaryItems;
    public final Function1 onAction;
    public final Callbacks2 callbacks;
    public final boolean extraFlag;
    /**
     * Bit mask captured with the call; invoke sets its low bit before deriving the render flags.
     */
    public final int changed;

    public PartContentRenderer(Part part, ViewState viewState, Style style, boolean z, boolean z2, boolean z3, List list, List list2, Function1 onAction, Callbacks2 callbacks, boolean z4, int i) {
        this.part = part;
        this.viewState = viewState;
        this.style = style;
        this.leadingFlag = z;
        this.middleFlag = z2;
        this.trailingFlag = z3;
        this.primaryItems = list;
        this.secondaryItems = list2;
        this.onAction = onAction;
        this.callbacks = callbacks;
        this.extraFlag = z4;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj3) {
        Composer composerVar = (Composer) obj;
        ((Integer) obj3).intValue();
        int flags = ug1.D(this.changed | 1);
        // Arguments are passed in capture order, with the Composer from the first argument
        // inserted before the flags.
        PartViews.render(this.part, this.viewState, this.style, this.leadingFlag, this.middleFlag, this.trailingFlag, this.primaryItems, this.secondaryItems, this.onAction, this.callbacks, this.extraFlag, composerVar, flags);
        return Unit.INSTANCE;
    }
}
