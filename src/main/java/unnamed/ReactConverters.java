/*
 * Converts React Native bridge values into the JSON-like JsonList and CustomParams types,
 * recursing into nested arrays and maps. It also turns a byte array into a WritableArray of ints.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;

import java.util.ArrayList;

public abstract class ReactConverters {
    public static final float DEFAULT_RATIO = 0.38f;

    /**
     * Walks the array by index. Numbers always become doubles, so 3 becomes 3.0. An unknown
     * element type hits unreachable and makes the whole result null.
     */
    public static final JsonList fromReadableArray(ReadableArray readableArray) {
        ArrayList arrayList = new ArrayList();
        int size = readableArray.size();
        for (int i = 0; i < size; i++) {
            ReadableType type = readableArray.getType(i);
            switch (type) {
                case Array:
                    arrayList.add(fromReadableArray(readableArray.getArray(i)));
                    break;
                case Boolean:
                    arrayList.add(JsonValues.ofBoolean(Boolean.valueOf(readableArray.getBoolean(i))));
                    break;
                case Map:
                    arrayList.add(fromReadableMap(readableArray.getMap(i)));
                    break;
                // Null elements are dropped, so [1, null, "a"] yields a list of two.
                case Null:
                    break;
                case Number:
                    arrayList.add(JsonValues.ofNumber(Double.valueOf(readableArray.getDouble(i))));
                    break;
                case String: {
                    JsonScalar value = JsonValues.ofString(readableArray.getString(i));
                    arrayList.add(value);
                    break;
                }
                default:
                    Assertions.unreachable();
                    return null;
            }
        }
        return new JsonList(arrayList);
    }

    /**
     * Key order follows the bridge iterator. An unknown value type hits unreachable and makes the
     * whole result null.
     */
    public static final CustomParams fromReadableMap(ReadableMap readableMap) {
        JsonMapBuilder builder = new JsonMapBuilder();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String next = iterator.nextKey();
            ReadableType type = readableMap.getType(next);
            switch (type) {
                case Array:
                    builder.put(next, fromReadableArray(readableMap.getArray(next)));
                    continue;
                case Boolean:
                    builder.put(next, JsonValues.ofBoolean(Boolean.valueOf(readableMap.getBoolean(next))));
                    continue;
                case Map:
                    builder.put(next, fromReadableMap(readableMap.getMap(next)));
                    continue;
                // Unlike in arrays, a null map entry is kept as JsonNullValue, so the key
                // survives.
                case Null:
                    builder.put(next, JsonNullValue.INSTANCE);
                    continue;
                case Number:
                    builder.put(next, JsonValues.ofNumber(Double.valueOf(readableMap.getDouble(next))));
                    continue;
                case String:
                    // String entries go through CryptoUtils.putString rather than builder.put.
                    CryptoUtils.putString(builder, next, readableMap.getString(next));
                    continue;
                default:
                    Assertions.unreachable();
                    return null;
            }
        }
        return new CustomParams(builder.content);
    }

    public static final WritableArray toWritableArray(byte[] bytes) {
        WritableArray writableArray = Arguments.createArray();
        for (byte b : bytes) {
            // Bytes are signed, so 0xFF is pushed as -1.
            writableArray.pushInt(b);
        }
        return writableArray;
    }
}
