// A stand-in for the React Native package of Intercom.
package com.intercom.reactnative;

import unnamed.PackageSpec;

public class IntercomPackage implements PackageSpec {
}
