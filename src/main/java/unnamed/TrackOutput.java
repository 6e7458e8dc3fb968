/*
 * Receives a track's format, its sample bytes and its per-sample metadata. The default read and
 * appendFrom delegate to readFromSource and appendBuffer, so implementers only need to supply the
 * four abstract methods.
 */
package unnamed;

import java.io.InterruptedIOException;

public interface TrackOutput
{
    default int read(DataSource source, int n, boolean b) throws InterruptedIOException, DataSourceException, InputReadException, StreamReadException, PayloadReadException, SourceStateException, ExtractorReadException {
        return readFromSource(source, n, b);
    }
    
    default void appendFrom(final int n, final SampleBuffer buffer) {
        // appendFrom always passes 0 as the third argument of appendBuffer.
        appendBuffer(buffer, n, 0);
    }
    
    void appendBuffer(final SampleBuffer buffer, final int n, final int n2);

    /**
     * seekTo does nothing by default, so implementations that keep no seek state need not override
     * it.
     */
    default void seekTo(final long n) {}
    
    void writeSampleMetadata(final long n, final int n2, final int n3, final int n4, final SampleFlags flags);
    
    void setFormat(final TrackFormat format);
    
    int readFromSource(final DataSource source, final int n, final boolean b) throws InterruptedIOException, DataSourceException, InputReadException, StreamReadException, PayloadReadException, SourceStateException, ExtractorReadException;
}
