/*
 * RSA with Base64 keys: e encrypts a text with a public key, a decrypts with a private key.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;

/**
 * Both methods use RSA with ECB mode and PKCS#1 v1.5 padding, so a decrypts what e produced with
 * the matching key pair.
 */
public final class CipherUtils {
    public static String e(String text, String publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // The public key is Base64 of an X.509 key; the UTF-8 text must fit one block, at most
            // the key size in bytes minus 11, e.g. 245 bytes for a 2048-bit key.
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any failure (bad key, padding, length) becomes an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static String a(String cipherText, String privateKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // The private key is Base64 of a PKCS#8 key.
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
