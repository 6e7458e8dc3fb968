package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** A sequence over a source picked by kind; kind 1: the elements of an Iterable, in order. */
public final class CursorFlowMapper implements Sequence {
    public final Object source;
    public final byte kind;

    public CursorFlowMapper(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        if (kind == 1) return ((Iterable) source).iterator();
        throw new IllegalArgumentException("kind " + kind);
    }
}
