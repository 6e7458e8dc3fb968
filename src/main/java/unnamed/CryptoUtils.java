/*
 * The SDK's RSA key pair (keyMap: publicKey, privateKey as Base64) and the request signature.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

public final class CryptoUtils {
    public static Map<String, String> keyMap;

    // sign: SHA-256 of the text, as hex
    public static String a(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
