/*
 * Groups many small, unrelated callbacks behind one class. These include a Hermes
 * JavaScriptExecutorFactory and sampling-profiler switch, and conversion of Java and Kotlin values
 * into React Native bridge values. It also routes java.util.logging output to Android Log, derives
 * in-app window gravity from a Rect, parses overflow modes and looks up lite-message schemas. The
 * byte field kind only affects toString; the static constants and constructors fix it, and extra
 * constructor arguments are never kept. Value conversion goes through toBridgeValue or
 * convertValue, which dispatch on runtime type and hand containers to BridgeConverters. Most of
 * the interface callbacks are no-ops or fixed returns.
 */
package unnamed;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.hermes.instrumentation.HermesSamplingProfiler;
import com.facebook.hermes.reactexecutor.HermesExecutor;
import com.facebook.jni.HybridData;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.WritableArray;

import expo.modules.kotlin.records.Record;
import expo.modules.kotlin.types.folly.FollyDynamicExtensionConverter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

import kotlin.Pair;
import kotlin.Unit;

public class HermesExecutorFactory
        implements PlaceholderFactory,
        MessageInfoProvider,
        TextRangeResolver,
        ValueUnwrapper,
        NodeValueMapper,
        DoubleArrayConverter,
        LogSink,
        ExecutorRole,
        ResponseCallback,
        JavaScriptExecutorFactory,
        HandlerRole,
        MenuCallback {
    /**
     * Set lazily by initInstance and stays null until that is called.
     */
    public static HermesExecutorFactory instance;
    public static final HermesExecutorFactory TYPE_ONE = new HermesExecutorFactory((byte) 1);
    public static final HermesExecutorFactory TYPE_TWO = new HermesExecutorFactory((byte) 2);
    public static final FloatBounds UNSET_BOUNDS = new FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final HermesExecutorFactory TYPE_FOUR = new HermesExecutorFactory((byte) 4);
    public static final HermesExecutorFactory TYPE_SIX = new HermesExecutorFactory((byte) 6);
    public static final HermesExecutorFactory TYPE_SEVEN = new HermesExecutorFactory((byte) 7);
    public static final HermesExecutorFactory TYPE_EIGHT = new HermesExecutorFactory((byte) 8);
    public static final HermesExecutorFactory TYPE_NINE = new HermesExecutorFactory((byte) 9);
    public static final HermesExecutorFactory TYPE_TEN = new HermesExecutorFactory((byte) 10);
    /**
     * Read only by toString, where kind 22 is the single value named specially.
     */
    public final byte kind;

    public HermesExecutorFactory(byte b) {
        this.kind = b;
    }

    /**
     * Both arguments are ignored; only kind 24 is recorded.
     */
    public HermesExecutorFactory(SlotKey slotKey, androidx.fragment.app.a0 view) {
        this.kind = (byte) 24;
    }

    /**
     * The client is only null-checked, never stored.
     */
    public HermesExecutorFactory(HttpClient2 client) {
        this.kind = (byte) 13;
        client.getClass();
    }

    public HermesExecutorFactory(ResourceHolder holder) {
        this.kind = (byte) 28;
    }

    /**
     * Matching ignores case through Locale.ROOT, so "Scroll" yields SCROLL, while null or any
     * other word such as "auto" yields fallback. The assignments inside the condition always
     * succeed, so they only serve to pick the matched constant.
     */
    public static OverflowMode parseOverflowMode(String str, OverflowMode fallback) {
        OverflowMode parsed;
        if (str != null) {
            str = str.toLowerCase(Locale.ROOT);
            str.getClass();
        }
        return (str != null && ((str.equals("hidden") && (parsed = OverflowMode.HIDDEN) != null) || (str.equals("visible") && (parsed = OverflowMode.VISIBLE) != null) || (str.equals("scroll") && (parsed = OverflowMode.SCROLL) != null))) ? parsed : fallback;
    }

    /**
     * factory must be non-null but is otherwise unused; unknown or null input falls back to
     * VISIBLE.
     */
    public static OverflowMode overflowModeOf(HermesExecutorFactory factory, String str) {
        factory.getClass();
        return parseOverflowMode(str, OverflowMode.VISIBLE);
    }

    /**
     * Decides from the vertical insets only. top 0 and bottom 0 give FULLSCREEN, and top 0 with
     * bottom below 0 gives TOP. top below 0 with bottom 0 gives BOTTOM, and every other pair, such
     * as top 5 and bottom 0, gives CENTER.
     */
    public static WindowPlacement windowPlacementOf(Rect rect) {
        rect.getClass();
        int i = rect.top;
        int i2 = rect.bottom;
        if (i == 0) {
            return i2 == 0 ? WindowPlacement.FULLSCREEN : i2 < 0 ? WindowPlacement.TOP : (i >= 0 || i2 != 0) ? WindowPlacement.CENTER : WindowPlacement.BOTTOM;
        }
        return (i >= 0 || i2 != 0) ? WindowPlacement.CENTER : WindowPlacement.BOTTOM;
    }

    /**
     * Maps the placement ordinal to an Android Gravity value: 0 to TOP (48), 1 to BOTTOM (80), and
     * 2 or 3 to CENTER_VERTICAL (16). Any other ordinal goes to Assertions.unreachable before the
     * 0 return.
     */
    public static int gravityOf(Rect rect) {
        rect.getClass();
        int ordinal = windowPlacementOf(rect).ordinal();
        if (ordinal == 0) {
            return 48;
        }
        if (ordinal == 1) {
            return 80;
        }
        if (ordinal == 2 || ordinal == 3) {
            return 16;
        }
        Assertions.unreachable();
        return 0;
    }

    /**
     * The vertical gravity from gravityOf gains horizontal centering: 48 becomes 49 and 80 becomes
     * 81, while 16 and any unexpected value become CENTER (17). The attributes must be written
     * back with setAttributes for the window to apply them.
     */
    public static void applyWindowGravity(Window window, Rect rect, String str) {
        rect.getClass();
        int m = gravityOf(rect);
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (m == 16) {
            attributes.gravity = 17;
        } else if (m == 48) {
            attributes.gravity = 49;
        } else if (m != 80) {
            attributes.gravity = 17;
        } else {
            attributes.gravity = 81;
        }
        window.setAttributes(attributes);
        Logger4.log("InAppLayoutService", "Applied window gravity from " + str + ": " + attributes.gravity);
    }

    /**
     * Dispatches on runtime type in a fixed order, so the first matching test wins; Map, Record
     * and Long are handled before the generic Collection branch. null and Unit both become null,
     * and unmatched types are returned as they are. URI, URL and Uri become their strings, and a
     * File becomes its absolute path.
     */
    public static Object toBridgeValue(int flags, Object obj) {
        ConversionContext context = ConversionContext.DEFAULT;
        // Without flag 4, maps and collections are converted without the context.
        boolean withoutContext = (flags & 4) == 0;
        if (obj != null && !(obj instanceof Unit)) {
            if (obj instanceof Bundle) {
                return BridgeConverters.convertBundle((Bundle) obj, context);
            }
            if (obj instanceof Object[]) {
                return BridgeConverters.convertArray((Object[]) obj, context);
            }
            // Primitive arrays other than byte[] are passed through unchanged.
            if (!(obj instanceof int[]) && !(obj instanceof float[]) && !(obj instanceof double[])
                    && !(obj instanceof boolean[])) {
                if (obj instanceof long[]) {
                    return obj;
                }
                if (obj instanceof byte[]) {
                    return FollyDynamicExtensionConverter.a.put(obj);
                }
                if (obj instanceof Map) {
                    if (withoutContext) {
                        return BridgeConverters.convertMapDirect((Map) obj);
                    }
                    return BridgeConverters.convertMap((Map) obj, context);
                }
                if (obj instanceof Enum) {
                    return BridgeConverters.convertEnum((Enum) obj);
                }
                if (obj instanceof Record) {
                    return BridgeConverters.convertRecord((Record) obj, context);
                }
                if (obj instanceof URI) {
                    String uri = ((URI) obj).toString();
                    uri.getClass();
                    return uri;
                }
                if (obj instanceof URL) {
                    String url = ((URL) obj).toString();
                    url.getClass();
                    return url;
                }
                if (obj instanceof Uri) {
                    String uri2 = ((Uri) obj).toString();
                    uri2.getClass();
                    return uri2;
                }
                if (obj instanceof File) {
                    String absolutePath = ((File) obj).getAbsolutePath();
                    absolutePath.getClass();
                    return absolutePath;
                }
                if (obj instanceof Pair) {
                    return BridgeConverters.convertPair((Pair) obj, context);
                }
                // A Long becomes a Double, so 3L reaches the bridge as 3.0.
                if (obj instanceof Long) {
                    return Double.valueOf(((Number) obj).longValue());
                }
                if (obj instanceof ValueBox) {
                    return ValueBox.convert(((ValueBox) obj).value);
                }
                if (obj instanceof BridgeConvertible) {
                    return ((BridgeConvertible) obj).toBridgeValue();
                }
                if (obj instanceof Collection) {
                    if (withoutContext) {
                        return BridgeConverters.convertCollectionDirect((Collection) obj);
                    }
                    return BridgeConverters.convertCollection((Collection) obj, context);
                }
            }
            // Reached for int, float, double and boolean arrays and for any type without a branch
            // above.
            return obj;
        }
        return null;
    }

    /**
     * Uses the same dispatch as toBridgeValue, but always passes context and expands primitive
     * arrays into WritableArrays instead of passing them through. A long[] keeps its values
     * through pushLong, while a float[] is widened to doubles.
     */
    public static Object convertValue(Object obj, ConversionContext context) {
        if (obj != null && !(obj instanceof Unit)) {
            if (obj instanceof Bundle) {
                return BridgeConverters.convertBundle((Bundle) obj, context);
            }
            if (obj instanceof Object[]) {
                return BridgeConverters.convertArray((Object[]) obj, context);
            }
            if (obj instanceof int[]) {
                WritableArray createArray = Arguments.createArray();
                for (int i : (int[]) obj) {
                    createArray.pushInt(i);
                }
                return createArray;
            }
            if (obj instanceof long[]) {
                WritableArray createArray2 = Arguments.createArray();
                for (long j : (long[]) obj) {
                    createArray2.pushLong(j);
                }
                return createArray2;
            }
            if (obj instanceof float[]) {
                WritableArray createArray3 = Arguments.createArray();
                for (float f : (float[]) obj) {
                    createArray3.pushDouble(f);
                }
                return createArray3;
            }
            if (obj instanceof double[]) {
                WritableArray createArray4 = Arguments.createArray();
                for (double d : (double[]) obj) {
                    createArray4.pushDouble(d);
                }
                return createArray4;
            }
            if (obj instanceof boolean[]) {
                WritableArray createArray5 = Arguments.createArray();
                for (boolean z : (boolean[]) obj) {
                    createArray5.pushBoolean(z);
                }
                return createArray5;
            }
            if (obj instanceof byte[]) {
                return FollyDynamicExtensionConverter.a.put(obj);
            }
            if (obj instanceof Map) {
                return BridgeConverters.convertMap((Map) obj, context);
            }
            if (obj instanceof Enum) {
                return BridgeConverters.convertEnum((Enum) obj);
            }
            if (obj instanceof Record) {
                return BridgeConverters.convertRecord((Record) obj, context);
            }
            if (obj instanceof URI) {
                String uri = ((URI) obj).toString();
                uri.getClass();
                return uri;
            }
            if (obj instanceof URL) {
                String url = ((URL) obj).toString();
                url.getClass();
                return url;
            }
            if (obj instanceof Uri) {
                String uri2 = ((Uri) obj).toString();
                uri2.getClass();
                return uri2;
            }
            if (obj instanceof File) {
                String absolutePath = ((File) obj).getAbsolutePath();
                absolutePath.getClass();
                return absolutePath;
            }
            if (obj instanceof Pair) {
                return BridgeConverters.convertPair((Pair) obj, context);
            }
            if (obj instanceof Long) {
                return Double.valueOf(((Number) obj).longValue());
            }
            if (obj instanceof ValueBox) {
                return ValueBox.convert(((ValueBox) obj).value);
            }
            if (obj instanceof BridgeConvertible) {
                return ((BridgeConvertible) obj).toBridgeValue();
            }
            return obj instanceof Collection ? BridgeConverters.convertCollection((Collection) obj, context) : obj;
        }
        return null;
    }

    /**
     * Maps java.util.logging levels to android.util.Log priorities by threshold. Below 500 gives
     * VERBOSE (2), below 800 DEBUG (3), below 900 INFO (4), below 1000 WARN (5), and anything else
     * ERROR (6). For example WARNING, value 900, gives 5, and INFO, value 800, gives 4.
     */
    public static int toAndroidLogPriority(Level level) {
        int intValue = level.intValue();
        return intValue < 800 ? intValue < 500 ? 2 : 3 : intValue < 900 ? 4 : intValue < 1000 ? 5 : 6;
    }

    /**
     * Synchronized so concurrent first calls create a single kind-0 instance; later calls leave it
     * unchanged.
     */
    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new HermesExecutorFactory((byte) 0);
        }
    }

    /**
     * Requires a non-null response but never builds a placeholder and always returns null.
     */
    @Override
    public final Request createLayoutPlaceholder(RequestContext context, Response2 response) {
        response.getClass();
        return null;
    }

    /**
     * Only LiteMessage subclasses are served; other types are reported through NullChecks.fail,
     * and the null return is reached only if that call returns. Lookup failures are logged and
     * also yield null rather than propagating.
     */
    @Override
    public final MessageSchemaInfo getMessageInfo(Class messageType) {
        if (!LiteMessage.class.isAssignableFrom(messageType)) {
            NullChecks.fail("Unsupported message type: ".concat(messageType.getName()));
            return null;
        }
        try {
            return (MessageSchemaInfo) LiteMessage.defaultInstance(messageType.asSubclass(LiteMessage.class)).dynamicMethod(3, null);
        } catch (Exception e) {
            ErrorLog.log("Unable to get message info for ".concat(messageType.getName()), e);
            return null;
        }
    }

    /**
     * Each call builds a fresh HybridData and a new executor around it, so nothing is cached
     * between calls.
     */
    @Override
    public final JavaScriptExecutor create() {
        // Reading the companion triggers HermesExecutor's static initialization.
        HermesExecutorSupport companion = HermesExecutor.a;
        HybridData data = HermesExecutorSupport.createHybridData();
        return new HermesExecutor(data);
    }

    /**
     * Accepts exactly the types that getMessageInfo serves.
     */
    @Override
    public final boolean isSupportedMessageType(Class messageType) {
        return LiteMessage.class.isAssignableFrom(messageType);
    }

    /**
     * Returns 1.0 for every input, so callers see no scaling.
     */
    public float scaleFor(float value) {
        return 1.0f;
    }

    /**
     * index is zero-based, so index 0 is described as "parameter #1".
     */
    public String describeParameter(Method method, int index) {
        return "parameter #" + (index + 1);
    }

    /**
     * Fixed answer matching convertDoubleArray, which always produces an array of doubles.
     */
    @Override
    public final ValueKind getReturnType() {
        return ValueKind.DOUBLE_ARRAY;
    }

    /**
     * Finds the word boundaries around position in the layout's text and packs start and end into
     * one long. The holder's layout must be a TextLayout, or the cast throws.
     */
    @Override
    public final long computeRangeKey(LayoutHolder holder, int position) {
        TextLayout layout = (TextLayout) holder.layout;
        String text = layout.input.content.text;
        return TextRanges.pack(WordBoundaries.start(position, text), WordBoundaries.end(position, text));
    }

    /**
     * Only casts, so the same object comes back; a non-RequestBody argument throws
     * ClassCastException.
     */
    @Override
    public final Object unwrapValue(Object wrappedObject) {
        return (RequestBody) wrappedObject;
    }

    /**
     * Level.OFF suppresses output. Otherwise the message and the throwable's stack trace,
     * separated by a newline, go to Log under the tag EventBus.
     */
    @Override
    public final void logWithStackTrace(Level level, String message, Throwable throwable) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "EventBus", StringBuilders.of(message, "\n").append(Log.getStackTraceString(throwable)).toString());
        }
    }

    /**
     * null passes through as null; elements are pushed in order, so an empty array gives an empty
     * WritableArray.
     */
    @Override
    public final Object convertDoubleArray(Object doubles) {
        double[] dArr = (double[]) doubles;
        if (dArr == null) {
            return null;
        }
        WritableArray createArray = Arguments.createArray();
        for (double d : dArr) {
            createArray.pushDouble(d);
        }
        return createArray;
    }

    @Override
    public final void onAttach(MenuModel menu) {
    }

    /**
     * Applies the same OFF filtering, priority mapping and tag as logWithStackTrace, without a
     * trace.
     */
    @Override
    public final void logMessage(Level level, String message) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "EventBus", message);
        }
    }

    @Override
    public final void onFailure(FailureReason reason) {
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final boolean onMenuItemClick(MenuModel menu, MenuItem item) {
        return false;
    }

    /**
     * Collects the value of each neighbour, in iteration order, into a new list presized from the
     * neighbour collection.
     */
    @Override
    public final Iterable mapToList(Object node) {
        GraphNode graphNode = (GraphNode) node;
        int mode = GraphDefaults.mode;
        Collection neighbors = graphNode.neighbors();
        ArrayList arrayList = new ArrayList(CollectionSizing.sizeOrDefault(neighbors, 10));
        Iterator it = neighbors.iterator();
        while (it.hasNext()) {
            arrayList.add(((GraphNode) it.next()).value());
        }
        return arrayList;
    }

    /**
     * Always throws AssertionError.
     */
    public Object invokeProxy(Method method, Class declaringClass, Object proxy, Object[] args) throws Throwable {
        throw new AssertionError();
    }

    @Override
    public final void startSamplingProfiler() {
        HermesSamplingProfiler.enable();
    }

    /**
     * Dumps the samples to tracePath before disabling, so samples gathered since enable are
     * written out; tracePath must be non-null.
     */
    @Override
    public final void stopSamplingProfiler(String tracePath) {
        tracePath.getClass();
        HermesSamplingProfiler.dumpSampledTraceToFile(tracePath);
        HermesSamplingProfiler.disable();
    }

    public boolean shouldProxy(Method method) {
        return false;
    }

    /**
     * Only kind 22 names the Hermes runtime; every other kind falls back to Object's default
     * string.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 22:
                return "JSIExecutor+HermesRuntime";
            default:
                return super.toString();
        }
    }
}
