/*
 * The kind of a paging load, carried by LoadEvent.
 */
package unnamed;

public enum LoadKind {
    REFRESH,
    PREPEND,
    APPEND
}
