package unnamed;

import expo.modules.ExpoModulesPackageList;

/**
 * The app's Expo packages: each gives application lifecycle listeners (LifecyclePackage) and React
 * host handlers (HostHandlerProvider). lazyInstance reads them once from the Expo package list.
 */
public final class PackageHolder {
    public static final LazyFactory lazyInstance = new LazyFactory(new Thunk() {
        @Override
        public Object invoke() {
            return ExpoModulesPackageList.getPackageList();
        }
    });
}
