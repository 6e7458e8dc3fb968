/*
 * Forwards a single callback argument to one of two static HybridNitroFetchClient handlers, chosen
 * by classId. With 0 it casts the argument to a NitroResponse and calls i; with any other value it
 * casts it to a Throwable and calls d. Each handler receives the same settled flag, url, client
 * and promise that were captured at construction.
 */
package unnamed;

import com.margelo.nitro.core.Promise;
import com.margelo.nitro.nitrofetch.HybridNitroFetchClient;
import com.margelo.nitro.nitrofetch.NitroResponse;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/** Callback lambdas for native fetch response/error handling. */
public final class FetchCallbacks implements Function1 {
    public final int classId;
    public final AtomicBoolean $settled;
    public final String $url;
    public final HybridNitroFetchClient client;
    public final Promise $promise;

    public FetchCallbacks(AtomicBoolean atomicBoolean, String str, HybridNitroFetchClient hybridNitroFetchClient, Promise promise, int i) {
        this.classId = i;
        this.$settled = atomicBoolean;
        this.$url = str;
        this.client = hybridNitroFetchClient;
        this.$promise = promise;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // An argument of the wrong type for the chosen branch fails with ClassCastException before
        // any handler runs.
        switch (this.classId) {
            case 0:
                NitroResponse nativeResponse = (NitroResponse) p0;
                return HybridNitroFetchClient.i(this.$settled, this.$url, this.client, this.$promise, nativeResponse);
            default:
                Throwable error = (Throwable) p0;
                return HybridNitroFetchClient.d(this.$settled, this.$url, this.client, this.$promise, error);
        }
    }
}
