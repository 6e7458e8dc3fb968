/*
 * Callback contract for feeding bytes plus an accompanying value into a MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
    void update(byte[] bytes, Object value, MessageDigest digest);
}
