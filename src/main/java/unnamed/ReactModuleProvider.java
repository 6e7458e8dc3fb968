/*
 * Looks up React Native modules by name from one ModulePackage. Every lookup passes the same
 * ReactApplicationContext given at construction.
 */
package unnamed;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

public final class ReactModuleProvider implements ModuleLookup {
    public final ModulePackage collection;
    public final ReactApplicationContext reactContext;

    public ReactModuleProvider(ModulePackage modulePackage, ReactApplicationContext reactApplicationContext) {
        this.collection = modulePackage;
        this.reactContext = reactApplicationContext;
    }

    @Override
    public final NativeModule getModule(String str) {
        // Each lookup goes straight to the package, and no result is cached here.
        return this.collection.getModule(str, this.reactContext);
    }
}
