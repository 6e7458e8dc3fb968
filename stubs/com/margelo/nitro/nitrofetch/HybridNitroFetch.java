// A stand-in for Nitro Fetch's HybridNitroFetch: its engine reference, made by prewarm.
package com.margelo.nitro.nitrofetch;

public final class HybridNitroFetch {
    public static volatile Object engineRef;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public synchronized Object prewarm() {
            if (engineRef == null) engineRef = new Object();
            return engineRef;
        }
    }
}
