/*
 * Converts Metric objects to and from an encoded form in the kotlinx.serialization style, using
 * nine indexed elements. The shared descriptor is built once in the static initializer. Decoding
 * loops over the element indices the decoder reports and records each decoded field in a bitmask
 * that is passed to the Metric constructor. Encoding always writes the five required elements. It
 * writes the optional id, routeName, updateId and params only when they differ from their defaults
 * or when the encoder asks for defaults.
 */
package unnamed;

public final class MetricSerializer implements Serializer {
    /**
     * INSTANCE is created before the descriptor because the descriptor is built with a reference
     * to it.
     */
    public static final MetricSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MetricSerializer metricSerializer = new MetricSerializer();
        INSTANCE = metricSerializer;
        // The order of addElement calls fixes indices 0 to 8, which deserialize, serialize and
        // childSerializers all rely on, so reordering here means changing all three. The boolean
        // marks an element as optional, which is true for id, routeName, updateId and params.
        GeneratedSerialDescriptor descriptorBuilder = new GeneratedSerialDescriptor("expo.modules.appmetrics.storage.Metric", metricSerializer, 9);
        descriptorBuilder.addElement("id", true);
        descriptorBuilder.addElement("sessionId", false);
        descriptorBuilder.addElement("timestamp", false);
        descriptorBuilder.addElement("category", false);
        descriptorBuilder.addElement("name", false);
        descriptorBuilder.addElement("value", false);
        descriptorBuilder.addElement("routeName", true);
        descriptorBuilder.addElement("updateId", true);
        descriptorBuilder.addElement("params", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializerArray[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The serializers match the descriptor by position: a long id, four strings, a double
        // value, and three nullable strings.
        return new KSerializerArray[]{LongSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor = MetricSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Bit i is set when element i is decoded. For example, a record with only the six
        // non-nullable elements gives 0b111111 = 63.
        int seenMask = 0;
        long id = 0L;
        String params = null;
        String sessionId = null;
        String timestamp = null;
        String category = null;
        String name = null;
        double value = 0.0;
        int reading = 1;
        String routeName = null;
        String updateId = null;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                // An index of -1 means the structure has no more elements, and the loop ends.
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    id = compositeDecoder.decodeLongElement(descriptor, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    sessionId = compositeDecoder.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    timestamp = compositeDecoder.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    category = compositeDecoder.decodeStringElement(descriptor, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    name = compositeDecoder.decodeStringElement(descriptor, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    value = compositeDecoder.decodeDoubleElement(descriptor, 5);
                    seenMask |= 32;
                    continue;
                case 6:
                    // Each nullable element passes its current value in as the previous value.
                    routeName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, routeName);
                    seenMask |= 64;
                    continue;
                case 7:
                    updateId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, updateId);
                    seenMask |= 128;
                    continue;
                case 8:
                    params = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, params);
                    seenMask |= 256;
                    continue;
                default:
                    // For an index outside 0 to 8, the method returns null after this call, and
                    // endStructure is not reached.
                    com.ixrevan.sentry.a0.i(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Fields that were never decoded keep their initial values here: 0 for id, 0.0 for value,
        // and null for the strings.
        return new Metric(seenMask, id, sessionId, timestamp, category, name, value, routeName, updateId, params);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Metric metric = (Metric) obj;
        encoder.getClass();
        metric.getClass();
        long id = metric.id;
        SerialDescriptor descriptor = MetricSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // An id of 0 is left out unless defaults are requested, and an absent id decodes back to
        // 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || id != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 0, id);
        }
        String sessionId = metric.sessionId;
        String params = metric.params;
        String updateId = metric.updateId;
        String routeName = metric.routeName;
        // Elements 1 to 5 are required and are always written.
        compositeEncoder.encodeStringElement(descriptor, 1, sessionId);
        compositeEncoder.encodeStringElement(descriptor, 2, metric.timestamp);
        compositeEncoder.encodeStringElement(descriptor, 3, metric.category);
        compositeEncoder.encodeStringElement(descriptor, 4, metric.name);
        compositeEncoder.encodeDoubleElement(descriptor, 5, metric.value);
        // A null optional element is skipped unless the encoder asks for default values.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || routeName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, routeName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || updateId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, updateId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || params != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, params);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializerArray[] typeParametersSerializers() {
        // Metric has no type parameters, so an empty array is returned.
        return EmptySerializers.EMPTY_SERIALIZERS;
    }
}
