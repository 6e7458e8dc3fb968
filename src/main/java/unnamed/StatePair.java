/*
 * Immutable pair of a Left value and a Right value.
 */
package unnamed;

public final class StatePair {
    public final Left first;
    public final Right second;

    public StatePair(Left left, Right right) {
        this.first = left;
        this.second = right;
    }
}
