package unnamed;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

/** The app's own feature flags, forced over the release level's. */
public final class ForcedFeatureFlags implements ReactNativeFeatureFlagsProvider {
}
