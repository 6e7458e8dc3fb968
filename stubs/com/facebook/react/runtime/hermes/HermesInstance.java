// A stand-in for React Native's HermesInstance: the engine is native, so it holds only its handle.
package com.facebook.react.runtime.hermes;

import com.facebook.react.runtime.JSRuntimeFactory;

public final class HermesInstance extends JSRuntimeFactory {
    private static long next;
    public final long handle;

    public HermesInstance(long handle) {
        this.handle = handle;
    }

    public static synchronized long initHybrid(boolean allocInOldGenBeforeTTI) {
        return ++next;
    }
}
