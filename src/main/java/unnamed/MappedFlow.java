/*
 * Makes a StateSource collectable as a flow: collect wraps the downstream collector in a
 * ForwardingCollector whose mode, 3 or 25, is picked by kind, then delegates to the source.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MappedFlow implements tm4 {
    public final int kind;
    public final StateSource source;

    public MappedFlow(StateSource stateSource, int i) {
        this.kind = i;
        this.source = stateSource;
    }

    @Override
    public final Object collect(vm4 collector, Continuation continuation) {
        int i = this.kind;
        CoroutineSuspendMarker suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        StateSource stateSource = this.source;
        switch (i) {
            case 0:
                Object collect = stateSource.collect(new ForwardingCollector(collector, 3), continuation);
                // A completed result is replaced by Unit, while the suspension marker is returned
                // as is so the caller suspends and is resumed later.
                if (collect != suspended) {
                    return Unit.INSTANCE;
                }
                return collect;
            default:
                Object collect2 = stateSource.collect(new ForwardingCollector(collector, 25), continuation);
                if (collect2 != suspended) {
                    return Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
