package unnamed;

/** A source that SourceWrapper wraps. */
public interface WrappedSource {
}
