/*
 * Forwards seek points, seekability and duration to a wrapped SeekIndex. Subclasses may override
 * seek points and duration, but isSeekable is final and always follows the delegate.
 */
package unnamed;

public abstract class DelegatingTimeline implements SeekIndex {
    public final SeekIndex delegate;

    public DelegatingTimeline(SeekIndex delegate) {
        this.delegate = delegate;
    }

    @Override
    public SeekPositions getSeekPoints(long timeUs) {
        return this.delegate.getSeekPoints(timeUs);
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }
}
