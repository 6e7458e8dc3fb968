/*
 * Reads root info with a fresh RootInfoReader each time it is invoked, taking the primary reading
 * before the secondary one.
 */
package com.ixrevan.sns.internal.util.root;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class RootInfoProviderInitializer extends Lambda implements Function0 {
    /**
     * Shared by RootInfoProvider instances; it holds no state.
     */
    public static final RootInfoProviderInitializer INSTANCE = new RootInfoProviderInitializer();

    public RootInfoProviderInitializer() {
        super(0);
    }

    @Override
    public final RootInfo invoke() {
        RootInfoReader reader = new RootInfoReader();
        return new RootInfo(reader.readPrimary(), reader.readSecondary());
    }
}
