/*
 * Builds one storage-related service object from a shared ServiceGraph, with index deciding which
 * one invoke returns. Dependencies come from the graph's providers and accessor methods. Several
 * cases choose between an API-30 variant and a legacy variant using Build.VERSION.SDK_INT at call
 * time.
 */
package unnamed;

import android.os.Build;

import java.util.Objects;

public final class ServiceFactory implements CloseCallback
{
    public final int index;
    public final ServiceGraph scope;
    
    public ServiceFactory(final ServiceGraph scope, final int index) {
        this.index = index;
        this.scope = scope;
    }
    
    @Override
    public final Object invoke() {
        final int index = this.index;
        final ServiceGraph scope = this.scope;
        switch (index) {
            // Any index outside 0–6, including negative ones, falls through to here and builds a
            // writer.
            default: {
                return (Build.VERSION.SDK_INT >= 30) ? new StoreWriterV30((PlatformStore)scope.platformStore.getValue()) : new StoreWriterLegacy(scope.legacyStore(), scope.context());
            }
            // The two coordinators differ only in the fifth argument: the platform store on API 30
            // and up, the legacy store below.
            case 6: {
                final LazyProvider journal = scope.storeJournal;
                final LazyProvider cache = scope.storeCache;
                final LazyProvider storeIndex = scope.storeIndex;
                if (Build.VERSION.SDK_INT >= 30) {
                    return new StoreCoordinator(scope.storeRoot(), (StoreIndex)storeIndex.getValue(), (StoreCache)cache.getValue(), (StoreJournal)journal.getValue(), (PlatformStore)scope.platformStore.getValue(), scope.context());
                }
                return new StoreCoordinator(scope.storeRoot(), (StoreIndex)storeIndex.getValue(), (StoreCache)cache.getValue(), (StoreJournal)journal.getValue(), scope.legacyStore(), scope.context());
            }
            case 5: {
                final LazyProvider storeIndex = scope.storeIndex;
                // Both branches build the same bridge; the last argument is 1 on API 30 and up and
                // 0 otherwise.
                if (Build.VERSION.SDK_INT >= 30) {
                    return new StoreBridge(scope.storeConfig(), scope.storeRoot(), (StoreIndex)storeIndex.getValue(), scope.context(), 1);
                }
                return new StoreBridge(scope.storeConfig(), scope.storeRoot(), (StoreIndex)storeIndex.getValue(), scope.context(), 0);
            }
            case 4: {
                final Object reader;
                if (Build.VERSION.SDK_INT >= 30) {
                    reader = new StoreReaderV30((PlatformStore)scope.platformStore.getValue());
                }
                else {
                    reader = new StoreReaderLegacy();
                }
                return reader;
            }
            case 3: {
                // This depends on the graph's bridge provider, which may itself be built by
                // another index of this factory.
                return new StoreAccess((StoreBridge)scope.storeBridge.getValue(), scope.context());
            }
            case 2: {
                return new PlatformStore(scope.getAppContext());
            }
            case 1: {
                return new AppContextService(scope.getAppContext());
            }
            case 0: {
                // requireNonNull makes a missing content resolver fail with a NullPointerException
                // here, before the loader is built.
                return new ContentLoader(Objects.requireNonNull(scope.context().getContentResolver()), scope.getAppContext().workScope, new ServiceCallback(scope, 27));
            }
        }
    }
}
