/*
 * Wraps an okio FileHandle: size gives the file length, source(position) streams from a byte
 * offset, and close releases the handle; each call forwards unchanged and passes IOException
 * through.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.FileHandle;
import okio.Source;

/** An open file read at positions (okio's FileHandle). */
public final class FileHandleRef implements Closeable {
    public final FileHandle handle;

    public FileHandleRef(FileHandle handle) {
        this.handle = handle;
    }

    public long size() throws IOException {
        return handle.size();
    }

    public Source source(long position) throws IOException {
        return handle.source(position);
    }

    @Override
    public void close() throws IOException {
        handle.close();
    }
}
