package unnamed;

/** Reads React Native's feature flags for the app. */
public final class FeatureFlagAccessor {
}
