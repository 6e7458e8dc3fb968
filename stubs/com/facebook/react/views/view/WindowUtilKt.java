// A stand-in for React Native's WindowUtilKt (edge-to-edge switch).
package com.facebook.react.views.view;

public final class WindowUtilKt {
    public static boolean isEdgeToEdgeFeatureFlagOn;

    public static void setEdgeToEdgeFeatureFlagOn() {
        isEdgeToEdgeFeatureFlagOn = true;
    }
}
