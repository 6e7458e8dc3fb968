/*
 * Fields ZipReading.readEntry parses from one central directory record.
 */
package unnamed;

/** One central directory entry of a zip. */
public final class ZipEntryInfo {
    public final FsPath path;
    public final boolean isDirectory;
    /**
     * Uncompressed size and local header offset are unsigned 32-bit values, hence long.
     */
    public final long size;
    public final long headerOffset;

    public ZipEntryInfo(FsPath path, boolean isDirectory, long size, long headerOffset) {
        this.path = path;
        this.isDirectory = isDirectory;
        this.size = size;
        this.headerOffset = headerOffset;
    }
}
