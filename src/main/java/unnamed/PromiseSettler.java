/*
 * One-argument Kotlin callback bound to a Promise. Kind 0 passes the argument to Promise.a; any
 * other kind casts it to Throwable and passes it to Promise.b.
 */
package unnamed;

import io.github.expo.modules.v2.async.Promise;

import kotlin.jvm.functions.Function1;

public final class PromiseSettler implements Function1 {
    public final int kind;
    public final Promise promise;

    public PromiseSettler(Promise promise, int i) {
        this.kind = i;
        this.promise = promise;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Promise promise = this.promise;
        switch (i) {
            case 0:
                return Promise.a(promise, obj);
            default:
                // A non-Throwable argument throws ClassCastException here.
                Throwable th = (Throwable) obj;
                return Promise.b(promise, th);
        }
    }
}
