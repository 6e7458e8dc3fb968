/*
 * Holds a start/end range labelled by an id string, with value equality over all three fields and
 * a matching hash and text form.
 */
package unnamed;

public final class Interval {
    public final String id;
    public final int start;
    public final int end;

    public Interval(int i, int i2, String str) {
        this.start = i;
        this.end = i2;
        this.id = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval other = (Interval) obj;
        // Equality needs all three fields to match; a null id makes equals and hashCode throw,
        // since both call methods on it.
        if (this.start != other.start || this.end != other.end || !this.id.equals(other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode() + PathBuilder.hashStep(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        return TextBuilders.finish(MessageFormatter.appendPair(this.start, "Interval(start=", this.end, ", end=", ", id="), this.id, ")");
    }
}
