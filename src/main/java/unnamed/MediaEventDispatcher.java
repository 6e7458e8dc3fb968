/*
 * Turns player, media-source and DRM callbacks into listener notifications, each stamped with an
 * EventTime. An EventTime records where the event applies in the timeline and where playback
 * stands right now. Most callbacks choose a period (the currently playing one, the reading one, or
 * one named by the callback) and build its time through periodEventTime, mediaPeriodEventTime and
 * buildEventTime. sendEvent then records that time under the event id and forwards the invocation
 * to listenerSet. setPlayer must run before any callback that builds a time, because those paths
 * require a non-null player and cast it to PlayerImpl. The timeline and discontinuity callbacks
 * refresh the shared tracker before they build their time.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.List;

public final class MediaEventDispatcher
implements PlayerListener,
MediaSourceEventListener,
DrmSessionEventListener {
    /**
     * Supplies the playback handler and is passed to every ListenerSet that setPlayer builds.
     */
    public final Clock clock;
    /**
     * Reusable Period that getPeriodByUid fills during timeline lookups; the tracker is given the
     * same instance.
     */
    public final Period periodQueue;
    /**
     * Reusable window that getWindow fills when an event falls outside the current window.
     */
    public final TimelineWindow window;
    /**
     * Keeps the current, reading and playing media periods, the period queue, and the timeline
     * each known period belongs to.
     */
    public final MediaPeriodQueueTracker mediaPeriodQueueTracker;
    /**
     * Latest EventTime for each event id; each sendEvent overwrites the entry for its id.
     */
    public final SparseArray eventTimes;
    public ListenerSet listenerSet;
    public Player player;
    public HandlerWrapper playbackHandler;
    public boolean waitingForDiscontinuity;

    public MediaEventDispatcher(Clock clock) {
        this.clock = Preconditions.checkNotNull(clock);
        String buildDescription = PlayerUtil.BUILD_DESCRIPTION;
        // The first listener set is bound to the calling thread's looper, or to the main looper if
        // that thread has none. setPlayer later rebinds it to the playback looper.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        Thread thread = looper.getThread();
        this.listenerSet = new ListenerSet(thread);
        this.periodQueue = new Period();
        this.window = new TimelineWindow();
        this.mediaPeriodQueueTracker = new MediaPeriodQueueTracker(this.periodQueue);
        this.eventTimes = new SparseArray();
    }

    public final EventTime currentPeriodEventTime() {
        // Event time for the period the tracker marks as currently playing; a null period falls
        // back to the player's current window.
        return this.periodEventTime(this.mediaPeriodQueueTracker.currentPlayerMediaPeriod);
    }

    public final EventTime periodEventTime(MediaPeriodId mediaPeriodId) {
        // Fails if setPlayer has not yet supplied a player.
        Preconditions.checkNotNull(this.player);
        Timeline knownTimeline = mediaPeriodId == null ? null : (Timeline) this.mediaPeriodQueueTracker.mediaPeriodTimelines.get(mediaPeriodId);
        // A period whose timeline is known is placed in the window that owns it in that timeline.
        // Otherwise the event falls back to the player's current window with no period id.
        if (mediaPeriodId != null && knownTimeline != null) {
            int windowIndex = knownTimeline.getPeriodByUid(mediaPeriodId.periodUid, this.periodQueue).windowIndex;
            return this.buildEventTime(knownTimeline, windowIndex, mediaPeriodId);
        }
        int windowIndex = ((PlayerImpl) this.player).getCurrentMediaItemIndex();
        Timeline timeline = ((PlayerImpl) this.player).getCurrentTimeline();
        // Example: index 3 with a two-window timeline is out of range, so the empty timeline is
        // used instead and buildEventTime reports position 0.
        if (windowIndex >= timeline.getWindowCount()) {
            timeline = Timeline.EMPTY;
        }
        return this.buildEventTime(timeline, windowIndex, null);
    }

    /**
     * The period id is dropped for an empty timeline. Position rules: an ad period gets the
     * playback position only while that same ad is playing, otherwise 0. The current window gets
     * the live position. Any other window gets its default position. An empty timeline gets 0.
     */
    public final EventTime buildEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodId periodId = timeline.isEmpty() ? null : mediaPeriodId;
        // elapsedRealtime counts from boot including deep sleep, so event stamps keep increasing
        // even if the wall clock is changed.
        long realtimeMs = SystemClock.elapsedRealtime();
        PlayerImpl playerImpl = (PlayerImpl) this.player;
        // Live position is read only when the event's timeline and window both match what the
        // player has right now.
        boolean isCurrent = timeline.equals(playerImpl.getCurrentTimeline()) && windowIndex == playerImpl.getCurrentMediaItemIndex();
        long eventPositionMs = 0L;
        if (periodId != null && periodId.isAd()) {
            // An ad period must also match the playing ad group and ad index. Example: the event
            // names ad group 1, ad 0, while ad group 1, ad 1 is playing, so the position stays 0.
            if (isCurrent && playerImpl.getCurrentAdGroupIndex() == periodId.adGroupIndex && playerImpl.getCurrentAdIndexInAdGroup() == periodId.adIndexInAdGroup) {
                // verifyApplicationThread runs before every read of playbackInfo, tying these
                // reads to the player's application thread.
                playerImpl.verifyApplicationThread();
                eventPositionMs = playerImpl.getCurrentPositionMs(playerImpl.playbackInfo);
            }
        } else if (isCurrent) {
            playerImpl.verifyApplicationThread();
            eventPositionMs = playerImpl.getCurrentPositionMs(playerImpl.playbackInfo);
        } else if (!timeline.isEmpty()) {
            // A non-current window reports its default start position, converted from microseconds
            // to milliseconds.
            eventPositionMs = PlayerUtil.usToMs(timeline.getWindow(windowIndex, this.window, 0L).defaultPositionUs);
        }
        // The rest snapshots the player's present state (timeline, window, period, content
        // position and buffered duration), whichever period the event itself describes.
        MediaPeriodId currentPeriodId = this.mediaPeriodQueueTracker.currentPlayerMediaPeriod;
        Timeline currentTimeline = playerImpl.getCurrentTimeline();
        int currentWindowIndex = playerImpl.getCurrentMediaItemIndex();
        long currentPositionMs = playerImpl.getContentPosition();
        playerImpl.verifyApplicationThread();
        long totalBufferedDurationMs = PlayerUtil.usToMs(playerImpl.playbackInfo.totalBufferedDurationUs);
        return new EventTime(realtimeMs, timeline, windowIndex, periodId, eventPositionMs, currentTimeline, currentWindowIndex, currentPeriodId, currentPositionMs, totalBufferedDurationMs);
    }

    public final EventTime mediaPeriodEventTime(int windowIndex, MediaPeriodId mediaPeriodId) {
        Preconditions.checkNotNull(this.player);
        // With a period id whose timeline is known, the work goes to periodEventTime, which takes
        // the window from that timeline and ignores the windowIndex argument. An unknown period
        // gets the empty timeline, and buildEventTime then drops its id.
        if (mediaPeriodId != null) {
            Timeline knownTimeline = (Timeline) this.mediaPeriodQueueTracker.mediaPeriodTimelines.get(mediaPeriodId);
            if (knownTimeline != null) {
                return this.periodEventTime(mediaPeriodId);
            }
            return this.buildEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
        }
        // Without a period id, an out-of-range window index also falls back to the empty timeline.
        Timeline timeline = ((PlayerImpl) this.player).getCurrentTimeline();
        return this.buildEventTime(windowIndex >= timeline.getWindowCount() ? Timeline.EMPTY : timeline, windowIndex, null);
    }

    public final EventTime readingPeriodEventTime() {
        // Used by the audio-session, skip-silence, surface-size and video-size callbacks, which
        // tie their events to the reading period rather than the playing one.
        return this.periodEventTime(this.mediaPeriodQueueTracker.readingMediaPeriod);
    }

    public final void sendEvent(EventTime eventTime, int eventId, ListenerEvent event) {
        // The time is stored before listeners are notified, so eventTimes already holds it when
        // listenerSet.sendEvent is called.
        this.eventTimes.put(eventId, eventTime);
        this.listenerSet.sendEvent(eventId, event);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        MediaPeriodId periodId;
        // A PlayerException that names a period is attributed to that period. Any other error, or
        // one without a period, goes to the current period.
        EventTime eventTime = error instanceof PlayerException && (periodId = ((PlayerException) error).mediaPeriodId) != null ? this.periodEventTime(periodId) : this.currentPeriodEventTime();
        ListenerEvent invocation = new SharedInvocation(eventTime, error, 20);
        this.sendEvent(eventTime, 10, invocation);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        ListenerInvocation invocation = new ListenerInvocation(17);
        this.sendEvent(this.currentPeriodEventTime(), 2, invocation);
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        MediaPeriodId periodId;
        // Attributed the same way as onPlayerError and sent under the same id 10, so it replaces
        // that id's stored time.
        EventTime eventTime = error instanceof PlayerException && (periodId = ((PlayerException) error).mediaPeriodId) != null ? this.periodEventTime(periodId) : this.currentPeriodEventTime();
        ListenerEvent invocation = new ListenerInvocation(14);
        this.sendEvent(eventTime, 10, invocation);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(3);
        this.sendEvent(this.currentPeriodEventTime(), 14, invocation);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        ListenerInvocation invocation = new ListenerInvocation(21);
        this.sendEvent(this.currentPeriodEventTime(), 8, invocation);
    }

    @Override
    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        ListenerInvocation invocation = new ListenerInvocation(8);
        this.sendEvent(this.currentPeriodEventTime(), -1, invocation);
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(18);
        this.sendEvent(this.mediaPeriodEventTime(windowIndex, mediaPeriodId), 1027, invocation);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        ListenerInvocation invocation = new ListenerInvocation(7);
        this.sendEvent(this.currentPeriodEventTime(), 12, invocation);
    }

    @Override
    public final void onAvailableCommandsChanged(PlayerCommands availableCommands) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(25);
        this.sendEvent(this.currentPeriodEventTime(), 13, invocation);
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId, DrmKeyInfo keyInfo) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(21);
        this.sendEvent(this.mediaPeriodEventTime(windowIndex, mediaPeriodId), 1023, invocation);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        ListenerInvocation invocation = new ListenerInvocation(10);
        this.sendEvent(this.currentPeriodEventTime(), 7, invocation);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        ListenerInvocation invocation = new ListenerInvocation(12);
        this.sendEvent(this.currentPeriodEventTime(), 6, invocation);
    }

    @Override
    public final void onEvents(PlayerEvents events) {
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(17);
        this.sendEvent(this.mediaPeriodEventTime(windowIndex, mediaPeriodId), 1024, invocation);
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(16);
        this.sendEvent(this.mediaPeriodEventTime(windowIndex, mediaPeriodId), 1022, invocation);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(8);
        this.sendEvent(this.readingPeriodEventTime(), 21, invocation);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        ListenerInvocation invocation = new ListenerInvocation(19);
        this.sendEvent(this.currentPeriodEventTime(), 4, invocation);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(13);
        this.sendEvent(this.currentPeriodEventTime(), 9, invocation);
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // The one EventTime instance is both embedded in the invocation and stored under id 1003.
        EventTime eventTime = this.mediaPeriodEventTime(windowIndex, mediaPeriodId);
        ListenerEvent invocation = new ListenerInvocation(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        this.sendEvent(eventTime, 1003, invocation);
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(23);
        this.sendEvent(this.mediaPeriodEventTime(windowIndex, mediaPeriodId), 1025, invocation);
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        // Reason 1 clears waitingForDiscontinuity before anything else runs.
        if (reason == 1) {
            this.waitingForDiscontinuity = false;
        }
        Player currentPlayer = Preconditions.checkNotNull(this.player);
        MediaPeriodQueueTracker tracker = this.mediaPeriodQueueTracker;
        // The current period is recomputed from the queue before the time is built, so the event
        // reflects the position after the jump.
        tracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(currentPlayer, tracker.mediaPeriodQueue, tracker.playingMediaPeriod, tracker.period);
        EventTime eventTime = this.currentPeriodEventTime();
        DiscontinuityInvocation invocation = new DiscontinuityInvocation(eventTime, reason, oldPosition, newPosition);
        this.sendEvent(eventTime, 11, invocation);
    }

    @Override
    public final void onTimelineChanged(int reason) {
        Player currentPlayer = Preconditions.checkNotNull(this.player);
        MediaPeriodQueueTracker tracker = this.mediaPeriodQueueTracker;
        // The current period is recomputed first and the tracker's timeline refreshed next; only
        // then is the event time built against the new state.
        tracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(currentPlayer, tracker.mediaPeriodQueue, tracker.playingMediaPeriod, tracker.period);
        tracker.updateTimeline(((PlayerImpl) currentPlayer).getCurrentTimeline());
        ListenerEvent invocation = new AnalyticsInvocation(26);
        this.sendEvent(this.currentPeriodEventTime(), 0, invocation);
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(15);
        this.sendEvent(this.readingPeriodEventTime(), 23, invocation);
    }

    @Override
    public final void onCues(List cues) {
        EventTime eventTime = this.currentPeriodEventTime();
        CuesInvocation invocation = new CuesInvocation(eventTime, cues);
        // onCues and onCueGroup both use id 27, so whichever arrives later replaces the stored
        // time.
        this.sendEvent(eventTime, 27, invocation);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(27);
        this.sendEvent(this.currentPeriodEventTime(), 1, invocation);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        ListenerInvocation invocation = new ListenerInvocation(25);
        this.sendEvent(this.readingPeriodEventTime(), 24, invocation);
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount) {
        ListenerInvocation invocation = new ListenerInvocation(26);
        this.sendEvent(this.mediaPeriodEventTime(windowIndex, mediaPeriodId), 1000, invocation);
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        EventTime eventTime = this.mediaPeriodEventTime(windowIndex, mediaPeriodId);
        BiInvocation invocation = new BiInvocation(9, eventTime, mediaLoadData);
        this.sendEvent(eventTime, 1004, invocation);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        EventTime eventTime = this.readingPeriodEventTime();
        VideoSizeInvocation invocation = new VideoSizeInvocation(eventTime, videoSize);
        this.sendEvent(eventTime, 25, invocation);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(14);
        this.sendEvent(this.currentPeriodEventTime(), 19, invocation);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(12);
        this.sendEvent(this.currentPeriodEventTime(), 3, invocation);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        ListenerInvocation invocation = new ListenerInvocation(9);
        this.sendEvent(this.currentPeriodEventTime(), 28, invocation);
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        ListenerInvocation invocation = new ListenerInvocation(15);
        this.sendEvent(this.currentPeriodEventTime(), 5, invocation);
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(2);
        this.sendEvent(this.mediaPeriodEventTime(windowIndex, mediaPeriodId), 1002, invocation);
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsInvocation invocation = new AnalyticsInvocation(5);
        this.sendEvent(this.mediaPeriodEventTime(windowIndex, mediaPeriodId), 1001, invocation);
    }

    @Override
    public final void onCueGroup(CueGroup cueGroup) {
        ListenerInvocation invocation = new ListenerInvocation(24);
        this.sendEvent(this.currentPeriodEventTime(), 27, invocation);
    }

    public final void setPlayer(PlayerImpl newPlayer, Looper looper) {
        // Allowed for the first player, or later only while the tracker's period queue is empty;
        // otherwise checkState throws IllegalStateException.
        Preconditions.checkState(this.player == null || this.mediaPeriodQueueTracker.mediaPeriodQueue.isEmpty());
        this.player = Preconditions.checkNotNull(newPlayer);
        // Handler on the playback looper, created through the clock.
        this.playbackHandler = this.clock.createHandler(looper, null);
        ListenerSet previousListeners = this.listenerSet;
        EventsFlushCallback flushCallback = new EventsFlushCallback(this, newPlayer);
        Clock currentClock = this.clock;
        Preconditions.checkState(currentClock != null);
        // The new set keeps the previous set's listeners and wrong-thread setting, runs on the
        // given looper and its thread, and flushes through a callback that holds this dispatcher
        // and the new player.
        this.listenerSet = new ListenerSet(previousListeners.listeners, looper, looper.getThread(), currentClock, flushCallback, previousListeners.throwsWhenUsingWrongThread);
    }
}
