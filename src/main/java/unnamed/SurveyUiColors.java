/*
 * Immutable value holder for four packed long colors plus an optional dropdown color. It defines
 * equals, hashCode and toString over all five. The longs are compared with ColorEquality, and the
 * nullable ColorValue with Intrinsics.areEqual.
 */
package unnamed;

public final class SurveyUiColors {
    public final long background;

    /**
     * May be null; hashCode counts a null color as 0 and toString prints it as null.
     */
    public final ColorValue dropDownSelectedColor;
    public final long onBackground;
    public final long button;
    public final long onButton;

    public SurveyUiColors(long background, long onBackground, long button, long onButton, ColorValue dropDownSelectedColor) {
        this.background = background;
        this.onBackground = onBackground;
        this.button = button;
        this.onButton = onButton;
        this.dropDownSelectedColor = dropDownSelectedColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyUiColors)) {
            return false;
        }
        SurveyUiColors surveyUiColors = (SurveyUiColors) obj;
        int marker = ColorValue.MARKER;
        return ColorEquality.areEqual(this.background, surveyUiColors.background) && ColorEquality.areEqual(this.onBackground, surveyUiColors.onBackground) && ColorEquality.areEqual(this.button, surveyUiColors.button) && ColorEquality.areEqual(this.onButton, surveyUiColors.onButton) && Intrinsics.areEqual(this.dropDownSelectedColor, surveyUiColors.dropDownSelectedColor);
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.MARKER;
        // Chains the four longs with multiplier 31 through mixHash, then adds the dropdown color's
        // value hash, or 0 when it is absent.
        int hash = FloatMath.mixHash(FloatMath.mixHash(FloatMath.mixHash(Long.hashCode(this.background) * 31, 31, this.onBackground), 31, this.button), 31, this.onButton);
        ColorValue color = this.dropDownSelectedColor;
        return hash + (color == null ? 0 : Long.hashCode(color.value));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SurveyUiColors(background=");
        // Each call writes a value and then the label of the next field, so the labels and values
        // interleave; the last field and the closing parenthesis are appended by hand.
        StringBuilderUtil.appendValue(this.background, ", onBackground=", builder);
        StringBuilderUtil.appendValue(this.onBackground, ", button=", builder);
        StringBuilderUtil.appendValue(this.button, ", onButton=", builder);
        StringBuilderUtil.appendValue(this.onButton, ", dropDownSelectedColor=", builder);
        return builder.append(this.dropDownSelectedColor).append(')').toString();
    }
}
