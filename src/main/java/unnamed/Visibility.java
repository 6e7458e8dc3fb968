/*
 * The visibility of a described property.
 */
package unnamed;

public enum Visibility {
    PUBLIC
}
