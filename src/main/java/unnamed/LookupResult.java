/*
 * Three lookup outcomes, with ordinals 0 to 2 in the order declared.
 */
package unnamed;

public enum LookupResult {
    SUCCESS,
    NEAREST,
    MISSING;

    LookupResult() {
    }
}
