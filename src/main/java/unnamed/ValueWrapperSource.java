/*
 * Wraps values for a ValueSourceBase in one of two modes fixed by the constructor: a Function1
 * gives kind 0 with a LambdaPolicy as its equality policy, and a ProviderFunction gives kind 1
 * with the standard policy handed to each wrapped value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueWrapperSource extends ValueSourceBase {
    public final int kind;
    public final Object item;

    public ValueWrapperSource(Function1 function1) {
        super(new CapabilitiesProvider(6));
        this.kind = 0;
        this.item = new LambdaPolicy(function1);
    }

    @Override
    public final WrappedValue wrap(Object obj) {
        switch (this.kind) {
            case 0:
                // The third argument records whether the value is null; kind 0 attaches no
                // per-value policy.
                return new WrappedValue(this, obj, obj == null, null, true);
            default:
                return new WrappedValue(this, obj, obj == null, (ValuePolicy) this.item, true);
        }
    }

    @Override
    public final EqualityPolicy policy() {
        switch (this.kind) {
            case 0:
                return (LambdaPolicy) this.item;
            default:
                return super.policy();
        }
    }

    public ValueWrapperSource(ProviderFunction providerFunction) {
        super(providerFunction);
        this.kind = 1;
        this.item = PolicyDefaults.STANDARD;
    }
}
