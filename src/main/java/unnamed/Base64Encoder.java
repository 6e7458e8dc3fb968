/*
 * Base64 text of bytes, one line.
 */
package unnamed;

import java.util.Base64;

public final class Base64Encoder {
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static String a(byte[] data) {
        return encode(data);
    }
}
