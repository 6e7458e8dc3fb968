package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A one-argument lambda over payload, picked by kind. */
public final class SwitchingLambda implements Function1 {
    public final Object payload;
    public final byte kind;

    public SwitchingLambda(Object payload, byte kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 8 -> {
                // The polymorphic form: the type's name, then the value.
                DescriptorBuilder builder = (DescriptorBuilder) argument;
                builder.element("type");
                builder.element("value");
                return Unit.INSTANCE;
            }
            default -> throw new IllegalArgumentException("kind " + kind);
        }
    }
}
