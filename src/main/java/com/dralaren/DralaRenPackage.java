package com.dralaren;

import com.margelo.nitro.dralaren.views.HybridGoogleSignInButtonManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PackageSpec;

/** The React Native package of the Google sign-in button: no native modules, the button's view manager. */
public final class DralaRenPackage implements PackageSpec {
    /** The package's module infos: none, the button is a Nitro view. */
    public static Map a() {
        return new HashMap();
    }

    public List<HybridGoogleSignInButtonManager> createViewManagers() {
        return Collections.singletonList(new HybridGoogleSignInButtonManager());
    }
}
