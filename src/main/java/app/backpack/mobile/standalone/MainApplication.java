/*
 * Boots the application. onCreate starts a background task, fixes the release level, initializes
 * SoLoader with a merged library mapping, applies feature-flag overrides chosen by that level,
 * forces further flags and then notifies application lifecycle listeners. The listener list is
 * built from every package in whichever of onCreate or onConfigurationChanged runs first. It is
 * kept in LifecycleListenerCache, so both callbacks share the same listeners. Intercom is
 * initialized last.
 */
package app.backpack.mobile.standalone;

import android.app.Application;
import android.content.res.Configuration;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.react.views.view.WindowUtilKt;
import com.facebook.soloader.SoLoader;
import com.intercom.reactnative.IntercomModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.PackageList;
import unnamed.SwitchingThunk;
import unnamed.LifecyclePackage;
import unnamed.BackgroundExecutors;
import unnamed.Assertions;
import unnamed.NullChecks;
import unnamed.FeatureFlagHolder;
import unnamed.ReactSetup;
import unnamed.PackageHolder;
import unnamed.ReleaseSettings;
import unnamed.SwitchingRunnable;
import unnamed.AppLifecycleListener;
import unnamed.ListAddAll;
import unnamed.ReleaseLevel;
import unnamed.LifecycleListenerCache;
import unnamed.LazyFactory;
import unnamed.FeatureFlagAccessor;
import unnamed.ReleaseFlagOverrides;
import unnamed.DefaultFlagOverrides;
import unnamed.ForcedFeatureFlags;

public final class MainApplication extends Application {
    public static final int VERSION = 0;
    public final LazyFactory reactHost = new LazyFactory(new SwitchingThunk(this, (byte) 5));

    @Override // android.app.Application, android.content.ComponentCallbacks2
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The list is built only while the cache is empty, and each package adds the listeners it
        // creates for this application. Later calls reuse the cached list.
        Iterable listeners = LifecycleListenerCache.listeners;
        if (listeners == null) {
            LazyFactory packages = PackageHolder.lazyInstance;
            Iterable iterable = PackageList.getPackages();
            ArrayList list = new ArrayList<>();
            for (LifecyclePackage lifecyclePackage : (Iterable<LifecyclePackage>) iterable) {
                List packageListeners = lifecyclePackage.createApplicationLifecycleListeners(this);
                ListAddAll.addAll(list, packageListeners);
            }
            LifecycleListenerCache.listeners = list;
            listeners = list;
        }
        for (AppLifecycleListener listener : (Iterable<AppLifecycleListener>) listeners) {
            listener.onConfigurationChanged();
        }
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        try {
            // Any throwable from submitting the background task is swallowed, so startup
            // continues.
            BackgroundExecutors.executor.execute(new SwitchingRunnable(this, (byte) 16));
        } catch (Throwable unused) {
        }
        ReleaseLevel mode = ReleaseLevel.STABLE;
        try {
            // The name is upper-cased in the root locale, so the device locale cannot change its
            // letters, and an unknown name leaves mode at STABLE.
            mode = ReleaseLevel.valueOf("stable".toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException unused2) {
        }
        ReleaseSettings.releaseLevel = mode;
        try {
            // declares the IOException handled below
            if (false) {
                throw (IOException) null;
            }
            boolean loaderState = SoLoader.a;
            // The mapping is assigned while holding the SoLoader class lock and before init is
            // called.
            synchronized (SoLoader.class) {
                SoLoader.o = OpenSourceMergedSoMapping.a;
            }
            SoLoader.init(this, 0);
        } catch (IOException e) {
            // If loader setup throws IOException, the exception goes to NullChecks.propagate and
            // onCreate returns before any flags are set or listeners are notified.
            NullChecks.propagate(e);
            return;
        }
        // Ordinal 0 uses DefaultFlagOverrides, ordinal 1 uses ReleaseFlagOverrides with selector 0
        // and ordinal 2 with selector 1. Any other ordinal calls Assertions.unreachable and
        // returns.
        int iOrdinal = ReleaseSettings.releaseLevel.ordinal();
        if (iOrdinal == 0) {
            // getClass throws NullPointerException when accessor is null, so an override is
            // applied only when an accessor is present.
            FeatureFlagHolder.accessor.getClass();
            ReactNativeFeatureFlagsCxxInterop.override(new DefaultFlagOverrides((byte) 0));
        } else if (iOrdinal == 1) {
            FeatureFlagHolder.accessor.getClass();
            ReactNativeFeatureFlagsCxxInterop.override(new ReleaseFlagOverrides((byte) 0));
        } else if (iOrdinal != 2) {
            Assertions.unreachable();
            return;
        } else {
            FeatureFlagHolder.accessor.getClass();
            ReactNativeFeatureFlagsCxxInterop.override(new ReleaseFlagOverrides((byte) 1));
        }
        ReactSetup.configure();
        WindowUtilKt.setEdgeToEdgeFeatureFlagOn();
        ForcedFeatureFlags forcedFlags = new ForcedFeatureFlags();
        FeatureFlagAccessor flagAccessor = new FeatureFlagAccessor();
        // The forced overrides are applied after the level-based override, and the new accessor
        // replaces the old one only after that.
        ReactNativeFeatureFlagsCxxInterop.dangerouslyForceOverride(forcedFlags);
        FeatureFlagHolder.accessor = flagAccessor;
        // This builds and caches the list in the same way as onConfigurationChanged, so whichever
        // callback runs first fills the cache.
        Iterable listeners = LifecycleListenerCache.listeners;
        if (listeners == null) {
            LazyFactory packages = PackageHolder.lazyInstance;
            Iterable iterable = PackageList.getPackages();
            ArrayList list = new ArrayList<>();
            for (LifecyclePackage lifecyclePackage : (Iterable<LifecyclePackage>) iterable) {
                List packageListeners = lifecyclePackage.createApplicationLifecycleListeners(this);
                ListAddAll.addAll(list, packageListeners);
            }
            LifecycleListenerCache.listeners = list;
            listeners = list;
        }
        for (AppLifecycleListener listener : (Iterable<AppLifecycleListener>) listeners) {
            // Each listener receives onApplicationCreate in the order its package was listed.
            listener.onApplicationCreate(this);
        }
        IntercomModule.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
    }
}
