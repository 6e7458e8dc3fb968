/*
 * Immutable value holding two packed color longs and a Border, with equality, hashing and text all
 * built from those three fields.
 */
package unnamed;

public final class ButtonStyle {
    public final long backgroundColor;
    public final long contentColor;
    /**
     * equals and hashCode call methods on border, so a null border makes them throw
     * NullPointerException.
     */
    public final Border border;

    public ButtonStyle(long backgroundColor, long contentColor, Border border) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.border = border;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonStyle)) {
            return false;
        }
        ButtonStyle buttonStyle = (ButtonStyle) obj;
        int ignored = i72.k;
        // Both colors go through gbe.a rather than ==, and border through its own equals; all
        // three must agree.
        return gbe.a(this.backgroundColor, buttonStyle.backgroundColor) && gbe.a(this.contentColor, buttonStyle.contentColor) && this.border.equals(buttonStyle.border);
    }

    @Override
    public final int hashCode() {
        int ignored = i72.k;
        return this.border.hashCode() + FloatMath.hashLong(Long.hashCode(this.backgroundColor) * 31, 31, this.contentColor);
    }

    @Override
    public final String toString() {
        // Builds Style(backgroundColor=…, contentColor=…, border=…), with each color written by
        // StringBuilderUtil.appendValue ahead of the next label.
        StringBuilder sb = new StringBuilder("Style(backgroundColor=");
        StringBuilderUtil.appendValue(this.backgroundColor, ", contentColor=", sb);
        StringBuilderUtil.appendValue(this.contentColor, ", border=", sb);
        return sb.append(this.border).append(')').toString();
    }
}
