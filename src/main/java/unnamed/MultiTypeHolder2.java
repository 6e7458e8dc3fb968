/*
 * Packs many unrelated behaviours into one class. The byte type, fixed at construction, decides
 * what the untyped value field holds, and each method casts value to the kind it needs, so a
 * method works only on an instance built for it. Constructors store a map, Resources, a Context, a
 * message writer, a property-bit table and other payloads. The methods then post HTTP results to
 * the main looper, resume continuations, read annotation metadata, name GATT property bits, write
 * tagged message fields, build media track labels, manage a file cache and open a Bluetooth GATT
 * connection. The static helpers need no instance.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import app.backpack.mobile.standalone.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

// Holds one of several kinds of state; the type code selects which behaviour applies.
public final class MultiTypeHolder2 implements HttpCallback, ValueSupplier, ResultCallback2, BuilderAppender, ResultListener, FutureCallback, ViewPredicate, AnnotationArgumentVisitor, CompletionHandler {
    /**
     * Read only by the code-taking constructor and by get(); the other methods rely on value
     * having the matching class.
     */
    public final byte type;
    /**
     * The real class depends on type. Methods cast it unchecked, so a mismatched instance fails
     * with ClassCastException.
     */
    public Object value;

    public static final Object LOCK = new Object();
    public static final Sentinel sentinelOne = new Sentinel((byte) 1);
    public static final Sentinel sentinelZero = new Sentinel((byte) 0);

    /**
     * Generic form: stores any payload under any code without checking.
     */
    public MultiTypeHolder2(Object value, byte i) {
        this.type = i;
        this.value = value;
    }

    /**
     * Code 17; getClass() throws NullPointerException on a null array before anything is stored.
     */
    public MultiTypeHolder2(String[] strings) {
        type = 17;
        strings.getClass();
        this.value = strings;
    }

    /**
     * Only the code is set, and value stays null until assigned through the public field.
     */
    public MultiTypeHolder2(byte i, boolean z) {
        this.type = i;
    }

    /**
     * Picks a default payload by code: 8 gets the bit table read by describeProperties, 24 an
     * insertion-ordered map, 28 a fresh ValueStore, and every other code an empty ActivityStack
     * for finishActivities.
     */
    public MultiTypeHolder2(byte i) {
        this.type = i;
        switch (i) {
            case 8:
                // GATT characteristic property bits, in display order
                this.value = new int[]{1, 2, 4, 8, 16, 32, 64};
                break;
            case 24:
                this.value = new LinkedHashMap();
                break;
            case 28:
                this.value = new ValueStore();
                break;
            default:
                this.value = new ActivityStack(0);
                break;
        }
    }

    /**
     * Code 14: every key must pass KeyValidator.check before the map is wrapped read-only, and
     * get() hands out that wrapper. Keys are cast to String, so a non-String key throws.
     */
    public MultiTypeHolder2(Map map) {
        type = 14;
        for (String str : (Set<String>) map.keySet()) {
            KeyValidator.check(str);
        }
        this.value = Collections.unmodifiableMap(map);
    }

    /**
     * Code 13 backs joinNonEmpty and the track-label methods; a null Resources is rejected.
     */
    public MultiTypeHolder2(Resources resources) {
        type = 13;
        resources.getClass();
        this.value = resources;
    }

    /**
     * Links both ways: the writer's adapter points back to this holder, and writeNested and
     * writeGroup pass that adapter to the serializer for nested bodies.
     */
    public MultiTypeHolder2(MessageWriter messageWriter) {
        this.type = (byte) 10;
        Charset charset = CharsetDefaults.DEFAULT;
        this.value = messageWriter;
        messageWriter.adapter = this;
    }

    public MultiTypeHolder2(UpstreamSource source, DownstreamHandler handler) {
        type = 2;
        this.value = handler;
    }

    /**
     * Code 6; a null context throws before storage.
     */
    public MultiTypeHolder2(Context context) {
        type = 6;
        context.getClass();
        this.value = context;
    }

    /**
     * Code 1: a null keyset name is reported through NullChecks and then ends construction with a
     * NullPointerException; otherwise value becomes the config's keyset.
     */
    public MultiTypeHolder2(KeysetConfig config) {
        this.type = 1;
        Context context = (Context) config.context;
        String str = (String) config.keysetName;
        String str2 = (String) config.prefFileName;
        if (str == null) {
            NullChecks.report("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        if (str2 == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(str2, 0).edit();
        }
        this.value = (KeysetSource) config.keyset;
    }

    /**
     * Code 22 keeps only the first UUID.
     */
    public MultiTypeHolder2(UUID uuid, int i, byte[] bytes, UUID[] uuids) {
        type = 22;
        this.value = uuid;
    }

    @Override
    public final StringBuilder appendTo(StringBuilder sb) {
        Map map = (Map) this.value;
        String str = "";
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            sb.append(str);
            String key = (String) entry.getKey();
            ParamValue value = (ParamValue) entry.getValue();
            sb.append(key);
            if (Boolean.TRUE.equals(value.get())) {
                value.getParams().appendParams(sb);
            } else {
                sb.append("=");
                value.appendTo(sb);
            }
            str = ", ";
        }
        return sb;
    }

    @Override
    public final Object get() {
        byte b = this.type;
        Object obj = this.value;
        switch (b) {
            case 9:
                return Math.min(Build.VERSION.SDK_INT, ((Integer) ((PermissionProvider) obj).get()).intValue()) < 31 ? new String[0][] : new String[][]{new String[]{"android.permission.BLUETOOTH_CONNECT"}};
            case 14:
                return (Map) obj;
            default:
                return new PermissionHelper((Context) ((ContextHolder) obj).context);
        }
    }

    @Override
    public final ArrayArgumentVisitor createVisitor(FieldName attributeName) {
        String name = attributeName.asString();
        if ("data".equals(name) || "filePartClassNames".equals(name)) {
            return new MetadataVisitor(this, (byte) 0);
        }
        if ("strings".equals(name)) {
            return new MetadataVisitor(this, (byte) 1);
        }
        return null;
    }

    @Override
    public final AnnotationArgumentVisitor findVisitor(ClassRef clsTypeInfo, FieldName attributeName) {
        return null;
    }

    @Override
    public final void onChange(FieldName attributeName, ClassRef clsTypeInfo, FieldName oldAttributeName) {
    }

    @Override
    public final void onEvent(FieldName attributeName, FieldVisitorContext fieldVisitorContext) {
    }

    @Override
    public final void setMetadataValue(FieldName attributeName, Object obj) {
        MetadataHolder metadataHolder = (MetadataHolder) this.value;
        String name = attributeName.asString();
        if ("version".equals(name)) {
            if (obj instanceof int[]) {
                metadataHolder.version = (int[]) obj;
                return;
            }
            return;
        }
        if ("multifileClassName".equals(name)) {
            metadataHolder.multifileClassName = obj instanceof String ? (String) obj : null;
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResult responseBody) {
        ResponseCallback responseCallback = (ResponseCallback) this.value;
        if (responseBody.raw.ErrorResponse()) {
            new Handler(Looper.getMainLooper()).post(new MainThreadTask(responseCallback, (byte) 0));
        } else {
            ResponseResult response = new ResponseResult(null, responseBody);
            new Handler(Looper.getMainLooper()).post(new ColumnRunnable(responseCallback, response, (byte) 1));
        }
    }

    @Override
    public final void onFailure(HttpCall call, Throwable th) {
        new Handler(Looper.getMainLooper()).post(new MainThreadTask((ResponseCallback) this.value, (byte) 1));
    }

    @Override
    public final void onFailure(Throwable th) {
        ErrorCallback errorCallback = (ErrorCallback) ((ErrorCallbackHolder) this.value).callback;
        if (!(th instanceof MediaCodec.CodecException)) {
            errorCallback.onError(0, th.getMessage(), th);
            return;
        }
        MediaCodec.CodecException codecException = (MediaCodec.CodecException) th;
        errorCallback.onError(1, codecException.getMessage(), codecException);
    }

    @Override
    public final void onDispose() {
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    /**
     * Walks the table from constructor code 8 in its order and names each bit set in i, each
     * followed by a space. Example: i = 0x0A (2 | 8) gives "[ READ WRITE ]", and i = 0 gives "[
     * ]".
     */
    public final String describeProperties(int i) {
        StringBuilder sb = new StringBuilder("[ ");
        for (int i2 : (int[]) this.value) {
            if ((i2 & i) != 0) {
                String str;
                if (i2 == 2) {
                    str = "READ";
                } else if (i2 == 8) {
                    str = "WRITE";
                } else if (i2 == 4) {
                    str = "WRITE_NO_RESPONSE";
                } else if (i2 == 64) {
                    str = "SIGNED_WRITE";
                } else if (i2 == 32) {
                    str = "INDICATE";
                } else if (i2 == 1) {
                    str = "BROADCAST";
                } else if (i2 == 16) {
                    str = "NOTIFY";
                } else if (i2 == 0) {
                    str = "";
                } else {
                    Log2.log(6, null, "Unknown property specified (%d)", i2);
                    str = BuilderUtil.appendWithSuffix(i2, " -> check android.bluetooth.BluetoothGattCharacteristic)", new StringBuilder("UNKNOWN ("));
                }
                sb.append(str);
                sb.append(" ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Tag with wire type 2, then the bytes, both through the held writer.
     */
    public final void writeMessage(int i, ByteSequence byteSequence) throws WriteException {
        MessageWriter messageWriter = (MessageWriter) this.value;
        messageWriter.writeTag(i, 2);
        messageWriter.writeBytes(byteSequence);
    }

    // Length-delimited: tag, size, then the message body.
    public final void writeNested(int fieldNumber, Object value, MessageSerializer serializer) throws WriteException {
        MessageWriter messageWriter = (MessageWriter) this.value;
        Message2 message = (Message2) value;
        messageWriter.writeTag(fieldNumber, 2);
        // The size goes out before the body so a reader knows where the nested message ends. The
        // body is written through adapter, which is this holder.
        messageWriter.writeLength(message.getSerializedSize(serializer));
        serializer.writeTo(message, messageWriter.adapter);
    }

    // Group encoding: start-group tag, body, end-group tag.
    public final void writeGroup(int fieldNumber, Object value, MessageSerializer serializer) throws WriteException {
        MessageWriter messageWriter = (MessageWriter) this.value;
        Message2 message = (Message2) value;
        // Groups carry no length: the end tag (type 4) with the same field number closes the start
        // tag (type 3), so both must use fieldNumber.
        messageWriter.writeTag(fieldNumber, 3);
        serializer.writeTo(message, messageWriter.adapter);
        messageWriter.writeTag(fieldNumber, 4);
    }

    @Override
    public final void onCompleted(Object obj) {
        CompletionResult completionResult = (CompletionResult) obj;
        completionResult.getClass();
        Continuation2 continuation = (Continuation2) this.value;
        if (continuation.getState() instanceof SuspendedMarker) {
            continuation.resumeWith(new ResultWrapper(completionResult));
        }
    }

    @Override
    public final void onResult(Object obj) {
        ResultPayload resultPayload = (ResultPayload) obj;
        resultPayload.getClass();
        Continuation2 continuation = (Continuation2) this.value;
        if (continuation.getState() instanceof SuspendedMarker) {
            continuation.resumeWith(resultPayload);
        }
    }

    /**
     * Every held activity is finished first, and the stack is emptied only after the loop ends.
     */
    public final void finishActivities() {
        ActivityStack activityStack = (ActivityStack) this.value;
        ActivityStackIterator it = new ActivityStackIterator(activityStack);
        while (it.hasNext()) {
            ((Activity) it.next()).finish();
        }
        activityStack.clear();
    }

    /**
     * Builds the event stream before any connection starts. A connector task is combined with the
     * connection's events (delayed zero seconds on its scheduler and then mapped), merged with the
     * monitor's error stream, and subscribed with an adapter around the observer. Only then are
     * CONNECTING published and connectGatt called with transport 2 (LE), so the subscriber is in
     * place before the callback can report anything.
     */
    public final void connect(ConnectionObserver observer) {
        GattConnector connector = (GattConnector) this.value;
        ConnectorTask connectorTask = new ConnectorTask(connector, (byte) 1);
        CallableSource callableSource = new CallableSource(connectorTask, (byte) 3);
        ConnectionContext connection = connector.connection;
        DelayedSource delayed = connection.events.delay(0L, TimeUnit.SECONDS, connection.scheduler);
        MapperTask mapper = new MapperTask((byte) 16);
        MappedSource mapped = new MappedSource(delayed, mapper, (byte) 2);
        CombinedSource combined = new CombinedSource(callableSource, mapped, (byte) 1);
        ErrorSource errorSource = connection.monitor.errors;
        errorSource.getClass();
        StreamSource[] sources = {combined, new ErrorWrapper(errorSource)};
        int bufferSize = StreamBase.BUFFER_SIZE;
        ArraySource arraySource = new ArraySource(sources, (byte) 0);
        StreamBase stream = new MergedStream(arraySource, StreamBase.BUFFER_SIZE);
        ObserverAdapter adapter = new ObserverAdapter(observer, (byte) 0);
        // A subscription failure other than NullPointerException is checked for fatality, then
        // rethrown as a NullPointerException with the original as its cause.
        try {
            stream.subscribe(new SubscriberBridge(adapter));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            ErrorUtil.throwIfFatal(th);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
        DisposableUtil.attach(observer, adapter);
        StateRelay stateRelay = connector.stateRelay;
        ConnectionStatus status = ConnectionStatus.CONNECTING;
        stateRelay.relay.accept(status);
        ContextProvider contextProvider = connector.contextProvider;
        BluetoothDevice device = connector.device;
        boolean autoConnect = connector.autoConnect;
        GattCallback gattCallback = connection.gattCallback;
        Log2.debug("Connecting without reflection");
        BluetoothGatt gatt = device.connectGatt(contextProvider.context, autoConnect, gattCallback, 2);
        AtomicReference gattRef = connector.gattHolder.gattRef;
        // Publish the GATT instance unless another one has already been stored.
        while (!gattRef.compareAndSet(null, gatt) && gattRef.get() == null) {
        }
    }

    /**
     * Persistent requests are never removed. Removal synchronizes on the list object itself, so it
     * is serialized with any code that locks the same list.
     */
    public final void removeRequest(Request2 request) {
        if (request.persistent) {
            return;
        }
        ListenerList listenerList = (ListenerList) this.value;
        synchronized ((ArrayList) listenerList.listeners) {
            ((ArrayList) listenerList.listeners).remove(request);
        }
    }

    /**
     * Skips empty strings and joins the rest left to right with the item-list format string.
     * Example: ("", "English", "Commentary") yields that format applied to English and Commentary.
     * A null element throws on isEmpty.
     */
    public final String joinNonEmpty(String... strings) {
        String str = "";
        for (String str2 : strings) {
            if (!str2.isEmpty()) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = ((Resources) this.value).getString(R.string.exo_item_list, str, str2);
                }
            }
        }
        return str;
    }

    /**
     * Adds labels in a fixed order: alternate (2), supplementary (4), commentary (8), then closed
     * captions. Example: roleFlags 0x0C gives supplementary joined with commentary.
     */
    public final String getTrackRoleFlags(TrackFormat trackFormat) {
        Resources resources = (Resources) this.value;
        int i = trackFormat.roleFlags;
        int i2 = i & 2;
        String string = "";
        if (i2 != 0) {
            string = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((i & 4) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((i & 8) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_commentary));
        }
        // role bits that are labelled as closed captions
        if ((i & 0x440) == 0) {
            return string;
        }
        return joinNonEmpty(string, resources.getString(R.string.exo_track_role_closed_captions));
    }

    /**
     * Prefers the language's display name joined with the role labels, then the format's own
     * label, then "". An empty language or "und" adds no name.
     */
    public final String getTrackLabel(TrackFormat trackFormat) {
        String str = trackFormat.language;
        String displayName = "";
        if (!TextUtils.isEmpty(str) && !"und".equals(str)) {
            Locale locale = Locale.forLanguageTag(str);
            String str2 = DefaultLocale.languageTag;
            Locale defaults = Locale.getDefault(Locale.Category.DISPLAY);
            displayName = locale.getDisplayName(defaults);
            if (TextUtils.isEmpty(displayName)) {
                displayName = "";
            } else {
                try {
                    // Upper-cases only the first code point, in the display locale, so a first
                    // character stored as a surrogate pair stays whole.
                    int offset = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offset).toUpperCase(defaults) + displayName.substring(offset);
                } catch (IndexOutOfBoundsException unused) {
                }
            }
        }
        String joined = joinNonEmpty(displayName, getTrackRoleFlags(trackFormat));
        if (!TextUtils.isEmpty(joined)) {
            return joined;
        }
        String str3 = trackFormat.label;
        return TextUtils.isEmpty(str3) ? "" : str3;
    }

    /**
     * A plain file with the subdirectory's name is deleted first so the directory can be created
     * in its place.
     */
    public final File getCacheDirectory() {
        Context context = ((CacheContextHolder) this.value).context;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Strips every non-word character and keeps the name within 242 minus the extension length. A
     * temp name puts ".temp" before the extension. Longer names become 32 hex digits of MD5.
     * Example: a 300-character key with a 5-character extension exceeds 237, so the hash is used.
     */
    public static String cacheFileName(String str, CacheFormat cacheFormat, boolean z) {
        String extension = cacheFormat.extension;
        if (z) {
            extension = ".temp".concat(extension);
        }
        String sanitized = str.replaceAll("\\W+", "");
        int length = 242 - extension.length();
        if (sanitized.length() > length) {
            // Too long for a file name: use the hash, or truncate if MD5 is unavailable.
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] digest = messageDigest.digest(sanitized.getBytes());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    sb.append(String.format("%02x", Byte.valueOf(digest[i])));
                }
                sanitized = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                sanitized = sanitized.substring(0, length);
            }
        }
        return StringBuilderUtil.concat("lottie_cache_", sanitized, extension);
    }

    /**
     * Tries the JSON name first, then ZIP, then GZIP, so JSON wins when several exist. Temp names
     * are never searched, and null means no match.
     */
    public final File findCachedFile(String cacheKey) {
        File file = new File(getCacheDirectory(), cacheFileName(cacheKey, CacheFormat.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getCacheDirectory(), cacheFileName(cacheKey, CacheFormat.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getCacheDirectory(), cacheFileName(cacheKey, CacheFormat.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * Copies the input under the temp name in 1024-byte chunks; both streams are closed even when
     * reading or writing throws. findCachedFile does not look at the returned temp-named file.
     */
    public final File writeToCache(String cacheKey, InputStream stream, CacheFormat format) throws IOException {
        File file = new File(getCacheDirectory(), cacheFileName(cacheKey, format, true));
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    @Override
    public final boolean handleView(View view) {
        ViewHandler viewHandler = (ViewHandler) this.value;
        if (ViewHandler.canHandle(view) && viewHandler.getMode(view) != 2) {
            viewHandler.handle(view);
            return true;
        }
        return false;
    }

    /**
     * Example: (1920, 1080, "video/avc") gives "1920-1080-video/avc".
     */
    public static String formatKey(int i, int i2, String mimeType) {
        return i + "-" + i2 + "-" + mimeType;
    }

    /**
     * True if AppState.current is set or the reference still holds an AppContext.
     */
    public static boolean hasAppInstance() {
        if (AppState.current == null) {
            Reference reference = AppContext.instanceRef;
            if ((reference != null ? (AppContext) reference.get() : null) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * A missing or non-image MIME type gets 0. The listed image types get 4, AVIF only from SDK
     * 34. Any other image type, including AVIF on older devices (which breaks out to the end),
     * gets 1.
     */
    public static int getFormatSupport(TrackFormat trackFormat) {
        String str = trackFormat.mimeType;
        if (str == null || !MimeTypeUtils.isImage(str)) {
            return FormatSupport.create(0, 0, 0, 0);
        }
        String mimeType = trackFormat.mimeType;
        String tag = DefaultLocale.languageTag;
        switch (mimeType) {
            case "image/avif":
                if (Build.VERSION.SDK_INT >= 34) {
                    return FormatSupport.create(4, 0, 0, 0);
                }
                break;
            case "image/heic":
            case "image/heif":
            case "image/jpeg":
            case "image/webp":
            case "image/bmp":
            case "image/png":
                return FormatSupport.create(4, 0, 0, 0);
            default:
                break;
        }
        return FormatSupport.create(1, 0, 0, 0);
    }
}
