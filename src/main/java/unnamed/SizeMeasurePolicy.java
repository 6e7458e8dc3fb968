/*
 * Measures a child at a fixed square size chosen from the available maximum width. The width, in
 * dp, is compared against a large and a medium threshold. The child is then laid out at its own
 * measured size.
 */
package unnamed;

public final class SizeMeasurePolicy implements MeasureRule {
    @Override // unnamed.MeasureRule
    public final MeasureResult measure(LayoutDirectionOwner layoutDirectionOwner, LayoutMeasure layoutMeasure, long constraints) {
        float maxWidthDp = layoutDirectionOwner.toDp(ConstraintValues.maxWidth(constraints));
        float size;
        // At or above the large threshold gives largeSize, at or above medium gives mediumSize,
        // and anything narrower gives compactSize.
        if (DpValues.compare(maxWidthDp, SizeThresholds.large) >= 0) {
            size = DimensionTokens.largeSize;
        } else {
            size = DpValues.compare(maxWidthDp, SizeThresholds.medium) >= 0 ? SizeThresholds.mediumSize : SizeThresholds.compactSize;
        }
        int sizePx = layoutDirectionOwner.roundToPx(size);
        if (((sizePx >= 0 ? 1 : 0) & (sizePx >= 0 ? 1 : 0)) == 0) {
            Checks.fail("width and height must be >= 0");
        }
        // All four constraint values are sizePx, so the child is measured as an exact square.
        final Placeable placeable = layoutMeasure.performMeasure(PackedSize.create(sizePx, sizePx, sizePx, sizePx));
        // Reports the placeable's measured width and height with an empty map.
        return layoutDirectionOwner.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, new PlaceCallback(placeable, 2));
    }
}
