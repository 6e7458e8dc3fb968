/*
 * Builds RootInfo on the first getInfo call through the shared initializer and returns that value
 * afterwards.
 */
package com.ixrevan.sns.internal.util.root;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RootInfoProvider {

    public final Lazy lazyInfo = LazyKt.lazy(RootInfoProviderInitializer.INSTANCE);

    public final RootInfo getInfo() {
        return (RootInfo) this.lazyInfo.getValue();
    }
}
