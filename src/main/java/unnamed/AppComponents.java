/*
 * Builds a container that holds the app's service providers and its own coroutine scope. The
 * constructor first launches an identity task on the IdentityService's scope. It then creates a
 * named scope and wraps each factory in a LazyProvider. Several factories receive this container,
 * so what they produce can draw on its other members. The getters obtain an object from one
 * provider through getValue() and cast it to the type they return. The static getInstance returns
 * the AppContainer singleton rather than an AppComponents.
 */
package unnamed;

import android.app.Application;

public final class AppComponents {
    public final CoroutineScope scope;
    public final SettingsFactory settingsStore;

    public final LazyProvider featureFlagProvider$delegate;
    public final LazyProvider crashProvider$delegate;
    public final LazyProvider keyStoreProvider$delegate;
    public final LazyProvider clockProvider$delegate;
    public final LazyProvider loggerProvider$delegate;
    public final LazyProvider preferencesProvider$delegate;
    public final LazyProvider analyticsProvider$delegate;
    public final LazyProvider identityProvider$delegate;
    public final LazyProvider storageProvider$delegate;
    public final LazyProvider appContextProvider$delegate;
    public final LazyProvider networkProvider$delegate;
    public final LazyProvider sessionProvider$delegate;
    public final LazyProvider permissionProvider$delegate;
    public final LazyProvider deviceInfoProvider$delegate;
    public final LazyProvider cacheProvider$delegate;
    public final LazyProvider appInfoProvider$delegate;
    public final long timeoutMillis = 1000L;

    public AppComponents(Application application, String appId, String appKey, IdentityService service) {
        // Each getClass() call serves as a null check, so a null argument throws
        // NullPointerException before any task is launched.
        application.getClass();
        appId.getClass();
        appKey.getClass();
        // This task runs on service.coroutineScope, not on this.scope, which is created only
        // afterwards. The appId and appKey passed here are the same values handed to the identity
        // factory below.
        CoroutineLauncher.launch(service.coroutineScope, null, null, new AppIdentityTask(service, appId, appKey, null, 6), 3);
        Job job = JobFactory.newJob();
        CoroutineDispatcher dispatcher = DispatcherHolder.dispatcher;
        // The scope's context is the newly created job combined with a ScopeName label.
        this.scope = ScopeFactory.create(ContextUtils.plus(job, new ScopeName("AppIdentityInjector.appIdentityScope")));
        // From here on, each provider field is assigned exactly once in the constructor, together
        // with the settingsStore built from this container.
        this.identityProvider$delegate = new LazyProvider(new IdentityFactory(5, appId, appKey));
        this.appContextProvider$delegate = new LazyProvider(new ProviderFactory(application, this, 2));
        this.appInfoProvider$delegate = new LazyProvider(new AppInfoFactory(application, 7));
        this.sessionProvider$delegate = new LazyProvider(new ProviderFactory(this, application));
        this.clockProvider$delegate = new LazyProvider(new SimpleFactory(7));
        this.settingsStore = new SettingsFactory(this);
        this.loggerProvider$delegate = new LazyProvider(new ProviderFactory2(this, 0));
        this.cacheProvider$delegate = new LazyProvider(new ProviderFactory2(this, 1));
        this.storageProvider$delegate = new LazyProvider(new ProviderFactory2(this, 2));
        this.networkProvider$delegate = new LazyProvider(new ProviderFactory(application, this, 1));
        this.deviceInfoProvider$delegate = new LazyProvider(new ProviderFactory2(this, 3));
        this.permissionProvider$delegate = new LazyProvider(new ProviderFactory2(this, 4));
        this.crashProvider$delegate = new LazyProvider(new ProviderFactory2(this, 5));
        this.featureFlagProvider$delegate = new LazyProvider(new ProviderFactory2(this, 6));
        this.keyStoreProvider$delegate = new LazyProvider(new ProviderFactory2(this, 7));
        this.preferencesProvider$delegate = new LazyProvider(new ProviderFactory2(this, 8));
        this.analyticsProvider$delegate = new LazyProvider(new ProviderFactory2(this, 9));
    }

    public final Preferences getPreferences() {
        return (Preferences) this.keyStoreProvider$delegate.getValue();
    }

    public final CrashLogger getCrashLogger() {
        return (CrashLogger) this.preferencesProvider$delegate.getValue();
    }

    public final Analytics getAnalytics() {
        return (Analytics) this.analyticsProvider$delegate.getValue();
    }

    public final NetworkClient getNetwork() {
        return (NetworkClient) this.networkProvider$delegate.getValue();
    }

    /**
     * This returns the AppContainer singleton, not an AppComponents instance, and a null singleton
     * throws here through getClass().
     */
    public static AppContainer getInstance() {
        AppContainer container = AppContainer.getInstance();
        container.getClass();
        return container;
    }

    public final Identity getIdentity() {
        // Unlike the other getters, this one null-checks the provider's value before casting, so a
        // null identity throws NullPointerException instead of being returned.
        Object value = this.identityProvider$delegate.getValue();
        value.getClass();
        return (Identity) value;
    }
}
