/*
 * Declares a marker subtype of BaseMarker that adds no members.
 */
package unnamed;

public interface ExtensionMarker extends BaseMarker {
}
