/*
 * Picks the JavaScript bundle a React Native host loads and forwards load failures to registered
 * handlers. createBundleLoader first queries the listener list for an explicit bundle location,
 * then for an asset name, and finally falls back to the default bundle name, building an asset or
 * file loader to match. notifyFailure hands the exception to every HostHandler in the listener
 * list, or rethrows it when there are none. The Context is held weakly, so a loader can only be
 * built while that Context is still reachable.
 */
package unnamed;

import android.content.Context;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.runtime.JSRuntimeFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ReactBundleConfig {

    public final ArrayList bundleSources;
    public final String defaultBundleName;
    public final BundleCache cache;
    public final ArrayList listeners;
    public final JSRuntimeFactory runtimeFactory;
    public final WeakReference contextRef;

    /**
     * The cache is always a fresh DefaultBundleCache; pkgs becomes the listener list that both
     * bundle lookup and failure reporting read.
     */
    public ReactBundleConfig(
            WeakReference contextRef,
            ArrayList bundleSources,
            String manifestApplicationId,
            String pkgName,
            ArrayList pkgs,
            JSRuntimeFactory jsRuntimeFactory
    ) {
        DefaultBundleCache newCache = new DefaultBundleCache();
        this.contextRef = contextRef;
        this.bundleSources = bundleSources;
        this.defaultBundleName = pkgName;
        this.cache = newCache;
        this.listeners = pkgs;
        this.runtimeFactory = jsRuntimeFactory;
    }

    public final JSBundleLoader createBundleLoader() {
        Context ctx = (Context) this.contextRef.get();
        if (ctx != null) {
            // Takes the first non-null result of selector 18 across the listeners; a location
            // found here overrides both the asset lookup and the default name below.
            String it = (String) FlowCollector2.firstOrNull(
                    FlowCollector2.transform(
                            new CursorFlowMapper(
                                    this.listeners,
                                    (byte) 1
                            ),
                            new BundleSourceSelector(
                                    this,
                                    (byte) 18
                            )
                    )
            );
            String p;
            if (it != null) {
                p = it;
            } else {
                p = null;
            }
            if (p != null) {
                String prefix = p;
                boolean hasPrefix = StringPrefixMatcher.startsWith(
                        prefix,
                        "assets://",
                        false
                );
                if (hasPrefix) {
                    return JSBundleLoader.Companion.createAssetLoader(
                            ctx,
                            prefix,
                            true
                    );
                }

                return JSBundleLoader.Companion.createFileLoader(prefix);
            }
            JSBundleLoader.Companion bundleLoaderCompanion = JSBundleLoader.Companion;
            String assetPath = (String) FlowCollector2.firstOrNull(
                    FlowCollector2.transform(
                            new CursorFlowMapper(
                                    this.listeners,
                                    (byte) 1
                            ),
                            new BundleSourceSelector(
                                    this,
                                    (byte) 17
                            )
                    )
            );
            String bundleName;
            if (assetPath != null) {
                bundleName = assetPath;
            } else {
                bundleName = this.defaultBundleName;
            }
            return bundleLoaderCompanion.createAssetLoader(
                    ctx,
                    "assets://".concat(bundleName),
                    true
            );
        } else {
            // Returns null after reporting, so callers must handle a missing loader.
            CoroutineErrors.reportError("Unable to get concrete Context");
            return null;
        }
    }

    public final void notifyFailure(Exception exception) {
        // With no handlers the exception is rethrown unchecked rather than swallowed.
        if (this.listeners.isEmpty()) {
            throw sneakyThrow(exception);
        }
        Iterator arrayIt = this.listeners.iterator();
        while (arrayIt.hasNext()) {
            HostHandler next = (HostHandler) arrayIt.next();
            // The handled flag is computed over the whole listener list, not from next, so every
            // handler receives the same value; it defaults to false when no listener answers.
            Boolean handled = (Boolean) FlowCollector2.firstOrNull(
                    FlowCollector2.transform(
                            new CursorFlowMapper(
                                    this.listeners,
                                    (byte) 1
                            ),
                            new BundleSourceSelector((byte) 19)
                    )
            );
            next.onException(
                    handled != null
                            ? handled.booleanValue()
                            : false,
                    exception
            );
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception, checked or not, propagates
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
