/*
 * Builds RootInfo on the first getInfo call through the shared initializer and returns that value
 * afterwards.
 */
package com.ixrevan.sns.internal.util.root;

import kotlin.Lazy;

import unnamed.Lazies;

public final class RootInfoProvider {

    public final Lazy lazyInfo = Lazies.lazyOf(RootInfoProviderInitializer.INSTANCE);

    public final RootInfo getInfo() {
        return (RootInfo) this.lazyInfo.getValue();
    }
}
