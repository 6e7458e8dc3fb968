package unnamed;

import android.content.Context;

import expo.modules.kotlin.ModuleRegistry;

import java.util.Collections;
import java.util.List;

/** Expo's package of the host's list: the app's Expo modules (ExpoModulesPackageList) in one registry. */
public final class AppModulesPackage implements PackageSpec {
    @Override
    public List createNativeModules(Context context) {
        return Collections.singletonList(ModuleRegistry.create(context));
    }
}
