/*
 * An immutable pair of a matched string value and its f06 range. Two groups are equal only when
 * both value and range are equal, and hashCode is value's hash times 31 plus range's hash, which
 * keeps it consistent with equals.
 */
package unnamed;

public final class MatchGroup {
    public final f06 range;
    public final String value;

    public MatchGroup(String value, f06 range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) other;
        return this.value.equals(matchGroup.value) && this.range.equals(matchGroup.range);
    }

    @Override
    public final int hashCode() {
        return (this.value.hashCode() * 31) + this.range.hashCode();
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
