/*
 * Reports more parts while count stays at or below the payload's limit. Example: with a limit of
 * 3, counts up to 3 give true. The payload must be a TimeoutConfig.
 */
package unnamed;

public final class TimeoutCheck extends TaggedPayload {
    @Override
    public final boolean hasMoreParts() {
        return this.count <= ((TimeoutConfig)this.payload).limit;
    }

    public TimeoutCheck(final Object payload, final byte count) {
        super(payload, count);
    }
}
