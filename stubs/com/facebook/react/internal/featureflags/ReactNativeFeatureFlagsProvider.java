// A stand-in for React Native's feature flags provider type.
package com.facebook.react.internal.featureflags;

public interface ReactNativeFeatureFlagsProvider {
}
