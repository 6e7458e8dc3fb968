/*
 * An error code and message the issuer backend answered with.
 */
package unnamed;

import java.io.IOException;

public final class ServerException extends IOException {
    public final int code;
    public final String message;

    public ServerException(int code, String message) {
        super(code + " " + message);
        this.code = code;
        this.message = message;
    }
}
