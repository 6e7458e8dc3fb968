/*
 * Passes every write through to the wrapped stream and, after each write that returns normally,
 * adds to bytesWritten. It then reports the running total, requestBody's contentLength() and a
 * done flag to requestBody.listener.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ProgressOutputStream extends FilterOutputStream {
    public long bytesWritten;
    public final RequestBody2 requestBody;

    public ProgressOutputStream(RequestBody2 requestBody2, OutputStream outputStream) {
        super(outputStream);
        this.requestBody = requestBody2;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        this.out.write(buffer, offset, length);
        // If out.write throws IOException, neither the total nor the listener is updated.
        long written = this.bytesWritten + length;
        this.bytesWritten = written;
        RequestBody2 requestBody2 = this.requestBody;
        long contentLength = requestBody2.contentLength();
        Invoker invoker = requestBody2.listener;
        // The done flag is true only when the total equals contentLength() exactly, and
        // contentLength() is queried again on each write rather than stored.
        invoker.onProgress(written, contentLength, written == contentLength);
    }

    @Override
    public final void write(int value) throws IOException {
        super.write(value);
        long written = this.bytesWritten + 1;
        this.bytesWritten = written;
        RequestBody2 requestBody2 = this.requestBody;
        long contentLength = requestBody2.contentLength();
        Invoker invoker = requestBody2.listener;
        invoker.onProgress(written, contentLength, written == contentLength);
    }
}
