/*
 * Holds a source sequence with a predicate and a transform. Each iterator() call creates a new
 * TransformingIterator given this object, and only the predicate is null-checked at construction.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformingSequence implements ItemSequence {
    public final Function1 predicate;
    public final ItemSequence source;
    public final Function1 transform;

    public TransformingSequence(ItemSequence source, Function1 predicate, Function1 transform) {
        predicate.getClass();
        this.source = source;
        this.predicate = predicate;
        this.transform = transform;
    }

    @Override // unnamed.ItemSequence
    public Iterator iterator() {
        return new TransformingIterator(this);
    }
}
