/*
 * A BundleCache that adds no members of its own.
 */
package unnamed;

public final class DefaultBundleCache implements BundleCache {
}
