/*
 * Enum with exactly two constants, PRIMARY and SECONDARY, and no other state or behavior.
 */
package unnamed;

public enum Slot {
    PRIMARY,
    SECONDARY;

    private Slot() {
    }
}
