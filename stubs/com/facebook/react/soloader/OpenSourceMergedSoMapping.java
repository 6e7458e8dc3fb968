// A stand-in for React Native's OpenSourceMergedSoMapping, the merged native library mapping SoLoader is given.
package com.facebook.react.soloader;

public final class OpenSourceMergedSoMapping {
    public static final OpenSourceMergedSoMapping a = new OpenSourceMergedSoMapping();
}
