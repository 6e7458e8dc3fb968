/*
 * Holds an array of TimelineEntry values and a presentation time in microseconds. The append
 * methods build a new timeline with a longer array and the same time, leaving this instance's
 * array unchanged.
 */
package unnamed;

import com.google.common.primitives.Longs;

import java.util.Arrays;
import java.util.List;

public final class TrackTimeline {
    public final TimelineEntry[] entries;
    public final long presentationTimeUs;

    public TrackTimeline(final List entries) {
        this((TimelineEntry[]) entries.toArray(new TimelineEntry[0]));
    }

    public TrackTimeline(final TimelineEntry... entries) {
        // Uses -9223372036854775807 as the no-time value; toString omits the time when it holds
        // this value.
        this(-9223372036854775807L, entries);
    }

    public TrackTimeline(final long presentationTimeUs, final TimelineEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        // Keeps the array as given, without copying it.
        this.entries = entries;
    }

    public final TrackTimeline appendEntries(final TimelineEntry... entries) {
        // Empty input returns this same instance rather than a copy.
        if (entries.length == 0) {
            return this;
        }
        final TimelineEntry[] current = this.entries;
        // Example: 3 current entries and 2 new ones give a 5-slot copy, with the new entries at
        // indices 3 and 4.
        final Object[] copy = Arrays.copyOf(current, current.length + entries.length);
        System.arraycopy(entries, 0, copy, current.length, entries.length);
        return new TrackTimeline(this.presentationTimeUs, (TimelineEntry[]) copy);
    }

    public final TrackTimeline appendTimeline(final TrackTimeline other) {
        // A null timeline adds nothing. Otherwise only the other timeline's entries are used, and
        // this timeline's presentation time is kept.
        return (other == null) ? this : appendEntries(other.entries);
    }

    @Override
    public final String toString() {
        final String s = "entries=" + Arrays.toString(this.entries);
        final long presentationTimeUs = this.presentationTimeUs;
        String format;
        if (presentationTimeUs == -9223372036854775807L) {
            format = "";
        }
        else {
            format = ", presentationTimeUs=" + presentationTimeUs;
        }
        return s + format;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.entries) * 31 + Longs.hashCode(this.presentationTimeUs);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Requires the same exact class, element-wise equal arrays and the same time, which are
        // the fields hashCode uses.
        return other != null && TrackTimeline.class == other.getClass() && Arrays.equals(this.entries, ((TrackTimeline)other).entries) && this.presentationTimeUs == ((TrackTimeline)other).presentationTimeUs;
    }
}
