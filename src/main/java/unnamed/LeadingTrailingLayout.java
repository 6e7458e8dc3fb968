package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement callback that lays out measured items in a row. The container goes at the origin and
 * the start and end icons sit at the edges, centred vertically in the content height. An optional
 * indicator is interpolated by progress between a resting position and a raised, inward-moved
 * position. Texts go between the icons and the background goes below the content. $height serves
 * as the horizontal extent and $width as the full vertical size.
 */
public final class LeadingTrailingLayout implements Function1 {
    public final ListItemPolicy $padding;
    public final int $width;
    public final int $height;
    public final MeasuredItem $startIcon;
    public final MeasuredItem $endIcon;
    public final MeasuredItem $startText;
    public final MeasuredItem $endText;
    public final MeasuredItem $labelText;
    public final Credential $strokeWidthDp;
    public final MeasuredItem $supportingText;
    public final MeasuredItem $container;
    public final MeasuredItem $background;
    public final LayoutScope $density;
    public final float $progress;

    public LeadingTrailingLayout(ListItemPolicy padding, int width, int height, MeasuredItem startIcon, MeasuredItem endIcon, MeasuredItem startText, MeasuredItem endText, MeasuredItem labelText, Credential strokeWidthDp, MeasuredItem supportingText, MeasuredItem container, MeasuredItem background, LayoutScope density, float progress) {
        this.$padding = padding;
        this.$width = width;
        this.$height = height;
        this.$startIcon = startIcon;
        this.$endIcon = endIcon;
        this.$startText = startText;
        this.$endText = endText;
        this.$labelText = labelText;
        this.$strokeWidthDp = strokeWidthDp;
        this.$supportingText = supportingText;
        this.$container = container;
        this.$background = background;
        this.$density = density;
        this.$progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext placeRelativeWithLayer = (PlacementContext) obj;
        // The indicator may be null; that skips the whole indicator block and is also passed to
        // each verticalOffset call.
        MeasuredItem indicator = (MeasuredItem) this.$strokeWidthDp.value;
        LayoutScope density = this.$density;
        float densityValue = density.getDensity();
        TextDirection layoutDirection = density.getLayoutDirection();
        ListItemPolicy padding = this.$padding;
        float spacingPx = density.toPx(padding.spacing);
        LabelStyle style = padding.labelStyle;
        InsetValues insets = padding.contentPadding;
        PlacementContext.place(placeRelativeWithLayer, this.$container, 0, 0);
        MeasuredItem background = this.$background;
        int backgroundHeight = background != null ? background.height : 0;
        // For example, $width 120 with a background 40 high gives a content height of 80, and the
        // background is placed at y 80.
        int contentHeight = this.$width - backgroundHeight;
        int topPadding = MathUtil.roundToInt(insets.top * densityValue);
        MeasuredItem startIcon = this.$startIcon;
        if (startIcon != null) {
            // Centred vertically: a content height of 80 with an icon 24 high gives y 28.
            PlacementContext.placeRelative(placeRelativeWithLayer, startIcon, 0, Math.round((contentHeight - startIcon.height) / 2.0F * 1.0F));
        }
        int height = this.$height;
        MeasuredItem endIcon = this.$endIcon;
        if (indicator != null) {
            // The resting y is centred or at the top padding depending on padding.centered. The
            // raised y sits half the indicator's height above the top, for example -10 for a
            // height of 20. lerpInt blends these by progress.
            int centeredY = padding.centered ? Math.round((contentHeight - indicator.height) / 2.0F * 1.0F) : topPadding;
            int raisedY = -(indicator.height / 2);
            float progress = this.$progress;
            int indicatorY = Interpolation.lerpInt(centeredY, progress, raisedY);
            float startPadding = InsetMath.startOf(insets, layoutDirection) * densityValue;
            float endPadding = InsetMath.endOf(insets, layoutDirection) * densityValue;
            float startOffset;
            if (startIcon == null) {
                startOffset = startPadding;
            } else {
                float extra = startPadding - spacingPx;
                // Padding beyond the spacing is added to the icon width and clamped at zero. For
                // example, padding 16, spacing 8 and icon 24 give 32; padding 4 gives 24.
                startOffset = startIcon.width + (extra < 0.0F ? 0.0F : extra);
            }
            float endOffset;
            if (endIcon == null) {
                endOffset = endPadding;
            } else {
                float extra = endPadding - spacingPx;
                endOffset = endIcon.width + (extra < 0.0F ? 0.0F : extra);
            }
            TextDirection ltr = TextDirection.Ltr;
            float leadingOffset;
            float leadingPadding;
            // In Ltr the start side leads; in any other direction the end side's values are used.
            if (layoutDirection == ltr) {
                leadingOffset = startOffset;
                leadingPadding = startPadding;
            } else {
                leadingPadding = endPadding;
                leadingOffset = endOffset;
            }
            int indicatorWidth = indicator.width;
            // Centres the indicator in the width left after both icon offsets. The sign argument
            // is -1 for Ltr and 1 otherwise, and the leading offset is then added.
            float collapsedX = FloatOps.product(1.0F, layoutDirection != ltr ? -1.0F * -1.0F : -1.0F, (height - MathUtil.roundToInt(startOffset + endOffset) - indicatorWidth) / 2.0F)
                    + leadingOffset;
            StyleChecks.check(style);
            int expandedIndicatorWidth = indicator.width;
            // The x is blended by the same progress between the collapsed position and one
            // computed from bare paddings, then rounded; the z value is 0.
            placeRelativeWithLayer.placeWithLayer(indicator,
                    MathUtil.roundToInt(Interpolation.lerp(collapsedX,
                    FloatOps.product(1.0F, layoutDirection == ltr ? -1.0F : -1.0F * -1.0F, (height - MathUtil.roundToInt(startPadding + endPadding) - expandedIndicatorWidth) / 2.0F) + leadingPadding,
                    progress)), indicatorY, 0.0F);
        }
        MeasuredItem startText = this.$startText;
        if (startText != null) {
            // Start text follows the start icon, at x 0 when there is no icon.
            PlacementContext.placeRelative(placeRelativeWithLayer, startText, startIcon != null ? startIcon.width : 0, ListItemPolicy.verticalOffset(0, padding, contentHeight, topPadding, indicator, startText));
        }
        // Label and supporting text share this x. For example, a start icon 24 wide and start text
        // 40 wide give 64.
        int textX = (startIcon != null ? startIcon.width : 0) + (startText != null ? startText.width : 0);
        MeasuredItem labelText = this.$labelText;
        PlacementContext.placeRelative(placeRelativeWithLayer, labelText, textX, ListItemPolicy.verticalOffset(0, padding, contentHeight, topPadding, indicator, labelText));
        MeasuredItem supportingText = this.$supportingText;
        if (supportingText != null) {
            PlacementContext.placeRelative(placeRelativeWithLayer, supportingText, textX, ListItemPolicy.verticalOffset(0, padding, contentHeight, topPadding, indicator, supportingText));
        }
        MeasuredItem endText = this.$endText;
        if (endText != null) {
            // Right-aligned against the end icon. For example, 360 - 24 - 50 gives x 286.
            PlacementContext.placeRelative(placeRelativeWithLayer, endText, height - (endIcon != null ? endIcon.width : 0) - endText.width, ListItemPolicy.verticalOffset(0, padding, contentHeight, topPadding, indicator, endText));
        }
        if (endIcon != null) {
            // The end icon's right edge touches $height and it is centred in the content height
            // like the start icon.
            PlacementContext.placeRelative(placeRelativeWithLayer, endIcon, height - endIcon.width, Math.round((contentHeight - endIcon.height) / 2.0F * 1.0F));
        }
        if (background != null) {
            PlacementContext.placeRelative(placeRelativeWithLayer, background, 0, contentHeight);
        }
        return Unit.INSTANCE;
    }
}
