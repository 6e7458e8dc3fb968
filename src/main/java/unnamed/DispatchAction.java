/*
 * Adapts a render call to a two-argument Kotlin function. invoke casts its first argument to
 * RenderScope and calls one of two render routines chosen by kind, passing the stored tag, handler
 * and sink. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {

    public final String             tag;
    public final CloseCallback      handler;

    public final Callbacks2         sink;

    public final int                kind;

    /**
     * Fixes kind at 0, so invoke calls ContentRenderers.render.
     */
    public DispatchAction(String tag, CloseCallback handler, Callbacks2 sink, int i) {
        this.kind = 0;
        this.tag = tag;
        this.handler = handler;
        this.sink = sink;
    }

    /**
     * Takes the same values in a different parameter order and fixes kind at 1, so invoke takes
     * the default branch to renderAlternate.
     */
    public DispatchAction(String tag, Callbacks2 sink, CloseCallback handler, int i) {
        this.kind = 1;
        this.tag = tag;
        this.sink = sink;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object receiver, Object p2) {
        RenderScope action = (RenderScope) receiver;

        ((Integer) p2).intValue();

        switch (kind) {
            case 0:
                ContentRenderers.render(RenderSupport.updateFlags(1), action, this.handler, this.sink, this.tag);

                break;

            default:
                RenderSupport.renderAlternate(RenderSupport.updateFlags(49), action, this.handler, this.sink, this.tag);
        }

        return Unit.INSTANCE;
    }
}
