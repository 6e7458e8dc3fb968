/*
 * Adapts long arrays to the generic array codec. size reports the array length, and toBuilder
 * wraps an existing array in a LongArrayBuilder whose size is the array's length. readElement
 * decodes one long and appends it to the builder, and writeElements encodes the first i entries in
 * index order.
 */
package unnamed;

public final class LongArrayCodec extends ArrayCodec {
    public static final LongArrayCodec DEFAULT = new LongArrayCodec(LongSerializer.INSTANCE);

    public LongArrayCodec(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int size(Object values) {
        long[] array = (long[]) values;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(ArrayReader reader, int i, Object obj) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        builder.getClass();
        long value = reader.readLong(descriptor, i);
        // reserve runs before the store at index size, which then moves size up by one. For
        // example, size 3 stores at values[3] and becomes 4.
        Checks.reserve(builder);
        long[] values = builder.values;
        int size = builder.size;
        builder.size = size + 1;
        values[size] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] array = (long[]) obj;
        array.getClass();
        LongArrayBuilder longArrayBuilder = new LongArrayBuilder();
        longArrayBuilder.values = array;
        longArrayBuilder.size = array.length;
        // ensureCapacity(10) runs only after the builder takes over the array and its size, so
        // existing elements count toward that capacity.
        longArrayBuilder.ensureCapacity(10);
        return longArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new long[0];
    }

    @Override
    public final void writeElements(ArrayWriter arrayWriter, Object obj, int i) {
        long[] array = (long[]) obj;
        arrayWriter.getClass();
        array.getClass();
        // i is the number of elements to write; an i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < i; index++) {
            arrayWriter.writeLong(descriptor, index, array[index]);
        }
    }
}
