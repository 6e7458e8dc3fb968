// A stand-in for React Native's feature flags native interop: keeps the providers it is given.
package com.facebook.react.internal.featureflags;

import java.util.ArrayList;
import java.util.List;

public final class ReactNativeFeatureFlagsCxxInterop {
    public static final List<ReactNativeFeatureFlagsProvider> overrides = new ArrayList<>();
    public static ReactNativeFeatureFlagsProvider forced;

    public static void override(ReactNativeFeatureFlagsProvider provider) {
        if (!overrides.isEmpty()) throw new IllegalStateException("Feature flags were already overridden");
        overrides.add(provider);
    }

    public static void dangerouslyForceOverride(ReactNativeFeatureFlagsProvider provider) {
        forced = provider;
    }
}
