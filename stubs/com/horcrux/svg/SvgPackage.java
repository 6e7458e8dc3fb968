// A stand-in for the React Native package of react-native-svg.
package com.horcrux.svg;

import unnamed.PackageSpec;

public class SvgPackage implements PackageSpec {
}
