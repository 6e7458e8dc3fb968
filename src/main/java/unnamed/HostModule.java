/*
 * Merges HostScope and HostServices into one interface without adding members of its own.
 */
package unnamed;

public interface HostModule extends HostScope, HostServices {
}
