// A stand-in for React Native's feature flags native interop: keeps the provider it is given last
// (each application created in one test JVM sets it again).
package com.facebook.react.internal.featureflags;

import java.util.ArrayList;
import java.util.List;

public final class ReactNativeFeatureFlagsCxxInterop {
    public static final List<ReactNativeFeatureFlagsProvider> overrides = new ArrayList<>();
    public static ReactNativeFeatureFlagsProvider forced;

    public static void override(ReactNativeFeatureFlagsProvider provider) {
        overrides.clear();
        overrides.add(provider);
    }

    public static void dangerouslyForceOverride(ReactNativeFeatureFlagsProvider provider) {
        forced = provider;
    }
}
