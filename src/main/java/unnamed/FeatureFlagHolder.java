/*
 * Holds one shared, replaceable FeatureFlagAccessor in a public static field.
 */
package unnamed;

public final class FeatureFlagHolder {
    public static FeatureFlagAccessor accessor = new FeatureFlagAccessor();
}
