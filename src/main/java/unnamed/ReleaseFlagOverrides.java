package unnamed;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

/** Feature-flag overrides of a release level; kind picks which. */
public final class ReleaseFlagOverrides implements ReactNativeFeatureFlagsProvider {
    public final byte kind;

    public ReleaseFlagOverrides(byte kind) {
        this.kind = kind;
    }
}
