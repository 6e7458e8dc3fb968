/*
 * Holds an SCTE-35 splice insert command: the splice PTS, the matching playback position in
 * microseconds, and a list of components.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Represents a splice insert command.
 */
public final class SpliceInsertCommand extends SpliceCommand {
    public final long programSplicePts;
    public final long programSplicePlaybackPositionUs;
    public final List components;

    public SpliceInsertCommand(final long programSplicePts, final long programSplicePlaybackPositionUs, final List components) {
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        // Wraps the caller's list in a read-only view, so later changes made through the original
        // list still show through it.
        this.components = Collections.unmodifiableList(components);
    }

    @Override
    public final String toString() {
        // The components list is left out of the string; only the two time values are printed.
        final StringBuilder builder = new StringBuilder("SCTE-35 SpliceInsertCommand { programSplicePts=").append(this.programSplicePts)
                .append(", programSplicePlaybackPositionUs= ");
        return LongFormat.appendTo(this.programSplicePlaybackPositionUs, " }", builder);
    }
}
