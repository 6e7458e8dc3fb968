/*
 * Three-level setting: allow, prevent only when empty, or always prevent.
 */
package unnamed;

public enum PreventionMode {
	ALLOW(),
	PREVENT_WHEN_EMPTY(),
	PREVENT();

	PreventionMode() {
	}
}
