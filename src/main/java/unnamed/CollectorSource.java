package unnamed;

/** A source that a CollectorAdapter collects. */
public interface CollectorSource {
}
