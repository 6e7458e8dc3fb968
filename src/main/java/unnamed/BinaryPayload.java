/*
 * Holds a status code, a MIME type and a byte array in final fields, and stores the array as
 * passed without copying it.
 */
package unnamed;

public final class BinaryPayload {
    public final int status;
    public final byte[] data;
    public final String mimeType;

    public BinaryPayload(int status, String mimeType, byte[] data) {
        this.status = status;
        this.data = data;
        this.mimeType = mimeType;
    }
}
