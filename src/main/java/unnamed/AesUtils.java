/*
 * AES-CBC with a text key: a makes a fresh 16-character key of letters and digits, b an IV text
 * from a timestamp, d encrypts to Base64, c decrypts from Base64.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtils {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String KEY_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Picks each of 16 characters uniformly from 62 letters and digits using SecureRandom. Because
     * the result is ASCII, it gives 16 UTF-8 bytes, which cipher() uses as an AES-128 key.
     */
    public static String a() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARACTERS.charAt(RANDOM.nextInt(KEY_CHARACTERS.length())));
        }
        return key.toString();
    }

    /**
     * Pads with '0' up to 16 characters, then cuts to 16. For example, "12345" becomes
     * "1234500000000000", and a longer input keeps only its first 16 characters.
     */
    public static String b(String timestamp) {
        StringBuilder iv = new StringBuilder(timestamp);
        while (iv.length() < 16) {
            iv.append('0');
        }
        return iv.substring(0, 16);
    }

    /**
     * Any cipher error is rethrown unchecked as IllegalStateException, for example a key that is
     * not 16, 24 or 32 bytes.
     */
    public static String d(String text, String key, String iv) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverses d with the same key and IV. Bad Base64, a wrong key and bad padding all surface as
     * IllegalStateException.
     */
    public static String c(String data, String key, String iv) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are the UTF-8 bytes of the texts. init needs exactly 16 IV bytes, so
        // non-ASCII characters in the IV make it fail.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
