package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's Expo packages: each gives application lifecycle listeners (LifecyclePackage) and React
 * host handlers (HostHandlerProvider). The Expo package list registers them in packages before the
 * list is first read; lazyInstance then holds them, read only.
 */
public final class PackageHolder {
    public static final List<Object> packages = new ArrayList<>();
    public static final LazyFactory lazyInstance = new LazyFactory(new Thunk() {
        @Override
        public Object invoke() {
            return Collections.unmodifiableList(new ArrayList<>(packages));
        }
    });
}
