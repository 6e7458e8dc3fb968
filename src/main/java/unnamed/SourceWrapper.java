/*
 * Keeps one WrappedSource, set at construction and never replaced.
 */
package unnamed;

public final class SourceWrapper {
    public final WrappedSource source;

    public SourceWrapper(WrappedSource source) {
        this.source = source;
    }
}
