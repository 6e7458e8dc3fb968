/*
 * Condition that, on every check(), asks the filter whether holder's current a value, cast to
 * FilterTarget, matches the stored mode.
 */
package unnamed;

public final class FilterCondition implements Condition {
    public final FilterOwner filter;
    public final keb holder;
    public final byte mode;

    public FilterCondition(FilterOwner filterOwner, keb holder, int mode) {
        this.filter = filterOwner;
        this.holder = holder;
        // Narrowed to byte, so values outside -128..127 wrap around: 300 becomes 44.
        this.mode = (byte) mode;
    }

    @Override
    public final boolean check() {
        return this.filter.matches((FilterTarget) this.holder.a, this.mode);
    }
}
