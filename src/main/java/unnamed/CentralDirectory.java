package unnamed;

/** Where a zip's central directory is and how many entries it holds. */
public final class CentralDirectory {
    public final long entryCount;
    public final int commentLength;
    public final long offset;

    public CentralDirectory(long entryCount, int commentLength, long offset) {
        this.entryCount = entryCount;
        this.commentLength = commentLength;
        this.offset = offset;
    }
}
