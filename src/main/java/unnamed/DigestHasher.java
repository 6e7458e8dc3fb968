/*
 * Pairs a MessageDigest with a ByteBuffer2 created per instance, exposing the buffer through
 * getBuffer and the digest as a field.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHasher implements DigestProvider {
    public final MessageDigest digest;
    public final ByteBuffer2 buffer;

    @Override
    public final ByteBuffer2 getBuffer() {
        return this.buffer;
    }

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
        this.buffer = new ByteBuffer2();
    }
}
