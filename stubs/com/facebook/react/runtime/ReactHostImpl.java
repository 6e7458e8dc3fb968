// A stand-in for React Native's ReactHostImpl: holds its delegate, packages and listeners, hands out root views and passes activity events to the Expo module registry; no JavaScript runs.
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.fabric.ComponentFactory;

import expo.modules.kotlin.ModuleRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.PackageSpec;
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

    /** Starts the host once (its bundle loader from the delegate, its packages' native modules) and returns the root view of moduleName. */
    public synchronized ReactSurfaceView createSurfaceView(Context context, String moduleName) {
        if (bundleLoader == null) {
            bundleLoader = delegate.createBundleLoader();
            for (Object reactPackage : getPackages()) ((PackageSpec) reactPackage).createNativeModules(context);
        }
        return new ReactSurfaceView(context, moduleName);
    }

    /** onHostResume: the activity now in front. */
    public void h(Activity activity) {
        resumedActivity = activity;
    }

    /** An activity result, passed to the activity-event listener: the Expo module registry. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ModuleRegistry registry = ModuleRegistry.getInstance();
        if (registry != null) registry.onActivityResult(activity, requestCode, resultCode, data);
    }

    /** A new intent, passed to the Expo module registry. */
    public void onNewIntent(Intent intent) {
        ModuleRegistry registry = ModuleRegistry.getInstance();
        if (registry != null) registry.onNewIntent(intent);
    }

    /** A back press: no JavaScript handles it, so the activity's default handler runs. */
    public void onBackPressed(Runnable defaultHandler) {
        defaultHandler.run();
    }
}
