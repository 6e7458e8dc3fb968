/*
 * Holds a start index, a positive size and the items of a range. The constructor sets every field
 * first and then reports a negative start, or a size of zero or less, through ui6.a.
 */
package unnamed;

public final class IndexRange {
    public final int startIndex;
    public final ao7 items;
    public final int size;

    public IndexRange(int startIndex, int size, ao7 items) {
        this.startIndex = startIndex;
        this.size = size;
        this.items = items;
        if (startIndex < 0) {
            ui6.a("startIndex should be >= 0");
        }
        if (size > 0) {
        } else {
            ui6.a("size should be > 0");
        }
    }
}
