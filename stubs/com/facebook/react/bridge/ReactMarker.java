// A stand-in for React Native's ReactMarker: startup markers handed to the listeners added.
package com.facebook.react.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReactMarker {
    public interface MarkerListener {
        void logMarker(String name, String tag, int instanceKey);
    }

    private static final List<MarkerListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(MarkerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public static void logMarker(String name) {
        for (MarkerListener listener : listeners) listener.logMarker(name, null, 0);
    }
}
