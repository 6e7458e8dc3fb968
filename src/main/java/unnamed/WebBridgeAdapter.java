/*
 * A single class that implements many unrelated callback, cache and provider interfaces. Each
 * method casts the one delegate field to the type its interface needs, so which methods work
 * depends entirely on what the constructor stored. The byte constructor builds a delegate from a
 * tag. The other constructors store an AppHolder for a context, a CookieHandler, or any object
 * unchanged. An instance must only be used through the interface that matches its delegate, or the
 * cast inside the method throws ClassCastException. Public helpers such as availableBytes,
 * createTracks and matchesFilter read the delegate in the same way.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.Quirks;

import coil.compose.AsyncImagePainter;
import coil.compose.AsyncImagePainter$State$Loading;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Type;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONObject;

public final class WebBridgeAdapter implements WebMessageListenerBoundaryInterface, CookieStorage, ValueFunction, FailureListener, SuccessListener, DependencyProvider, NetworkCallback, DeleteRequestContract, ImageTarget, MemoryTrimmable, ResponseCallAdapter, InstanceProvider, DiskCacheFactory, MenuCallback, BitmapMemoryCache, AnimatableItems {
    public static WebBridgeAdapter sharedInstance;
    /**
     * Every method reads this one untyped target, and none checks its type first. A mismatch
     * surfaces as ClassCastException when that method is called, not when the object is built.
     */
    public Object delegate;

    /**
     * The tag selects the delegate. 14 reads the SmallDisplaySizeQuirk entry from the camera
     * device quirks, 18 leaves it null, 24 creates an empty map, and any other value wraps a new
     * TaggedWrapper built with tag 18.
     */
    public WebBridgeAdapter(byte b) {
        switch (b) {
            case 14:
                Quirks quirks = CameraDeviceQuirks.quirks;
                this.delegate = (SmallDisplaySizeQuirk) CameraDeviceQuirks.getQuirks().get(SmallDisplaySizeQuirk.class);
                return;
            case 18:
                this.delegate = null;
                return;
            case 24:
                // access-ordered map
                this.delegate = new LinkedHashMap<>(0, 0.75F, true);
                return;
            default:
                this.delegate = new TaggedWrapper((byte) 18);
                return;
        }
    }

    @Override
    public final void storeBitmap(MemoryCacheKey key, Bitmap bitmap, Map map) {
        ((TaggedPayload) this.delegate).cacheBitmap(key, bitmap, map, BitmapSizes.byteCount(bitmap));
    }

    @Override
    public final void trimMemory(int level) {
    }

    @Override
    public final Object adapt(ApiCall call) {
        EnqueueableCall enqueueableCall = (EnqueueableCall) call;
        CompletableResult completableResult = new CompletableResult(enqueueableCall);
        enqueueableCall.enqueue(new ResponseCallback(completableResult, (byte) 9));
        return completableResult;
    }

    @Override
    public final Object apply(Object obj) {
        if ((BluetoothState) obj != BluetoothState.ENABLED) {
            return new FailedOperation(BluetoothError.BLUETOOTH_NOT_ENABLED);
        }
        return ((BluetoothClient) this.delegate).execute(new TaggedOperation((byte) 15));
    }

    @Override
    public final ImageDiskCache build() {
        File cacheDir = ((AppHolder) this.delegate).context.getCacheDir();
        File file = null;
        if (cacheDir != null) {
            file = new File(cacheDir, "image_manager_disk_cache");
        }
        // mkdirs is only tried when the path is not already a directory. If a plain file already
        // sits at that path, both checks fail and the method returns null.
        if (file != null && (file.isDirectory() || file.mkdirs())) {
            return new FileDiskCache(file);
        }
        return null;
    }

    @Override
    public final Intent createDeleteRequestIntent(ResultHost host, Serializable serializable) {
        MediaDeleteRequest request = (MediaDeleteRequest) serializable;
        Context context = ((AppContextOwner) this.delegate).getAppContext().holder.currentContext();
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                IntentSender intentSender = MediaStore.createDeleteRequest(contentResolver, request.uris).getIntentSender();
                // getClass() on a possibly null reference works as an explicit null check. A null
                // value throws NullPointerException here instead of failing later.
                intentSender.getClass();
                PendingSenderRequest senderRequest = new PendingSenderRequest(intentSender, null, 0, 0);
                // The androidx intent-sender action and extra key make the result machinery launch
                // the sender, not start an activity.
                Intent putExtra = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", senderRequest);
                putExtra.getClass();
                return putExtra;
            }
        }
        ContextErrors.reportMissing();
        return null;
    }

    @Override
    public final Object parseResult(Serializable serializable, int resultCode, Intent intent) {
        MediaDeleteRequest request = (MediaDeleteRequest) serializable;
        // RESULT_OK
        return resultCode == -1;
    }

    @Override
    public final void saveCookies(WebUrl url, List cookies) {
        url.getClass();
        ArrayList headers = new ArrayList<>();
        for (StoredCookie cookie : (List<StoredCookie>) cookies) {
            cookie.getClass();
            headers.add(cookie.toHeaderString(true));
        }
        Map map = MapBuilders.of(new Pair<>("Set-Cookie", headers));
        try {
            ((CookieHandler) this.delegate).put(url.toUri(), map);
            return;
        } catch (IOException e) {
            PlatformLog platformLog = PlatformLog.INSTANCE;
            PlatformLog platformLog2 = PlatformLog.INSTANCE;
            // Resolving "/..." against the URL replaces its path and query, so the log shows only
            // the scheme, host and port.
            WebUrl redacted = url.resolve("/...");
            redacted.getClass();
            String message = "Saving cookies failed for " + redacted;
            platformLog2.getClass();
            PlatformLog.log(5, message, e);
            return;
        }
    }

    @Override
    public final List loadCookies(WebUrl url) {
        PickerMode pickerMode = PickerMode.INSTANCE;
        url.getClass();
        Map<String, List<String>> map;
        try {
            map = ((CookieHandler) this.delegate).get(url.toUri(), EmptyPaintMap.INSTANCE);
        } catch (IOException e) {
            PlatformLog platformLog = PlatformLog.INSTANCE;
            PlatformLog platformLog2 = PlatformLog.INSTANCE;
            WebUrl redacted = url.resolve("/...");
            redacted.getClass();
            String message = "Loading cookies failed for " + redacted;
            platformLog2.getClass();
            PlatformLog.log(5, message, e);
            return pickerMode;
        }
        map.getClass();
        List result = null;
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            // Header names are compared ignoring case, so "cookie" matches; every other header is
            // skipped.
            if (!"Cookie".equalsIgnoreCase(key) && !"Cookie2".equalsIgnoreCase(key)) {
                continue;
            }
            value.getClass();
            if (!value.isEmpty()) {
                for (String header : value) {
                    // The list is created lazily on the first header value. If the only matching
                    // headers are empty lists, the method still returns the fallback.
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    header.getClass();
                    // split the header into "name=value" pairs separated by ';' or ','
                    ArrayList parsed = new ArrayList<>();
                    int length = header.length();
                    int pairEnd;
                    // Each pass reads one pair, up to the next ';' or ',', and the next pass
                    // starts just after that delimiter. For "a=1; b=2", the first pass finds the
                    // ';' at 3 and reads name a with value 1. The second pass starts at 4, where
                    // whitespace skipping drops the space before b.
                    for (int pos = 0; pos < length; pos = pairEnd + 1) {
                        pairEnd = TextScanner.delimiterOffset(header, pos, length, ";,");
                        int equalsIndex = TextScanner.charOffset('=', pos, pairEnd, header);
                        int nameStart = TextScanner.skipLeadingWhitespace(pos, equalsIndex, header);
                        String name = header.substring(nameStart, TextScanner.skipTrailingWhitespace(nameStart, equalsIndex, header));
                        // Names beginning with '$', such as the $Version and $Path attributes of
                        // the Cookie2 format, are attributes rather than cookies and are skipped.
                        if (!StringMatch.startsWith(name, "$", false)) {
                            String cookieValue;
                            // When the '=' offset is not before pairEnd, the pair has no value
                            // part. For example, "flag;" gives name flag with an empty value.
                            if (equalsIndex < pairEnd) {
                                equalsIndex++;
                                int valueStart = TextScanner.skipLeadingWhitespace(equalsIndex, pairEnd, header);
                                cookieValue = header.substring(valueStart, TextScanner.skipTrailingWhitespace(valueStart, pairEnd, header));
                            } else {
                                cookieValue = "";
                            }
                            // Exactly one pair of enclosing double quotes is removed, so "\"x\""
                            // becomes x.
                            if (StringMatch.startsWith(cookieValue, "\"", false) && StringMatch.endsWith(cookieValue, "\"", false)) {
                                cookieValue = StringSlices.dropEnds(1, 1, cookieValue);
                            }
                            // If a name or value still differs from its trimmed form,
                            // ArgumentErrors.fail runs and the whole load returns null. The parse
                            // is abandoned rather than skipping that one cookie.
                            if (!Checks.areEqual(TextTrim.trim(name).toString(), name)) {
                                ArgumentErrors.fail("name is not trimmed");
                                return null;
                            }
                            if (!Checks.areEqual(TextTrim.trim(cookieValue).toString(), cookieValue)) {
                                ArgumentErrors.fail("value is not trimmed");
                                return null;
                            }
                            String host = url.host;
                            host.getClass();
                            // Every parsed cookie takes its domain from the request host, not from
                            // the header. A host that can't be canonicalized ends the load with
                            // null.
                            String domain = HostNames.canonicalize(host);
                            if (domain == null) {
                                ArgumentErrors.fail("unexpected domain: ".concat(host));
                                return null;
                            }
                            // far-future expiry, host-only cookie on path "/"
                            parsed.add(new StoredCookie(name, cookieValue, 253402300799999L, domain, "/", false, false, false, false));
                        }
                    }
                    // All pairs of one header are appended together, and only after that header
                    // has parsed completely.
                    result.addAll(parsed);
                }
            }
        }
        if (result != null) {
            List unmodifiableList = Collections.unmodifiableList(result);
            unmodifiableList.getClass();
            return unmodifiableList;
        }
        return pickerMode;
    }

    @Override
    public final void onImageError(Drawable drawable) {
    }

    @Override
    public final Object get() {
        ExecutorService executorService = (ExecutorService) ((DependencyProvider) this.delegate).get();
        SchedulerConfig schedulerConfig = SchedulerHolder.DEFAULT;
        return new ExecutorScheduler(executorService);
    }

    @Override
    public final Object getInstance(String str) {
        return ((InstanceFactory) this.delegate).create(str, null);
    }

    @Override
    public final String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final void onImageStart(Drawable drawable) {
        AsyncImagePainter painter = (AsyncImagePainter) this.delegate;
        painter.h(new AsyncImagePainter$State$Loading(drawable != null ? painter.g(drawable) : null));
    }

    @Override
    public final void onImageSuccess(Drawable drawable) {
    }

    @Override
    public final AnimationSource toPlayable() {
        ArrayList arrayList = (ArrayList) this.delegate;
        return ((Item) arrayList.get(0)).isStatic() ? new PlayableList(arrayList, (byte) 1) : new SingleItemPlayable(arrayList);
    }

    @Override
    public final List getItems() {
        // Returns the delegate list itself, not a copy, so changes made through it show up here.
        return (ArrayList) this.delegate;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
    }

    @Override
    public final boolean isSingleItem() {
        ArrayList arrayList = (ArrayList) this.delegate;
        return arrayList.size() == 1 && ((Item) arrayList.get(0)).isStatic();
    }

    /**
     * Measures free space with StatFs on the parent directory of the output file. Any
     * RuntimeException, including the NullPointerException from a file with no parent, is logged
     * and answered with Long.MAX_VALUE. A failed check therefore reads as unlimited space rather
     * than an error.
     */
    public final long availableBytes() {
        StorageOutput storageOutput = (StorageOutput) this.delegate;
        try {
            File parentFile = storageOutput.outputOptions.file.getParentFile();
            parentFile.getClass();
            String path = parentFile.getPath();
            path.getClass();
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException e) {
            Logger.w("OutputStorageImpl", "Fail to access the available bytes.", e);
            return Long.MAX_VALUE;
        }
    }

    @Override
    public final CachedBitmap lookupBitmap(MemoryCacheKey key) {
        return null;
    }

    @Override
    public final void onFailure(NetworkCall call, IOException iOException) {
        Continuation2 continuation2 = (Continuation2) this.delegate;
        if (!(continuation2.getState() instanceof CompletedState)) {
            continuation2.resumeWith(new ResultWrapper(iOException));
        }
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryProxies.cast(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        MessagePort[] messagePortArr = new MessagePort[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler portHandler = ports[i];
            MessagePort messagePort = new MessagePort();
            messagePort.boundary = (WebMessagePortBoundaryInterface) BoundaryProxies.cast(WebMessagePortBoundaryInterface.class, portHandler);
            messagePortArr[i] = messagePort;
        }
        Payload payload;
        // When the payload feature is supported, the boundary reports the payload type: 0 takes
        // the string branch and 1 the ArrayBuffer branch. Without the feature, the data is read
        // through getData instead.
        if (FeatureFlags.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryProxies.cast(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type != 1) {
                    payload = null;
                } else {
                    payload = new Payload(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                }
            } else {
                payload = new Payload(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            payload = new Payload(webMessageBoundaryInterface.getData());
        }
        if (payload != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) BoundaryProxies.cast(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ReplyPeer replyPeer = (ReplyPeer) replyProxy.getOrCreatePeer(new PeerFactory(replyProxy, (byte) 2));
            MessageSink messageSink = (MessageSink) ((ListenerHolder) this.delegate).sink;
            boolean binary = payload.binary;
            if (binary) {
                throw new IllegalStateException(ClassRegistry.joinMessage(new StringBuilder("Wrong data accessor type detected. "), binary ? !binary ? "Unknown" : "ArrayBuffer" : "String", " expected, but got String"));
            }
            // uri is the origin of the frame that posted the message, and it is passed on as a
            // string.
            messageSink.onMessage(payload.data, uri.toString());
            return;
        }
    }

    @Override
    public final void onResponse(NetworkCall call, Response2 response2) {
        ((Continuation2) this.delegate).resumeWith(response2);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((SettableResult) this.delegate).set((Void) obj);
    }

    @Override
    public final boolean handleMenuItem(MenuModel menu, MenuItem menuItem) {
        MenuListener menuListener = ((ToolbarHost) this.delegate).menuListener;
        return menuListener != null && ((ItemSelectionHandler) ((ListenerAdapter) menuListener).target).onItemSelected(menuItem);
    }

    /**
     * Logs the error, then posts it to the event dispatcher's handler so listeners receive it on
     * that handler's thread. If there is no handler, the error is only logged.
     */
    public final void reportAudioSinkError(Exception exc) {
        LogUtil.warn("MediaCodecAudioRenderer", "Audio sink error", exc);
        TaggedWrapper taggedWrapper = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = (Handler) taggedWrapper.primary;
        if (handler != null) {
            handler.post(new DispatchTask(taggedWrapper, exc, (byte) 6));
        }
    }

    /**
     * Schedules one prefetch request for each item on line i of the current layout result and
     * returns the handles in item order. The layout is read in a non-observable snapshot scope so
     * the read records no state dependency. The finally block restores the previous scope even if
     * scheduling throws. Without a layout result the list is empty.
     */
    public final ArrayList createTracks(int i) {
        ArrayList arrayList = new ArrayList<>();
        PrefetchState prefetchState = (PrefetchState) this.delegate;
        Result snapshot = SnapshotScope.current();
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.readObserver();
        } else {
            readObserver = null;
        }
        Result previous = SnapshotScope.enterNonObservable(snapshot);
        try {
            // A cached result takes precedence over the value held in resultState.
            LayoutResult layoutResult = prefetchState.hasCached ? prefetchState.cachedResult : (LayoutResult) prefetchState.resultState.getValue();
            if (layoutResult != null) {
                // One Counter, starting at 1, is shared by every task scheduled for this line.
                Counter counter = new Counter();
                counter.value = 1;
                List lineItems = (List) layoutResult.itemsForLine.invoke(i);
                int size = lineItems.size();
                for (int index = 0; index < size; index++) {
                    Pair pair = (Pair) lineItems.get(index);
                    PrefetchScheduler scheduler = prefetchState.scheduler;
                    int intValue = ((Number) pair.getFirst()).intValue();
                    // Each pair gives an item index (first) and that item's packed constraints
                    // (second).
                    long constraints = ((PackedConstraints) pair.getSecond()).value;
                    PrefetchConfig config = PrefetchState.CONFIG;
                    arrayList.add(scheduler.schedule(intValue, constraints, false, new ContinuationTask(null, counter, lineItems, i, layoutResult)));
                }
            }
        } finally {
            SnapshotScope.restore(snapshot, previous, readObserver);
        }
        return arrayList;
    }

    @Override
    public final Type responseType() {
        // Only valid when the object was built with a Type as its delegate.
        return (Type) this.delegate;
    }

    /** Whether {@code first} should win over {@code second} for the given object. */
    public final boolean matchesFilter(Rule first, Rule second, JSONObject jSONObject) {
        // Returns false when first is null or fails the manifest filter. If second is null or
        // fails the filter, the result is true. When both pass, first loses if its own uri or
        // extras are set and differ from the holder's. If second is also consistent with the
        // holder, the later timestamp decides and a tie goes to second; otherwise first wins.
        Holder holder = (Holder) this.delegate;
        Map extras = holder.extras;
        Uri uri = holder.uri;
        if (first != null && ManifestUtil.matchesManifestFilter(first, jSONObject)) {
            if (second != null && ManifestUtil.matchesManifestFilter(second, jSONObject)) {
                Uri firstUri = first.uri;
                if (firstUri != null && !firstUri.equals(uri)) {
                    return false;
                }
                Map firstExtras = first.extras;
                if (firstExtras != null && !firstExtras.equals(extras)) {
                    return false;
                }
                Uri secondUri = second.uri;
                if (secondUri == null || secondUri.equals(uri)) {
                    Map secondExtras = second.extras;
                    if (secondExtras == null || secondExtras.equals(extras)) {
                        return first.timestamp.after(second.timestamp);
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final Object requirePhenotypeContext() {
        if (PhenotypeContextState.current == null) {
            PhenotypeContextState.current = new DefaultContextEntry();
        }
        synchronized (PhenotypeContextState.LOCK) {
            if (!(PhenotypeContextState.current instanceof DefaultContextEntry)) {
                return PhenotypeContextState.current;
            }
        }
        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    @Override
    public final void onFailure(Exception exc) {
        // Rejects the pending callback with a fixed ScanFailure message and a null cause; exc
        // itself is only null-checked.
        exc.getClass();
        ((CallbackStore) this.delegate).reject(new ScanFailure("Barcode scanning failed", null));
    }

    public WebBridgeAdapter(Context context) {
        this.delegate = new AppHolder(context);
    }

    /**
     * The getClass() null check makes a null handler fail at construction instead of on the first
     * cookie call.
     */
    public WebBridgeAdapter(CookieHandler cookieHandler) {
        cookieHandler.getClass();
        this.delegate = cookieHandler;
    }

    /**
     * Stores any object unchecked; its type is only tested by the cast in whichever method is
     * later called.
     */
    public WebBridgeAdapter(Object obj) {
        this.delegate = obj;
    }

    public WebBridgeAdapter() {
        this.delegate = null;
    }
}
