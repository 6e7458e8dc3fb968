/*
 * Defers the root scan until getResult is first called, then returns the value held by the Lazy
 * built around RootCheckerInitializer.
 */
package com.ixrevan.sns.internal.util.root;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RootChecker {

    public final Lazy lazyResult;

    public RootChecker(Context context) {
        this.lazyResult = LazyKt.lazy(new RootCheckerInitializer(context));
    }

    public final RootCheckResult getResult() {
        return (RootCheckResult) this.lazyResult.getValue();
    }
}
