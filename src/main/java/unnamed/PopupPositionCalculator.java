/*
 * Computes a popup's position with the context's position provider from the anchor bounds, popup
 * size, parent layout direction and window size, stores it in the shared MutableLongHolder, and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class PopupPositionCalculator extends LambdaBase implements ProviderFunction {
    public final MutableLongHolder result;
    public final PopupLayoutContext positionContext;
    public final IntBounds anchorBounds;
    public final long popupSize;
    public final long windowSize;

    public PopupPositionCalculator(MutableLongHolder result, PopupLayoutContext parameters, IntBounds anchor, long windowSize, long layoutDirection) {
        super(0);

        this.result = result;
        this.positionContext = parameters;
        this.anchorBounds = anchor;
        // The fourth constructor argument is stored as popupSize and the fifth as windowSize;
        // invoke passes them to calculatePosition in that order.
        this.popupSize = windowSize;
        this.windowSize = layoutDirection;
    }

    @Override
    public Object invoke() {
        PopupLayoutContext context = this.positionContext;
        long position = (context.getPositionProvider()).calculatePosition(this.anchorBounds, this.popupSize, context.getParentLayoutDirection(), this.windowSize);

        this.result.value = position;
        return Unit.INSTANCE;
    }
}
