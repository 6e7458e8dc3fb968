// A stand-in for React Native's ReactHostImpl: holds its delegate, packages and listeners and hands out root views; no JavaScript runs.
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.fabric.ComponentFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.ReactBundleConfig;

public final class ReactHostImpl {
    public final Context context;
    public final ReactBundleConfig delegate;
    public final ComponentFactory componentFactory;
    /** The dev support manager (release build: none beyond this handle). */
    public final Object f = new Object();
    /** Host state listeners. */
    public final CopyOnWriteArraySet<Object> r = new CopyOnWriteArraySet<>();
    public JSBundleLoader bundleLoader;
    public Activity resumedActivity;

    public ReactHostImpl(Context context, ReactBundleConfig delegate, ComponentFactory componentFactory) {
        this.context = context;
        this.delegate = delegate;
        this.componentFactory = componentFactory;
    }

    public List<?> getPackages() {
        return delegate.bundleSources;
    }

    /** Starts the host once (its bundle loader from the delegate) and returns the root view of moduleName. */
    public synchronized ReactSurfaceView createSurfaceView(Context context, String moduleName) {
        if (bundleLoader == null) bundleLoader = delegate.createBundleLoader();
        return new ReactSurfaceView(context, moduleName);
    }

    /** onHostResume: the activity now in front. */
    public void h(Activity activity) {
        resumedActivity = activity;
    }
}
