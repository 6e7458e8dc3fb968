package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for media sources: tracks the registered callers, the playback looper and the event
 * listeners.
 */
public abstract class MediaSourceBase {
    /**
     * Every prepared caller, in registration order. enabledCallbacks is the subset of callers
     * currently enabled.
     */
    public final ArrayList mediaSourceCallbacks = new ArrayList<>(1);
    public final HashSet enabledCallbacks = new HashSet<>(1);
    /**
     * Copy-on-write lists allow listeners to be removed while the list is being iterated.
     */
    public final DrmEventHub drmEventDispatcher = new DrmEventHub(new CopyOnWriteArrayList(), 0, null);
    public final SourceEventHub mediaSourceEventDispatcher = new SourceEventHub(new CopyOnWriteArrayList<>(), 0, null);
    public Looper playbackLooper;
    public PlaybackTimeline timeline;
    public PlayerToken mediaSourceInfo;

    /** Starts preparing the source; called when the first caller prepares it. */
    public abstract void prepareSourceInternal(PlaybackTransferListener mediaTransferListener);

    /** Throws any pending error encountered while loading or refreshing source information. */
    public abstract void maybeThrowSourceInfoRefreshError();

    /** Releases the source. */
    public abstract void releaseSourceInternal();

    public boolean canUpdateMediaItem() {
        return true;
    }

    public abstract void setMediaItem(PlaybackItem mediaItem);

    public abstract PlaybackItem getMediaItem();

    public PlaybackTimeline getInitialTimeline() {
        return null;
    }

    /** Called when the first caller enables the source. */
    public void enableInternal() {}

    /** Called when the last enabled caller disables the source. */
    public void disableInternal() {}

    public final void addEventListener(Handler handler, SourceEventCallback eventListener) {
        // The checks run before the dispatcher is touched, so a null handler or listener adds no
        // entry.
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(eventListener);
        SourceEventHub dispatcher = this.mediaSourceEventDispatcher;
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(eventListener);
        CopyOnWriteArrayList listeners = dispatcher.listenerAndHandlers;
        SourceListenerEntry entry = new SourceListenerEntry();
        entry.handler = handler;
        entry.listener = eventListener;
        listeners.add(entry);
    }

    public final void addDrmEventListener(Handler handler, DrmEventCallback eventListener) {
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(eventListener);
        DrmEventHub dispatcher = this.drmEventDispatcher;
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(eventListener);
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) dispatcher.listenerAndHandlers;
        DrmListenerEntry entry = new DrmListenerEntry();
        entry.handler = handler;
        entry.listener = eventListener;
        listeners.add(entry);
    }

    /**
     * Enables the source for {@code caller}; the first enabled caller triggers
     * {@link #enableInternal()}.
     */
    public final void enableSource(SourceCaller caller) {
        // The source must already be prepared. Without a playback looper this throws
        // NullPointerException.
        Preconditions.checkNotNull(playbackLooper);
        // Only the change from no enabled callers to one calls enableInternal. Enabling an already
        // enabled caller does nothing more.
        boolean wasDisabled = enabledCallbacks.isEmpty();
        enabledCallbacks.add(caller);
        if (wasDisabled) {
            enableInternal();
        }
    }

    /**
     * Disables the source for {@code caller}; removing the last enabled caller triggers
     * {@link #disableInternal()}.
     */
    public final void disableSource(SourceCaller caller) {
        // disableInternal runs once, when the last enabled caller is removed. Removing an unknown
        // caller has no effect.
        boolean wasEnabled = !enabledCallbacks.isEmpty();
        enabledCallbacks.remove(caller);
        if (wasEnabled && enabledCallbacks.isEmpty()) {
            disableInternal();
        }
    }

    /**
     * Registers {@code caller}. The first caller fixes the playback looper and starts
     * preparation; later callers are enabled and receive the current timeline, if there is one.
     */
    public final void prepareSource(
            SourceCaller caller, PlaybackTransferListener mediaTransferListener, PlayerToken playerId) {
        Looper looper = Looper.myLooper();
        Looper looper2 = playbackLooper;
        // Every caller must prepare on the thread whose looper the first caller fixed.
        Preconditions.checkArgument(looper2 == null || looper2 == looper);
        mediaSourceInfo = playerId;
        // The timeline is read before the caller is added. A later caller that arrives before any
        // timeline is neither enabled nor notified here; it gets the timeline from
        // refreshSourceInfo.
        PlaybackTimeline timeline = this.timeline;
        mediaSourceCallbacks.add(caller);
        if (playbackLooper == null) {
            playbackLooper = looper;
            // The first caller is enabled directly, without calling enableInternal.
            enabledCallbacks.add(caller);
            prepareSourceInternal(mediaTransferListener);
            return;
        }
        if (timeline != null) {
            enableSource(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    /** Stores the new timeline and passes it to every registered caller. */
    public final void refreshSourceInfo(PlaybackTimeline timeline) {
        this.timeline = timeline;
        // The plain list is iterated directly, so callers must not register or release from inside
        // onSourceInfoRefreshed.
        for (SourceCaller caller : (ArrayList<SourceCaller>) mediaSourceCallbacks) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    public abstract PlaybackPeriod createPeriod(
            PeriodId id, BufferAllocator allocator, long startTimeUs);

    public abstract void releasePeriod(PlaybackPeriod mediaPeriod);

    /**
     * Unregisters {@code caller}; when no callers remain the source state is reset and
     * {@link #releaseSourceInternal()} is called, otherwise the caller is only disabled.
     */
    public final void releaseSource(SourceCaller caller) {
        ArrayList callbacks = this.mediaSourceCallbacks;
        callbacks.remove(caller);
        // Once the last caller is released, the looper is cleared, so a later prepareSource may
        // fix a different looper.
        if (callbacks.isEmpty()) {
            playbackLooper = null;
            timeline = null;
            mediaSourceInfo = null;
            enabledCallbacks.clear();
            releaseSourceInternal();
            return;
        }
        // While other callers remain, this caller is only disabled, which may call
        // disableInternal.
        disableSource(caller);
    }

    public final void removeEventListener(SourceEventCallback eventListener) {
        CopyOnWriteArrayList listeners = mediaSourceEventDispatcher.listenerAndHandlers;
        for (SourceListenerEntry entry : (CopyOnWriteArrayList<SourceListenerEntry>) listeners) {
            // Listeners are matched by identity, and every entry for the listener is removed.
            if (entry.listener == eventListener) {
                listeners.remove(entry);
            }
        }
    }

    public final void removeDrmEventListener(DrmEventCallback eventListener) {
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) drmEventDispatcher.listenerAndHandlers;
        for (DrmListenerEntry entry : (CopyOnWriteArrayList<DrmListenerEntry>) listeners) {
            if (entry.listener == eventListener) {
                listeners.remove(entry);
            }
        }
    }
}
