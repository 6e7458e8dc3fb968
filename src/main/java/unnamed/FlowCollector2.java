package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FlowCollector2 {
    /** The non-null results of transform over the sequence, lazily. */
    public static Sequence transform(Sequence sequence, Function1 transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    public static Object firstOrNull(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }
}
