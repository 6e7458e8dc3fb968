/*
 * Implements dha.c: it offsets the bounds' c() value first by the clock reading and then by an
 * offset that the source derives from the content size and direction. It remembers the last usable
 * clock reading to replace unusable ones.
 */
package unnamed;

public final class TimestampedSource implements dha {
    public long lastTimestamp;
    public final hp9 clock;
    public final xf source;

    public TimestampedSource(xf source, hp9 clock) {
        this.source = source;
        this.clock = clock;
        this.lastTimestamp = 0L;
    }

    @Override
    public final long c(fm6 bounds, long windowSize, wi7 direction, long contentSize) {
        long position = this.clock.a();
        // Both packed coordinates are NaN: fall back to the last known position
        if ((position & 9223372034707292159L) == 9205357640488583168L) {
            position = this.lastTimestamp;
        }
        // Saved on every call, so a later unusable reading reuses the most recent one, or 0 before
        // any.
        this.lastTimestamp = position;
        long aligned = this.source.a(contentSize, 0L, direction);
        return bm6.d(bm6.d(bounds.c(), smf.h(position)), aligned);
    }
}
