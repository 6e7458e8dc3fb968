/*
 * Wraps an okio Source in a single buffer and forwards each call to it, so reads consume the
 * stream strictly in call order. close() closes the buffer and, through it, the wrapped source.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** Little-endian reads over a source (okio's buffered source). */
public final class BufferedByteSource implements Closeable {
    public final BufferedSource source;

    public BufferedByteSource(Source source) {
        this.source = Okio.buffer(source);
    }

    public int readIntLe() throws IOException {
        return source.readIntLe();
    }

    public short readShortLe() throws IOException {
        return source.readShortLe();
    }

    public long readLongLe() throws IOException {
        return source.readLongLe();
    }

    public void skip(long byteCount) throws IOException {
        source.skip(byteCount);
    }

    /**
     * byteCount counts bytes, not characters, so multi-byte UTF-8 text yields fewer characters
     * than byteCount.
     */
    public String readText(long byteCount) throws IOException {
        return source.readUtf8(byteCount);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
