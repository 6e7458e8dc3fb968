/*
 * A single class implements many small single-method interfaces, most as pass-throughs or no-ops,
 * and also holds static helpers. toDataValue turns a boxed value or primitive array into a
 * DataValue, sending arrays to buildArray, which converts each element by calling toDataValue
 * again. resolvePointerEvents maps a view's pointer-events setting to a result and downgrades it
 * when the view is disabled. The byte kind changes only apply and toString. The static bias
 * constants give nine alignment points and three biases per axis.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.camera.core.MeteringPoint;

import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MultiRole implements ValueMapper, TypedStateListener, InstanceFactory, ValueSupplier, StateObserver, ChannelConfigurer, ByteTransform, ValueConsumer, PointMapper, ReturnTypeProvider, FormatListener, ListWrapper, ResponseCallback, SimpleAction {
    public static int counter = 0;
    /**
     * Each pair is (horizontal, vertical) on a -1 to 1 scale, with 0 as the centre. By the names,
     * -1 is the left or top edge, so CENTER_RIGHT is (1, 0).
     */
    public static final Bias2D TOP_LEFT = new Bias2D(-1.0f, -1.0f);
    public static final Bias2D TOP_CENTER = new Bias2D(0.0f, -1.0f);
    public static final Bias2D TOP_RIGHT = new Bias2D(1.0f, -1.0f);
    public static final Bias2D CENTER_LEFT = new Bias2D(-1.0f, 0.0f);
    public static final Bias2D CENTER = new Bias2D(0.0f, 0.0f);
    public static final Bias2D CENTER_RIGHT = new Bias2D(1.0f, 0.0f);
    public static final Bias2D BOTTOM_LEFT = new Bias2D(-1.0f, 1.0f);
    public static final Bias2D BOTTOM_CENTER = new Bias2D(0.0f, 1.0f);
    public static final Bias2D BOTTOM_RIGHT = new Bias2D(1.0f, 1.0f);
    public static final HorizontalBias LEFT_EDGE = new HorizontalBias(-1.0f);
    public static final HorizontalBias CENTER_EDGE = new HorizontalBias(0.0f);
    public static final HorizontalBias RIGHT_EDGE = new HorizontalBias(1.0f);
    public static final VerticalBias TOP_EDGE = new VerticalBias(-1.0f);
    public static final VerticalBias MIDDLE_EDGE = new VerticalBias(0.0f);
    public static final VerticalBias BOTTOM_EDGE = new VerticalBias(1.0f);
    /**
     * Shared instances that differ only in kind. ShapeState also makes its own kind-0 instances
     * for shape edges.
     */
    public static final MultiRole KIND_PATH = new MultiRole((byte) 3);
    public static final MultiRole KIND_FILL = new MultiRole((byte) 4);
    public static final MultiRole KIND_STROKE = new MultiRole((byte) 5);
    public static final MultiRole KIND_OPACITY = new MultiRole((byte) 6);
    public static final MultiRole KIND_SCALE = new MultiRole((byte) 7);
    public static final MultiRole KIND_OFFSET = new MultiRole((byte) 8);
    public static final MultiRole KIND_ROTATION = new MultiRole((byte) 9);
    public static final MultiRole KIND_CLIP = new MultiRole((byte) 10);
    public static final MultiRole KIND_MASK = new MultiRole((byte) 11);
    /**
     * Read only by apply and toString. Kind 11 makes apply a pass-through and kind 22 changes
     * toString; every other method acts the same for all kinds.
     */
    public final byte kind;

    public MultiRole(byte b) {
        this.kind = b;
    }

    /**
     * Elements for which toDataValue returns null are dropped, so a list holding an unsupported
     * object such as a nested List gives a shorter array. A null element is kept, because it
     * becomes a NullValue. With a context, the result carries the type from
     * context.types.arrayTypeOf. Without one, it is a plain ArrayValue tagged with valueKind.
     */
    public static ArrayValue buildArray(List list, EncodingContext context, ValueKind valueKind) {
        Iterable iterable = ListUtil.asIterable(list);
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Elements are converted with a null context, so a nested primitive array gets a plain
            // ArrayValue even when the outer array is typed.
            DataValue dataValue = toDataValue(null, it.next());
            if (dataValue != null) {
                arrayList.add(dataValue);
            }
        }
        return context != null ? new TypedArrayValue(arrayList, context.types.arrayTypeOf(valueKind)) : new ArrayValue(arrayList, new ElementType(valueKind, (byte) 13));
    }

    // Wraps a boxed value or a primitive array; null becomes a null value, anything else yields null.
    public static DataValue toDataValue(EncodingContext context, Object obj) {
        // Boxed types are tested before arrays. Every instanceof test is false for null, so null
        // falls through all of them to the NullValue case near the end.
        if (obj instanceof Byte) {
            return new ByteValue(((Number) obj).byteValue());
        }
        if (obj instanceof Short) {
            return new ShortValue(((Number) obj).shortValue());
        }
        if (obj instanceof Integer) {
            return new IntValue(((Number) obj).intValue());
        }
        if (obj instanceof Long) {
            return new LongValue(((Number) obj).longValue());
        }
        if (obj instanceof Character) {
            return new CharValue(((Character) obj).charValue());
        }
        // Float, Double and Boolean all become PrimitiveValue, through different constructors.
        if (obj instanceof Float) {
            return new PrimitiveValue(((Number) obj).floatValue());
        }
        if (obj instanceof Double) {
            return new PrimitiveValue(((Number) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new PrimitiveValue(((Boolean) obj).booleanValue());
        }
        if (obj instanceof String) {
            return new StringValue((String) obj);
        }
        if (obj instanceof byte[]) {
            return buildArray(ArrayUtil.asByteList((byte[]) obj), context, ValueKind.BYTE);
        }
        // short[] is boxed by hand. An empty array maps to the shared PickerMode.EMPTY list, one
        // element to CollectionSizing.listOf, and longer arrays to a presized ArrayList; for
        // example, {3, 4} becomes [3, 4] as Shorts. The char[] and boolean[] branches below follow
        // the same three-way scheme.
        if (obj instanceof short[]) {
            short[] sArr = (short[]) obj;
            int length = sArr.length;
            List elements = PickerMode.EMPTY;
            if (length != 0) {
                if (length == 1) {
                    elements = CollectionSizing.listOf(sArr[0]);
                } else {
                    elements = new ArrayList(sArr.length);
                    int length2 = sArr.length;
                    for (int i = 0; i < length2; i++) {
                        elements.add(Short.valueOf(sArr[i]));
                    }
                }
            }
            return buildArray(elements, context, ValueKind.SHORT);
        }
        if (obj instanceof int[]) {
            return buildArray(ArrayUtil.asIntList((int[]) obj), context, ValueKind.INT);
        }
        if (obj instanceof long[]) {
            return buildArray(ArrayUtil.asLongList((long[]) obj), context, ValueKind.LONG);
        }
        if (obj instanceof char[]) {
            char[] cArr = (char[]) obj;
            int length3 = cArr.length;
            List elements2 = PickerMode.EMPTY;
            if (length3 != 0) {
                if (length3 == 1) {
                    elements2 = CollectionSizing.listOf(cArr[0]);
                } else {
                    elements2 = new ArrayList(cArr.length);
                    int length4 = cArr.length;
                    for (int i2 = 0; i2 < length4; i2++) {
                        elements2.add(Character.valueOf(cArr[i2]));
                    }
                }
            }
            return buildArray(elements2, context, ValueKind.CHAR);
        }
        if (obj instanceof float[]) {
            return buildArray(ArrayUtil.asFloatList((float[]) obj), context, ValueKind.FLOAT);
        }
        if (obj instanceof double[]) {
            return buildArray(ArrayUtil.asDoubleList((double[]) obj), context, ValueKind.DOUBLE);
        }
        if (obj instanceof boolean[]) {
            boolean[] zArr = (boolean[]) obj;
            int length5 = zArr.length;
            List elements3 = PickerMode.EMPTY;
            if (length5 != 0) {
                if (length5 == 1) {
                    elements3 = CollectionSizing.listOf(zArr[0]);
                } else {
                    elements3 = new ArrayList(zArr.length);
                    int length6 = zArr.length;
                    for (int i3 = 0; i3 < length6; i3++) {
                        elements3.add(Boolean.valueOf(zArr[i3]));
                    }
                }
            }
            return buildArray(elements3, context, ValueKind.BOOLEAN);
        }
        if (obj == null) {
            return new NullValue(null);
        }
        // Any other object, such as a List or Map, returns null instead of throwing, and
        // buildArray relies on this to skip such elements.
        return null;
    }

    /**
     * A view that does not implement PointerEventsHolder is treated as AUTO. For a disabled view,
     * AUTO becomes BOX_NONE and BOX_ONLY becomes NONE, so the view itself takes no touches.
     * BOX_NONE and NONE are unchanged by disabling.
     */
    public static PointerEventsResult resolvePointerEvents(View view) {
        PointerEventsValue pointerEvents = view instanceof PointerEventsHolder ? ((PointerEventsHolder) view).getPointerEvents() : PointerEventsValue.AUTO;
        // A disabled view does not take touches itself
        if (!view.isEnabled()) {
            if (pointerEvents == PointerEventsValue.AUTO) {
                return PointerEventsResult.BOX_NONE;
            }
            if (pointerEvents == PointerEventsValue.BOX_ONLY) {
                return PointerEventsResult.NONE;
            }
        }
        // The mapping follows PointerEventsValue's declaration order, not its names: ordinal 0
        // gives NONE, 1 BOX_NONE, 2 BOX_ONLY and 3 AUTO, so reordering that enum changes the
        // result. Any other ordinal reaches Assertions.unreachable, and null is returned if that
        // call returns normally.
        int iOrdinal = pointerEvents.ordinal();
        if (iOrdinal == 0) {
            return PointerEventsResult.NONE;
        }
        if (iOrdinal == 1) {
            return PointerEventsResult.BOX_NONE;
        }
        if (iOrdinal == 2) {
            return PointerEventsResult.BOX_ONLY;
        }
        if (iOrdinal != 3) {
            Assertions.unreachable();
            return null;
        }
        return PointerEventsResult.AUTO;
    }

    @Override
    public final OwnedList wrap(ListOwner owner, List list) {
        return new OwnedList(owner, list);
    }

    /**
     * accept, perform, onUpdate, onSnapshot, onResult, noOp, onFailure and onResponse all ignore
     * their arguments, whatever the kind.
     */
    @Override
    public final void accept(Object obj) {
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 11 takes the input to be a byte array already and returns it as is. Every other
        // kind expects a ByteBlock, converts it with ByteBlocks.toByteArray, and throws
        // ClassCastException for anything else.
        switch (this.kind) {
            case 11:
                return (byte[]) obj;
            default:
                return ByteBlocks.toByteArray((ByteBlock) obj);
        }
    }

    @Override
    public final byte[] transformBytes(int index, int size, byte[] buffer) {
        // Returns a new array of size bytes starting at index; for example, index 2 and size 3
        // copy bytes 2 to 4. If index + size passes the end, copyOfRange pads with zeros. A
        // negative size, or an index beyond the buffer length, throws.
        return Arrays.copyOfRange(buffer, index, size + index);
    }

    @Override
    public final SocketChannel configure(SocketChannel socketChannel) {
        // Returns the same channel with no options applied.
        return socketChannel;
    }

    @Override
    public final Object create() {
        return new InstanceHolder();
    }

    @Override
    public final void perform() {
    }

    @Override
    public final void onUpdate(StateUpdate update) {
    }

    @Override
    public final void onFormat(String str) {
        uia parsedFormat = uia.parse(str);
        krf.dispatch(CartManager.DEFAULT.target, parsedFormat, 2);
    }

    @Override
    public final void onSnapshot(StateSnapshot snapshot) {
    }

    @Override
    public final Object get() {
        // Each call creates a separate single-thread executor instead of reusing one.
        // ExecutorHooks.onCreated receives it before it is returned.
        ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
        ExecutorHooks.onCreated(executorServiceNewSingleThreadExecutor);
        return executorServiceNewSingleThreadExecutor;
    }

    @Override
    public final JsReturnType getReturnType() {
        return JsReturnType.JS_ARRAY_BUFFER;
    }

    @Override
    public final String getType() {
        return "LOW_POWER_NO_CONNECTION";
    }

    @Override
    public final void onResult(com.ixrevan.sns.internal.core.domain.f result) {
    }

    @Override
    public final PointF toPointF(MeteringPoint meteringPoint, int i) {
        // The int argument is ignored, and the point's coordinates are copied over without
        // scaling.
        return new PointF(meteringPoint.getX(), meteringPoint.getY());
    }

    @Override
    public final Object postProcess(Object obj) {
        return obj;
    }

    public final void noOp() {
    }

    @Override
    public final void onFailure(RequestCall call, Throwable th) {
    }

    @Override
    public final void onResponse(RequestCall call, CallResponse response) {
    }

    @Override
    public final String toString() {
        // Only kind 22 has its own name. All other kinds fall back to Object's default
        // class-name-and-hash form.
        switch (this.kind) {
            case 22:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
