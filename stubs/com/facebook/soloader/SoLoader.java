// A stand-in for React Native's SoLoader: native libraries cannot load on the JVM, so it records what it was asked for.
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SoLoader {
    public static boolean a;
    /** The merged library mapping. */
    public static Object o;
    public static final List<String> loaded = new ArrayList<>();

    public static synchronized void init(Context context, int flags) throws IOException {
        if (context == null) throw new IOException("no context");
        a = true;
    }

    public static synchronized boolean loadLibrary(String name) {
        if (!a) throw new IllegalStateException("SoLoader.init() not yet called");
        loaded.add(name);
        return true;
    }
}
