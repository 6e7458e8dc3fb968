/*
 * A reply whose envelope could not be decrypted.
 */
package unnamed;

import java.io.IOException;

public final class DecryptException extends IOException {
    public DecryptException() {
        super("decrypt failed");
    }
}
