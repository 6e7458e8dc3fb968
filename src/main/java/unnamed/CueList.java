/*
 * Keeps cues in a list sorted by start time and answers time queries on it. A query finds the
 * latest cue that has started by the given time and checks whether it has ended yet. Only one
 * entry counts at any time: the one that started last, which hides earlier ones that are still
 * running. add keeps the order, and the event-time methods report the nearest start or end
 * boundary before or after a time.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;

public final class CueList implements CueSequence {

    // Marks a time that is not set
    private static final long TIME_UNSET = -9223372036854775807L;

    public final ArrayList<CueEntry> cues = new ArrayList<>();

    @Override
    public final boolean add(CueEntry cue,  long timeUs) {
        long startTimeUs = cue.startTimeUs;
        Preconditions.checkArgument(startTimeUs != TIME_UNSET);
        boolean cueStored = false;
        if (startTimeUs <= timeUs && (cue.endTimeUs == TIME_UNSET || timeUs < cue.endTimeUs) ) {
            cueStored = true;
        }

        for (int i = cues.size() - 1; i >= 0; --i) {
            if (startTimeUs >= cues.get(i).startTimeUs) {
                cues.add(i + 1, cue);
                return cueStored;
            }
            if (cues.get(i).startTimeUs <= timeUs) {
                cueStored = false;
            }
        }
        // Every existing entry starts after the new cue, so it becomes the first.
        cues.add(0, cue);
        return cueStored;
    }

    @Override
    public final ImmutableList getCuesAt(long timeUs) {
        // The entry just before this index is the latest one started at or before timeUs.
        int oldCueIndex = findIndexAfter(timeUs);
        if (oldCueIndex == 0) {
            return ImmutableList.of();
        }
        CueEntry oldCueEntry = cues.get(oldCueIndex - 1);
        long endTimeUs = oldCueEntry.endTimeUs;
        if ((endTimeUs == TIME_UNSET) || (timeUs < endTimeUs)) {
            return oldCueEntry.cues;
        } else {
            return ImmutableList.of();
        }
    }

    @Override
    public final long getPreviousEventTime( long timeUs) {
        CueEntry cue;
        if (cues.isEmpty() || timeUs < cues.get(0).startTimeUs) {
            return TIME_UNSET;
        }
        for (int i = 1; i < cues.size(); i++) {
            CueEntry current = cues.get(i);
            long currentStartTimeUs = current.startTimeUs;
            if (timeUs == currentStartTimeUs) {
                return currentStartTimeUs;
            }
            if (timeUs < currentStartTimeUs) {
                CueEntry previous = cues.get(i - 1);
                long previousEndTimeUs = previous.endTimeUs;
                long previousStartTimeUs = previous.startTimeUs;
                if (previousEndTimeUs != TIME_UNSET && previousEndTimeUs <= timeUs) {
                    return previousEndTimeUs;
                } else {
                    return previousStartTimeUs;
                }
            }
        }
        // timeUs is at or after every start, so only the last entry's end or start can be the
        // previous event.
        cue = Iterables.getLast(cues);
        long previousEndTimeUs = cue.endTimeUs;
        if (previousEndTimeUs != TIME_UNSET && timeUs >= previousEndTimeUs) {
            return previousEndTimeUs;
        } else {
            return cue.startTimeUs;
        }
    }

    @Override
    public final void clear() {
        cues.clear();
    }

    @Override
    public final long getNextEventTime( long timeUs) {
        if (cues.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (timeUs < cues.get(0).startTimeUs) {
            return cues.get(0).startTimeUs;
        }
        for (int i = 1; i < cues.size(); i++) {
            CueEntry next = cues.get(i);
            long nextStartTimeUs = next.startTimeUs;
            long currentStartTimeUs = next.startTimeUs;
            if (timeUs < nextStartTimeUs) {
                CueEntry last = cues.get(i - 1);
                long lastEndTimeUs = last.endTimeUs;
                // The earlier entry's end is reported only if it falls strictly between timeUs and
                // the next start.
                if (lastEndTimeUs != TIME_UNSET && lastEndTimeUs > timeUs && lastEndTimeUs < currentStartTimeUs) {
                    return lastEndTimeUs;
                } else {
                    return currentStartTimeUs;
                }
            }
        }
        CueEntry last = Iterables.getLast(cues);
        long lastEndTimeUs = last.endTimeUs;
        if (lastEndTimeUs != TIME_UNSET && timeUs < lastEndTimeUs) {
            return lastEndTimeUs;
        } else {
            return Long.MIN_VALUE;
        }
    }

    @Override
    public final void discardCuesBefore( long timeUs) {
        // Everything before the latest started entry is dropped. That entry is kept if it has no
        // end or its end is at or after timeUs. Example: starts 0, 5, 10 with ends 3, 8, none at
        // time 6 removes only the first.
        int firstIndexAfterTimeUs = findIndexAfter(timeUs);
        if (firstIndexAfterTimeUs == 0) {
            return;
        }

        CueEntry first = cues.get(firstIndexAfterTimeUs - 1);
        long firstEndTimeUs = first.endTimeUs;
        cues.subList(0, firstEndTimeUs == TIME_UNSET || firstEndTimeUs >= timeUs ? firstIndexAfterTimeUs - 1 : firstIndexAfterTimeUs)
                .clear();
    }

    /**
     * Linear scan for the first entry starting strictly after timeUs; returns size() if none does,
     * and 0 if the first already does.
     */
    public final int findIndexAfter( long timeUs) {
        for (int i = 0; i < cues.size(); i++) {
            if (timeUs < cues.get(i).startTimeUs) {
                return i;
            }
        }
        return cues.size();
    }
}
