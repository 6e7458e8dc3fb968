/*
 * Implements six coroutine bodies in one class, chosen by a variant number fixed at construction
 * and sharing one string argument. invoke calls create to get a fresh instance bound to the
 * receiver and continuation, then runs invokeSuspend with Unit. Variants 0, 1, 2, 3 and 5 write
 * the argument, raw or encoded through ValueCodec, into an Emitter under a preference key. Variant
 * 4 instead reads a ConfigSnapshot and returns whether the named entry counts as enabled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendLambda2 extends SuspendBlock implements Function2 {
    /**
     * Set by create on the new instance only; invokeSuspend casts it to the type the variant
     * expects.
     */
    public Object receiver;
    public final int variant;
    public final String argument;

    public SuspendLambda2(final int variant, final String argument, final Continuation continuation) {
        super(2, continuation);
        this.variant = variant;
        this.argument = argument;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        final int variant = this.variant;
        final String argument = this.argument;
        // Each branch builds a copy with the same argument and variant. The default branch maps
        // every variant outside 0 to 4 to 5, so an unknown variant behaves exactly like 5.
        switch (variant) {
            case 0: {
                final SuspendLambda2 lambda = new SuspendLambda2(0, argument, continuation);
                lambda.receiver = value;
                return lambda;
            }
            case 1: {
                final SuspendLambda2 lambda = new SuspendLambda2(1, argument, continuation);
                lambda.receiver = value;
                return lambda;
            }
            case 2: {
                final SuspendLambda2 lambda = new SuspendLambda2(2, argument, continuation);
                lambda.receiver = value;
                return lambda;
            }
            case 3: {
                final SuspendLambda2 lambda = new SuspendLambda2(3, argument, continuation);
                lambda.receiver = value;
                return lambda;
            }
            case 4: {
                final SuspendLambda2 lambda = new SuspendLambda2(4, argument, continuation);
                lambda.receiver = value;
                return lambda;
            }
            default: {
                final SuspendLambda2 lambda = new SuspendLambda2(5, argument, continuation);
                lambda.receiver = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        switch (this.variant) {
            case 0:
                // Each call creates a fresh instance, so this one's receiver field is never
                // written and the same lambda can be invoked again.
                return ((SuspendLambda2) create((Emitter) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendLambda2) create((Emitter) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendLambda2) create((Emitter) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendLambda2) create((Emitter) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                // Variant 4 is the only one whose receiver is a ConfigSnapshot; passing an Emitter
                // here fails the cast, as does passing a snapshot to any other variant.
                return ((SuspendLambda2) create((ConfigSnapshot) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendLambda2) create((Emitter) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final int variant = this.variant;
        final String argument = this.argument;
        switch (variant) {
            case 0:
                // Each branch first rethrows a failure carried by the resumed result, before any
                // write happens.
                ResultChecks.throwOnFailure(result);
                ((Emitter) this.receiver).set(StoredKeys.RAW_VALUE, argument);
                return Unit.INSTANCE;
            case 1: {
                ResultChecks.throwOnFailure(result);
                final Emitter emitter = (Emitter) this.receiver;
                // Variants 1 and 2 have identical bodies: both store the encoded argument under
                // SecureKeys.ENCODED_VALUE.
                final PreferenceKey key = SecureKeys.ENCODED_VALUE;
                emitter.set(key, ValueCodec.encode(argument));
                return Unit.INSTANCE;
            }
            case 2: {
                ResultChecks.throwOnFailure(result);
                final Emitter emitter = (Emitter) this.receiver;
                final PreferenceKey key = SecureKeys.ENCODED_VALUE;
                emitter.set(key, ValueCodec.encode(argument));
                return Unit.INSTANCE;
            }
            case 3: {
                ResultChecks.throwOnFailure(result);
                final Emitter emitter = (Emitter) this.receiver;
                final PreferenceKey key = ProfileKeys.ENCODED_VALUE;
                emitter.set(key, ValueCodec.encode(argument));
                // Variant 3 also sets ProfileKeys.FLAG to false alongside the encoded value.
                emitter.set(ProfileKeys.FLAG, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                ResultChecks.throwOnFailure(result);
                final ConfigSnapshot snapshot = (ConfigSnapshot) this.receiver;
                final ConfigEntry entry;
                final boolean enabled;
                // Only a known entry that is switched off, with no override, counts as disabled.
                if (snapshot.override == null && (entry = (ConfigEntry) snapshot.entries.get(argument)) != null && !entry.enabled) {
                    enabled = false;
                } else {
                    enabled = true;
                }
                // Returns a boxed Boolean, not Unit. Example: no override and an entry with
                // enabled false give false; an override present, or an argument missing from
                // entries, gives true.
                return enabled;
            }
            default:
                ResultChecks.throwOnFailure(result);
                ((Emitter) this.receiver).set(ExtraKeys.RAW_VALUE, argument);
                return Unit.INSTANCE;
        }
    }
}
