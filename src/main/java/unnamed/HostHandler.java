package unnamed;

import android.content.Context;

import com.facebook.react.runtime.ReactHostImpl;

/** Hooks a package puts around building the React host, and its answers for the bundle. */
public interface HostHandler {
    void beforeHostCreated();

    void afterHostCreated(Context context, ReactHostImpl host);

    void attachDevSupport(Object devSupportManager);

    void onException(boolean useDeveloperSupport, Exception exception);

    /** A bundle file to load instead of the asset, or null. */
    String getJSBundleFile(boolean useDeveloperSupport);

    /** A bundle asset name, or null. */
    String getBundleAssetName(boolean useDeveloperSupport);

    /** Whether developer support is used, or null for no answer. */
    Boolean getUseDeveloperSupport();
}
