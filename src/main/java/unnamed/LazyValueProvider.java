/*
 * Holds a fixed value together with a kind byte. get returns the value whatever the scope or kind,
 * and invoke only null-checks its target.
 */
package unnamed;

public final class LazyValueProvider implements ValueSource, ValueSink {
    public final byte kind;
    public final Object value;

    public LazyValueProvider(SourceAnchor anchor, Object value, long offset) {
        // This constructor ignores the anchor and the offset and always fixes the kind at 2.
        this.kind = 2;
        this.value = value;
    }

    @Override
    public final Object get(ResolutionScope scope) {
        byte kind = this.kind;
        return this.value;
    }

    @Override
    public final void invoke(Object target) {
        ((SinkTarget) target).getClass();
    }

    public LazyValueProvider(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }
}
