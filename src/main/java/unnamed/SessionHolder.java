/*
 * Holds the state of one playback session built from SessionParams. The context, source, clock and
 * options are copied in, and a MediaClock and an empty listener set are created. Entries, the last
 * position and the current index start empty or unset.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class SessionHolder {
    public static final SessionConfig CONFIG = new SessionConfig((byte) 2);
    public PendingEntry pendingEntry;
    public Pair pendingPair;
    public int pendingIndex;
    public final Context context;
    public StateToken state;
    public final Source source;
    public final SparseArray entries;
    public final boolean enabled;
    public final PlaybackOptions options;
    public final long startOffsetMs;
    public final Clock clock;
    public final MediaClock mediaClock;
    public final CopyOnWriteArraySet listeners;
    public long lastPositionMs;
    public int currentIndex;
    public byte flags;

    public SessionHolder(SessionParams params) {
        this.context = params.context;
        this.state = new StateToken((byte) 10);
        Source source = params.source;
        // Construction fails with NullPointerException when params.source is null.
        source.getClass();
        this.source = source;
        this.entries = new SparseArray();
        MetadataDefaults defaultTimeouts = QueueDefaults.EMPTY;
        LoaderDefaults defaultBackBuffer = LoaderDefaults.DEFAULT;
        this.enabled = params.enabled;
        this.options = params.options;
        long startPositionMs = params.startPositionMs;
        // -9223372036854775807L marks an unset time
        this.startOffsetMs = startPositionMs != -9223372036854775807L ? -startPositionMs : -9223372036854775807L;
        this.clock = params.clock;
        // clock and options must be assigned before this line, because the MediaClock is built
        // from those fields.
        this.mediaClock = new MediaClock(params.store, this.clock, this.options);
        this.listeners = new CopyOnWriteArraySet();
        FormatSink eventSink = new FormatSink();
        new TrackFormat(eventSink);
        this.lastPositionMs = -9223372036854775807L;
        // Starts at -1 rather than 0, since no entry exists yet.
        this.currentIndex = -1;
        this.flags = 0;
    }
}
