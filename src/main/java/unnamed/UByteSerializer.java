/*
 * Serializes kotlin.UByte as an inline value wrapping one byte, using a single descriptor built
 * from the byte serializer. Decoding reads the raw byte and wraps it; encoding unwraps it and
 * writes it. As a result, values 128 to 255 travel as negative bytes; for example, 200 is written
 * as -56.
 */
package unnamed;

public final class UByteSerializer implements ValueSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final InlineTypeDescriptor descriptor = DirectoryCopier.create(ByteValueSerializer.INSTANCE, "kotlin.UByte");

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        decoder.getClass();
        byte value = decoder.decodeInline(UByteSerializer.descriptor).decodeByte();
        return new UnsignedByte(value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        byte data = ((UnsignedByte) value).data;
        encoder.getClass();
        encoder.encodeInline(descriptor).encodeByte(data);
    }
}
