/*
 * Converts a SignedMessage to and from a JSON object. In that object, address, signed_message and
 * signature are Base64 strings and signature_type is an optional plain string. Both directions
 * pass the same Base64 flag value, so encoded output decodes back to the original bytes.
 */
package unnamed;

import android.util.Base64;

public final class SignedMessageSerializer implements KSerializer {
    public static final SignedMessageSerializer INSTANCE = new SignedMessageSerializer();

    /**
     * Taken from the JsonElement serializer, since the value is written as a JSON element.
     */
    public static final SerialDescriptor descriptor = JsonElement.Companion.serializer().getDescriptor();

    @Override
    public SignedMessage deserialize(Decoder decoder) {
        decoder.getClass();

        JsonObject jsonObject = ((JsonObject) decoder.decodeSerializableValue((KSerializer) JsonObject.Companion.serializer()));

        Object jsonElement1 = jsonObject.get("address");
        // getClass throws NullPointerException when the key is absent, so the three Base64 fields
        // are required.
        jsonElement1.getClass();

        byte[] decode = Base64.decode(JsonPrimitives.asJsonPrimitive(((JsonElement) jsonElement1)).getContent(), 2);

        Object jsonElement2 = jsonObject.get("signed_message");
        jsonElement2.getClass();

        byte[] decode2 = Base64.decode(JsonPrimitives.asJsonPrimitive(((JsonElement) jsonElement2)).getContent(), 2);

        Object jsonElement3 = jsonObject.get("signature");
        jsonElement3.getClass();

        byte[] decode3 = Base64.decode(JsonPrimitives.asJsonPrimitive(((JsonElement) jsonElement3)).getContent(), 2);

        JsonElement jsonElement4 = (JsonElement) jsonObject.get("signature_type");
        // A missing signature_type gives null instead of an error.
        String content = jsonElement4 != null ? JsonPrimitives.asJsonPrimitive(jsonElement4).getContent() : null;

        // The argument order is address, signature type, signed message, signature, which differs
        // from the JSON key order.
        return new SignedMessage(decode, content, decode2, decode3);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SignedMessage signedMessage = (SignedMessage) value;

        encoder.getClass();
        signedMessage.getClass();

        JsonObjectBuilder builder = new JsonObjectBuilder();

        RootState.put(builder, "address", Base64.encodeToString(signedMessage.address, 2));
        RootState.put(builder, "signed_message", Base64.encodeToString(signedMessage.signedMessage, 2));
        RootState.put(builder, "signature", Base64.encodeToString(signedMessage.signature, 2));
        RootState.put(builder, "signature_type", signedMessage.signatureType);

        // Written through the JsonElement serializer, matching the descriptor returned by
        // getDescriptor.
        encoder.encodeSerializableValue((KSerializer) JsonElement.Companion.serializer(), new JsonObject(builder.content));
    }

}
