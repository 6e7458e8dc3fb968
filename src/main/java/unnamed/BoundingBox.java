/*
 * Immutable integer rectangle given by position and size, with value equality over all four fields
 * and a readable toString for logs.
 */
package unnamed;

public final class BoundingBox {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public BoundingBox(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BoundingBox)) return false;
        BoundingBox other = (BoundingBox) obj;
        if (this.x != other.x) return false;
        if (this.y != other.y) return false;
        if (this.width != other.width) return false;
        return this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the order x, y, width, height with multiplier 31, so boxes that are
        // equal under equals get equal hashes.
        return Integer.hashCode(this.height) + IntHashUtils.hashStep(this.width, IntHashUtils.hashStep(this.y, Integer.hashCode(this.x) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Produces text of the form BoundingBox(x=…, y=…, width=…, height=…).
        return LogFormatter.appendPair(this.x, "BoundingBox(x=", this.y, ", y=", ", width=").append(this.width).append(", height=").append(this.height).append(")").toString();
    }
}
