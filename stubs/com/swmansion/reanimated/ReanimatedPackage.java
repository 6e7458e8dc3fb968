// A stand-in for the React Native package of Reanimated.
package com.swmansion.reanimated;

import unnamed.PackageSpec;

public class ReanimatedPackage implements PackageSpec {
}
