/*
 * kotlinx.serialization serializer restricted to JSON primitives. Decoding reads any JSON element
 * and accepts it only if it is a JsonPrimitive. Encoding sends JsonNull to the null serializer and
 * every other primitive to the literal serializer.
 */
package unnamed;

public final class JsonPrimitiveSerializer implements KSerializer {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = SerialDescriptors.build("kotlinx.serialization.json.JsonPrimitive", PrimitiveKinds.JSON_PRIMITIVE, new SerialDescriptor[0]);

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();

        // The whole element is decoded first, so a wrong type is detected only after it has been
        // fully read.
        JsonElement element = CipherUtils.asJsonDecoder(decoder).decodeJsonElement();
        if (element instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) element;
            return primitive;
        }

        StringBuilder sb = new StringBuilder("Unexpected JSON element, expected JsonPrimitive, had ");

        Class c = element.getClass();
        String diagnoseUnknownKind = LogFormatter.appendClassName(Reflection.FACTORY, c, sb);

        String obj = element.toString();
        // The message names the element's actual class, and its text is attached. The -1 offset
        // means no input position is given.
        throw JsonExceptions.create(-1, obj, diagnoseUnknownKind);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonPrimitive value = (JsonPrimitive) obj;
        encoder.getClass();
        value.getClass();
        CipherUtils.asJsonEncoder(encoder);

        // Every other primitive is cast to JsonLiteral, so any other JsonPrimitive subtype would
        // fail that cast.
        if (value instanceof JsonNull) {
            encoder.encodeSerializableValue(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
        } else {
            KSerializer primitiveSerializer = JsonLiteralSerializer.INSTANCE;
            encoder.encodeSerializableValue(primitiveSerializer, (JsonLiteral) value);
        }
    }
}
