package com.dralaren;

import unnamed.PackageSpec;

/** The React Native package of the Google sign-in button (the sign-in part joins its view manager). */
public final class DralaRenPackage implements PackageSpec {
}
