/*
 * A request that failed while it was prepared or its reply unwrapped.
 */
package unnamed;

import java.io.IOException;

public final class RequestFailedException extends IOException {
    public RequestFailedException(String message) {
        super(message);
    }
}
