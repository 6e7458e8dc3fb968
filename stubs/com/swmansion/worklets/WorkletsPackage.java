// A stand-in for the React Native package of react-native-worklets.
package com.swmansion.worklets;

import unnamed.PackageSpec;

public class WorkletsPackage implements PackageSpec {
}
