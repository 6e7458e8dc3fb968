// A stand-in for React Native's JSBundleLoader: names where the bundle is loaded from (no JavaScript engine runs here).
package com.facebook.react.bridge;

import android.content.Context;

public class JSBundleLoader {
    public final String url;

    JSBundleLoader(String url) {
        this.url = url;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public JSBundleLoader createAssetLoader(Context context, String assetUrl, boolean loadSynchronously) {
            return new JSBundleLoader(assetUrl);
        }

        public JSBundleLoader createFileLoader(String fileName) {
            return new JSBundleLoader(fileName);
        }
    }
}
