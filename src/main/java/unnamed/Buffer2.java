/*
 * A byte buffer that bodies are written into and read from.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public final class Buffer2 implements ByteSource {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void write(byte[] source, int offset, int count) {
        bytes.write(source, offset, count);
    }

    public byte[] bytes() {
        return bytes.toByteArray();
    }

    @Override
    public String i0(Charset charset) {
        return new String(bytes.toByteArray(), charset);
    }
}
