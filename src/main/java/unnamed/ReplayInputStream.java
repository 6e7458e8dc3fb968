/*
 * Reads from the wrapped stream and, once that stream reports end of data, serves the bytes of a
 * fixed buffer, tracking progress through it with position. mark and reset save and restore that
 * position alongside the wrapped stream's own mark.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ReplayInputStream extends FilterInputStream {
    public final byte[] buffer;
    public int markPosition;
    public int position;

    /**
     * Does nothing when the wrapped stream cannot mark, so markPosition keeps its last value.
     */
    @Override
    public final void mark(int i) {
        if (this.in.markSupported()) {
            super.mark(i);
            this.markPosition = this.position;
        }
    }

    /**
     * Falls back to the next buffer byte only after the wrapped stream returns -1, masking it to
     * the range 0 to 255.
     */
    @Override
    public final int read() throws IOException {
        int read = this.in.read();
        if (read != -1) {
            return read;
        }
        int i = this.position;
        byte[] bArr = this.buffer;
        if (i >= bArr.length) {
            return -1;
        }
        this.position = i + 1;
        return bArr[i] & 255;
    }

    @Override
    public final void reset() throws IOException {
        if (this.in.markSupported()) {
            this.in.reset();
            this.position = this.markPosition;
            return;
        }
        ErrorUtils.fail("mark is not supported");
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        bArr.getClass();
        return read(bArr, 0, bArr.length);
    }

    public ReplayInputStream(InputStream inputStream, byte[] bArr) {
        super(inputStream);
        this.buffer = bArr;
    }

    /**
     * The buffer is used only after the wrapped stream returns -1. Example: with 3 buffer bytes
     * left and a request for 5, the loop copies 3 and returns 3, and the next call returns -1. A
     * zero-length request returns 0 without advancing.
     */
    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        bArr.getClass();
        int read = this.in.read(bArr, i, i2);
        if (read != -1) {
            return read;
        }
        if (i2 == 0) {
            return 0;
        }
        int i3 = 0;
        while (i3 < i2) {
            int i4 = this.position;
            byte[] bArr2 = this.buffer;
            if (i4 >= bArr2.length) {
                read = -1;
            } else {
                this.position = i4 + 1;
                read = bArr2[i4] & 255;
            }
            if (read != -1) {
                bArr[i + i3] = (byte) read;
                i3++;
            } else if (i3 <= 0) {
                return -1;
            } else {
                return i3;
            }
        }
        return i3;
    }
}
