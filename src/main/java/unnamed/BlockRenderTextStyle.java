/*
 * Holds an immutable text style for rendering a block: font size and line height as packed long
 * text units, a font weight, and optional text and link colors. The mask constructor fills in
 * defaults, and withLinkTextColor copies a style while changing only the link color. Equality
 * compares sizes through TextUnits.equal rather than as raw longs.
 */
package unnamed;

public final class BlockRenderTextStyle {
    /**
     * Mask 60 is 32 + 16 + 8 + 4, so bits 4 and 8 are set. The 0L line height therefore becomes
     * TextUnits.UNSET and both colors end up null, while bits 16 and 32 are not read by this
     * constructor.
     */
    public static final BlockRenderTextStyle DEFAULT = new BlockRenderTextStyle(TextSizes.of(16), FontWeightSpec.DEFAULT, 0L, null, 60);
    public final long fontSize;
    public final FontWeightSpec fontWeight;
    public final long lineHeight;
    public final ColorValue textColor;
    public final ColorValue linkTextColor;

    // Bit 4 of the mask selects an unset line height, bit 8 leaves both colors null.
    public BlockRenderTextStyle(long fontSize, FontWeightSpec fontWeight, long lineHeight, ColorValue textColor, int defaultsMask) {
        // With bit 8 clear, linkTextColor takes the same value as textColor, so both colors start
        // out equal.
        this(fontSize, fontWeight, (defaultsMask & 4) != 0 ? TextUnits.UNSET : lineHeight,
                (defaultsMask & 8) != 0 ? null : textColor, (defaultsMask & 8) != 0 ? null : textColor);
    }

    /**
     * Static rather than an instance method: the given style is left unchanged and a new one is
     * returned.
     */
    public static BlockRenderTextStyle withLinkTextColor(BlockRenderTextStyle style, ColorValue linkTextColor) {
        long fontSize = style.fontSize;
        FontWeightSpec fontWeight = style.fontWeight;
        long lineHeight = style.lineHeight;
        ColorValue textColor = style.textColor;
        return new BlockRenderTextStyle(fontSize, fontWeight, lineHeight, textColor, linkTextColor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockRenderTextStyle)) {
            return false;
        }
        BlockRenderTextStyle style = (BlockRenderTextStyle) other;
        return TextUnits.equal(this.fontSize, style.fontSize) && ObjectChecks.areEqual(this.fontWeight, style.fontWeight) && TextUnits.equal(this.lineHeight, style.lineHeight) && ObjectChecks.areEqual(this.textColor, style.textColor) && ObjectChecks.areEqual(this.linkTextColor, style.linkTextColor);
    }

    @Override
    public final int hashCode() {
        TextUnitKind[] kinds = TextUnits.KINDS;
        // The font size hash and the weight are folded in first, then the line height through
        // HashHelpers.combine.
        int hash = HashHelpers.combine((Long.hashCode(this.fontSize) * 31 + this.fontWeight.weight) * 31, 31, this.lineHeight);
        ColorValue textColor = this.textColor;
        // A null color contributes 0 to the hash.
        int withText = (hash + (textColor == null ? 0 : Long.hashCode(textColor.value))) * 31;
        ColorValue linkTextColor = this.linkTextColor;
        return (withText + (linkTextColor != null ? Long.hashCode(linkTextColor.value) : 0)) * 31;
    }

    @Override
    public final String toString() {
        // textAlign is always printed as null, since the class has no such field.
        return "BlockRenderTextStyle(fontSize=" + TextUnits.format(this.fontSize) + ", fontWeight=" + this.fontWeight + ", lineHeight=" + TextUnits.format(this.lineHeight) + ", textColor=" + this.textColor + ", linkTextColor=" + this.linkTextColor + ", textAlign=null)";
    }

    public BlockRenderTextStyle(long fontSize, FontWeightSpec fontWeight, long lineHeight, ColorValue textColor, ColorValue linkTextColor) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
        this.textColor = textColor;
        this.linkTextColor = linkTextColor;
    }
}
