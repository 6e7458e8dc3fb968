/*
 * Applies a Dimensions value to a callback target: mode 0 fills a pending format's unknown size
 * from it, and mode 1 forwards it to a listener. The constructor used decides the mode.
 */
package unnamed;

public final class DeferredUpdater implements Predicate {
  
  public final byte mode;
  public final Dimensions config;

  @Override
  public final void invoke(Object obj) {
    byte mode = this.mode;
    Dimensions config = this.config;
    switch (mode) {
      case 0:
        FormatTracker tracker = (FormatTracker) (TrackerCallback) obj;
        TaggedRecord snapshot = tracker.pendingFormat;
        // Nothing changes when there is no pending format or when its height is already known.
        if (snapshot != null) {
          TrackFormat format = (TrackFormat) snapshot.primary;
          // -1 marks a value that is not known yet.
          if (format.height == -1) {
            TrackFormatBuilder builder = format.buildUpon();
            builder.width = config.width;
            builder.height = config.height;
            format = new TrackFormat(builder);
            // The rebuilt format replaces the pending one but keeps the snapshot's secondary
            // string.
            tracker.pendingFormat = new TaggedRecord(
                (byte) 27,
                format,
                (String) snapshot.secondary,
                false
            );
          }
        }
        int i = config.width;
        return;
      default:
        ((DimensionsListener) obj).onDimensionsChanged(config);
        return;
    }
  }

  public DeferredUpdater(Dimensions config) {
    this.mode = 1;
    this.config = config;
  }

  public DeferredUpdater(EventContext context, Dimensions config) {
    this.mode = 0;
    this.config = config;
  }
}
