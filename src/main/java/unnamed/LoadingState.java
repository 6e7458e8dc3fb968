/*
 * Loading variant of PoweredByState that carries no powered-by data. All instances are equal to
 * each other, hash to 0, and print null.
 */
package unnamed;

import io.intercom.android.sdk.models.PoweredBy;

public final class LoadingState extends PoweredByState {
    @Override
    public final PoweredBy getPoweredBy() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Loading(poweredBy=" + null + ")";
    }
}
