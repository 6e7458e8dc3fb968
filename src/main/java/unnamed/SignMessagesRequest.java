/*
 * Adds an array of address byte arrays to the payload and messages held by at8. toString prints
 * them ahead of the superclass text.
 */
package unnamed;

import java.util.Arrays;

public final class SignMessagesRequest extends at8 {
    public final byte[][] addresses;

    public SignMessagesRequest(Object payload, byte[][] messages, byte[][] addresses) {
        super(payload, messages);
        this.addresses = addresses;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints each inner byte array as an identity string, not as its bytes.
        return qo4.j(new StringBuilder("SignMessagesRequest{addresses=").append(Arrays.toString(this.addresses)).append(", super="),
                super.toString(), '}');
    }
}
