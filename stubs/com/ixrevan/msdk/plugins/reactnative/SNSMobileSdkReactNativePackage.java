// A stand-in for the React Native package of the identity-verification SDK.
package com.ixrevan.msdk.plugins.reactnative;

import unnamed.PackageSpec;

public class SNSMobileSdkReactNativePackage implements PackageSpec {
}
