/*
 * Holds the byte data and key taken from a parts object, cast to their expected types on
 * construction.
 */
package unnamed;

public final class SignedPayload {
    public final byte[] data;
    public final PayloadKey key;

    public SignedPayload(PayloadParts parts) {
        this.data = (byte[]) parts.data;
        this.key = (PayloadKey) parts.key;
    }
}
