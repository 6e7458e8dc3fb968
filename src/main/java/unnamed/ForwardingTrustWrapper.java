package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Holds a PinSource and a callback. Wrapping a wrapper keeps one level, never a chain.
 */
public final class ForwardingTrustWrapper implements PinSource {
    public final PinSource delegate;
    public final Function1 onDelegate;

    public ForwardingTrustWrapper(PinSource pinSource, Function1 onDelegate) {
        this.onDelegate = onDelegate;
        // Nested wrappers are unwrapped so the delegate is never itself a wrapper.
        this.delegate = pinSource instanceof ForwardingTrustWrapper ? ((ForwardingTrustWrapper) pinSource).delegate : pinSource;
    }
}
