/*
 * kotlinx.serialization serializer for OTScopeMetrics, described as two required elements: scope
 * at index 0 and metrics at index 1. The scope element uses ScopeSerializer and metrics uses the
 * serializer held lazily at index 1 of OTScopeMetrics.SERIALIZERS, in childSerializers and in both
 * the encode and decode paths, so those indices must stay in step with the descriptor.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

public final class OTScopeMetricsSerializer implements GeneratedSerializer {
    public static final OTScopeMetricsSerializer INSTANCE = new OTScopeMetricsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedDescriptor = new PluginGeneratedSerialDescriptor("expo.modules.observe.OTScopeMetrics", INSTANCE, 2);
        pluginGeneratedDescriptor.addElement("scope", false);
        pluginGeneratedDescriptor.addElement("metrics", false);
        descriptor = pluginGeneratedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = OTScopeMetrics.SERIALIZERS;
        return new KSerializer[]{ScopeSerializer.INSTANCE, (KSerializer) lazyArr[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = OTScopeMetrics.SERIALIZERS;
        Scope scope = null;
        boolean reading = true;
        // Bit 0 marks scope seen and bit 1 marks metrics seen; both seen gives 3, and the mask
        // goes to the OTScopeMetrics constructor alongside the possibly null values.
        int seenMask = 0;
        List list = null;
        while (true) {
            if (reading) {
                // Elements may arrive in any order; -1 ends the loop, and a repeated element is
                // decoded with its previous value passed in.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    scope = (Scope) beginStructure.decodeSerializableElement(serialDescriptor, 0, ScopeSerializer.INSTANCE, scope);
                    seenMask |= 1;
                } else if (decodeElementIndex != 1) {
                    // An index other than 0 or 1 is handed to com.ixrevan.sentry.a0.i, and this
                    // method then returns null.
                    com.ixrevan.sentry.a0.i(decodeElementIndex);
                    return null;
                } else {
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), list);
                    seenMask |= 2;
                }
            } else {
                // endStructure runs only after the element loop finishes, before the object is
                // built.
                beginStructure.endStructure(serialDescriptor);
                return new OTScopeMetrics(seenMask, scope, list);
            }
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OTScopeMetrics scopeMetrics = (OTScopeMetrics) obj;
        encoder.getClass();
        scopeMetrics.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = OTScopeMetrics.SERIALIZERS;
        // Both elements are always written, scope first, followed by a single endStructure.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, ScopeSerializer.INSTANCE, scopeMetrics.scope);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), scopeMetrics.metrics);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return ni7.e;
    }
}
