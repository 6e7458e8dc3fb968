package unnamed;

/** Where a React host keeps bundles it has loaded. */
public interface BundleCache {
}
