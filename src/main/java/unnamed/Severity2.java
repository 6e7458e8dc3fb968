/*
 * Three severity levels; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum Severity2 {
    WARNING,
    ERROR,
    HIDDEN
}
