/*
 * Immutable path command holding one x coordinate; equals and hashCode both use Float's bit-level
 * comparison, so NaN equals NaN and 0.0f differs from -0.0f, which keeps the two methods
 * consistent.
 */
package unnamed;

public final class HorizontalTo extends PathCommand {
    public final float x;

    public HorizontalTo(float x) {
        super(3);
        this.x = x;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalTo)) {
            return false;
        }
        HorizontalTo horizontalTo = (HorizontalTo) obj;
        return Float.compare(this.x, horizontalTo.x) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.x);
    }

    @Override
    public final String toString() {
        return TextBuilders.appendAndClose(new StringBuilder("HorizontalTo(x="), this.x, ')');
    }
}
