/*
 * Applies a size update in one of two ways, chosen by the constructor. Kind 0 patches a reporter's
 * pending track format, and kind 1 forwards the update to a size listener.
 */
package unnamed;

public final class TextRangeUpdater implements TextRangeConsumer {
    public final int kind;
    public final SizeUpdate range;

    public TextRangeUpdater(UpdateSource owner, SizeUpdate range) {
        this.kind = 0;
        this.range = range;
    }

    public TextRangeUpdater(SizeUpdate range) {
        this.kind = 1;
        this.range = range;
    }

    @Override
    public final void invoke(Object obj) {
        SizeUpdate range = this.range;
        switch (this.kind) {
            case 0: {
                MetricsReporter reporter = (MetricsReporter) obj;
                FormatEntry formatEntry = reporter.pendingFormat;
                if (formatEntry != null) {
                    TrackFormat format = (TrackFormat) formatEntry.format;
                    // Only a format whose height is still unknown (-1) is rebuilt with the
                    // update's width and height. The new entry keeps its id and gets false for its
                    // flag.
                    if (format.height == -1) {
                        TrackFormatBuilder builder = format.buildUpon();
                        builder.width = range.width;
                        builder.height = range.height;
                        TrackFormat updatedState = new TrackFormat(builder);
                        reporter.pendingFormat = new FormatEntry(updatedState, (String) formatEntry.id, false);
                    }
                }
                return;
            }
            default:
                ((SizeUpdateListener) obj).onSizeUpdate(range);
                return;
        }
    }
}
