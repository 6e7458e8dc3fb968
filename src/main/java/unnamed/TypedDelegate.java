/*
 * Acts as one object behind many small callback and helper interfaces. Each instance stores a
 * single untyped value plus an integer kind, and each method casts value to the type it needs. The
 * constructor used therefore decides which methods work, and calling one whose cast does not match
 * value fails with ClassCastException. onSuccess(Object) branches on kind to serve more than one
 * role. buildTrackLabel relies on buildRoleLabel, and both join their parts with joinNonEmpty
 * using the Resources held in value.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.AtomicFile;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.work.impl.WorkDatabase;

import app.backpack.mobile.standalone.R;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.common.base.Preconditions;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import kotlin.Unit;

public final class TypedDelegate implements TaskListener, ReleaseListener, ElementResolver, ResponseCallAdapter, ValueProvider, ViewCommand, DrawTransformer, FutureCallback, CacheFactory {
    /**
     * Set by every constructor. Among the methods, only onSuccess(Object) reads it; the int
     * constructor also uses it to pick the starting value.
     */
    public final int kind;
    /**
     * Holds whatever the chosen constructor stored; the methods here only read it after
     * construction.
     */
    public Object value;

    public TypedDelegate(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Picks the starting value from the kind, and unlisted kinds fall to the default branch.
     */
    public TypedDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 6:
                this.value = new ArrayDeque(0);
                return;
            case 7:
                this.value = EmptyPlaceholder.INSTANCE;
                return;
            case 9:
                this.value = new LinkedHashMap();
                return;
            case 13:
                TimeUnit.MINUTES.getClass();
                this.value = new ExpiringStore(TimeConstants.DEFAULT_TIMEOUT);
                return;
            case 19:
                // reading the field makes sure the quirk registry is initialized
                Quirks quirks = CameraQuirks.quirks;
                // Holds whatever the registry returns for SmallDisplaySizeQuirk, which is null
                // when the registry has no such quirk.
                this.value = (SmallDisplaySizeQuirk) CameraQuirks.getQuirks().get(SmallDisplaySizeQuirk.class);
                return;
            case 28:
                // Backed by an initial array of 16 empty slots.
                this.value = new ItemVector(new VectorItem[16]);
                return;
            // Kind 29 leaves value null, so any method that dereferences it fails on such an
            // instance.
            case 29:
                return;
            default:
                // Choreographer.getInstance is per thread and throws if the constructing thread
                // has no Looper.
                this.value = Choreographer.getInstance();
                return;
        }
    }

    public TypedDelegate(int i, Object obj, Object obj2) {
        this.kind = i;
        this.value = obj;
    }

    public TypedDelegate(Context context) {
        this.kind = 27;
        this.value = new CacheDirectoryGetter(context);
    }

    /**
     * checkNotNull throws NullPointerException for null resources, so a bad argument fails here
     * rather than at the first label lookup.
     */
    public TypedDelegate(Resources resources) {
        this.kind = 17;
        this.value = (Resources) Preconditions.checkNotNull(resources);
    }

    /**
     * factory and config must be non-null and config.maxSize must be positive, as checked by
     * requireTrue. The pool is built with the tracker returned by PoolTracker.instance().
     */
    public TypedDelegate(EntryFactory factory, PoolConfig config) {
        this.kind = 24;
        config.getClass();
        ReactBridgeUtils.requireTrue(config.maxSize > 0);
        PoolTracker tracker = PoolTracker.instance();
        factory.getClass();
        tracker.getClass();
        this.value = new BoundedPool(factory, config, tracker);
        new PoolMonitor(this, 4);
    }

    public TypedDelegate(WorkDatabase workDatabase) {
        this.kind = 25;
        workDatabase.getClass();
        this.value = workDatabase;
    }

    /**
     * Builds one row of CurveSegment objects for each interval between consecutive entries of
     * times, so n times give n-1 rows. Row i runs from values[i] to values[i+1] between times[i]
     * and times[i+1], so modes needs at least n-1 entries and values at least n.
     */
    public TypedDelegate(int[] modes, float[] times, float[][] values) {
        this.kind = 3;
        int length = times.length - 1;
        CurveSegment[][] segments = new CurveSegment[length][];
        int arcMode = 1;
        int mode = 1;
        // mode carries over between intervals, so a code outside 0 to 5 reuses the previous
        // interval's mode. Codes 0, 4 and 5 map to 3, 4 and 5. Codes 1 and 2 map to themselves and
        // also set arcMode, which code 3 flips. Example: modes {3, 3} give 2 then 1, since arcMode
        // starts at 1.
        for (int i3 = 0; i3 < length; i3++) {
            switch (modes[i3]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    arcMode = 1;
                    mode = arcMode;
                    break;
                case 2:
                    arcMode = 2;
                    mode = arcMode;
                    break;
                case 3:
                    // toggles between modes 1 and 2
                    if (arcMode != 1) {
                        arcMode = 1;
                    } else {
                        arcMode = 2;
                    }
                    mode = arcMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
            }
            float[] fromValues = values[i3];
            float[] toValues = values[i3 + 1];
            float f = times[i3];
            float f2 = times[i3 + 1];
            // Values are taken in pairs, one segment per pair: a row of 4 floats gives 2 segments,
            // using indexes 0 and 1, then 2 and 3.
            int length2 = (fromValues.length / 2) + (fromValues.length % 2);
            CurveSegment[] rowSegments = new CurveSegment[length2];
            for (int i4 = 0; i4 < length2; i4++) {
                int i5 = i4 * 2;
                rowSegments[i4] = new CurveSegment(mode, f, f2, fromValues[i5], fromValues[i5 + 1], toValues[i5], toValues[i5 + 1]);
            }
            segments[i3] = rowSegments;
        }
        this.value = segments;
    }

    /**
     * Entries are keyed by their first key, and an entry with no keys is ignored. A later entry
     * whose first key is already present does not replace the earlier one, so the map keeps first
     * arrivals in insertion order.
     */
    public void addIfAbsent(KeyedEntry entry) {
        Map map = (LinkedHashMap) this.value;
        if (entry.keys.length > 0 && !map.containsKey(Long.valueOf(entry.keys[0]))) {
            map.put(Long.valueOf(entry.keys[0]), entry);
        }
    }

    /**
     * Returns the future right away. The call is only enqueued, with the future handed to the
     * WalletRequestHandler passed to enqueue.
     */
    @Override
    public Object adapt(ResponseCall call) {
        EnqueueableCall enqueueableCall = (EnqueueableCall) call;
        CallFuture future = new CallFuture(enqueueableCall);
        enqueueableCall.enqueue(new WalletRequestHandler(future, 10));
        return future;
    }

    /**
     * Clips the canvas to the rectangle from (f, f2) to (f3, f4), combined with clip operation i.
     */
    public void applyShadow(float f, float f2, float f3, float f4, int i) {
        ((DrawingContext) this.value).getCanvas().clipRect(f, f2, f3, f4, i);
    }

    /**
     * Each flag bit adds a role name: bit 2 alternate, bit 4 supplementary, bit 8 commentary, and
     * either bit 64 or bit 1024 (mask 1088) closed captions. Example: flags 6 give the alternate
     * and supplementary names joined by the list format, while flags 0 give "".
     */
    public String buildRoleLabel(TrackFormat format) {
        Resources resources = (Resources) this.value;
        int i = format.roleFlags;
        String str = "";
        if ((i & 2) != 0) {
            str = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((i & 4) != 0) {
            str = joinNonEmpty(str, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((i & 8) != 0) {
            str = joinNonEmpty(str, resources.getString(R.string.exo_track_role_commentary));
        }
        return (i & 1088) != 0 ? joinNonEmpty(str, resources.getString(R.string.exo_track_role_closed_captions)) : str;
    }

    /**
     * Builds the display label in three steps: the language's display name, capitalised, joined
     * with the role label. If that result is empty, it falls back to format.label, and if that is
     * also empty, to "".
     */
    public String buildTrackLabel(TrackFormat format) {
        String str;
        String str2 = format.language;
        String str3 = format.label;
        String str4 = "";
        // "und" and an empty tag both count as no language.
        if (TextUtils.isEmpty(str2) || "und".equals(str2)) {
            str = str4;
        } else {
            Locale forLanguageTag = Locale.forLanguageTag(str2);
            String deviceInfo = MediaUtil.DEVICE_INFO;
            Locale locale = Locale.getDefault(Locale.Category.DISPLAY);
            str = forLanguageTag.getDisplayName(locale);
            if (!TextUtils.isEmpty(str)) {
                // Only the first code point is upper-cased, in the display locale, so a
                // French-locale name such as allemand becomes Allemand. An
                // IndexOutOfBoundsException leaves the name unchanged.
                try {
                    int offsetByCodePoints = str.offsetByCodePoints(0, 1);
                    String substring = str.substring(0, offsetByCodePoints);
                    String upperCase = substring.toUpperCase(locale);
                    str = upperCase + str.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException e) {
                }
            } else {
                str = str4;
            }
        }
        String roleLabel = buildRoleLabel(format);
        // Passing the parts as an array makes joinNonEmpty skip whichever of language and role is
        // empty.
        String joinNonEmpty = joinNonEmpty(new String[]{str, roleLabel});
        if (TextUtils.isEmpty(joinNonEmpty)) {
            joinNonEmpty = str3;
        }
        if (!TextUtils.isEmpty(joinNonEmpty)) {
            str4 = joinNonEmpty;
        }
        return str4;
    }

    /**
     * Returns null when there is no cache directory, or when the image_manager_disk_cache
     * subdirectory neither exists nor can be created. An existing directory is reused.
     */
    @Override
    public ImageDiskCache buildDiskCache() {
        File cacheDir = ((CacheDirectoryGetter) this.value).context.getCacheDir();
        File file = cacheDir == null ? null : new File(cacheDir, "image_manager_disk_cache");
        if (file != null) {
            if (!file.isDirectory() && !file.mkdirs()) {
                return null;
            }
            return new LruImageDiskCache(file);
        }
        return null;
    }

    /**
     * Chooses the format from the content type or the URL path with its query removed, checks zip
     * before gzip, and treats everything else as JSON. A null content type counts as JSON, so only
     * the URL decides. Example: a path ending in anim.tgs?v=2 with no content type becomes
     * anim.tgs and is read as GZIP.
     */
    public ParseResult parseResponse(Context context, String url, InputStream stream, String contentType, String cacheKey) throws IOException {
        WalletRequestHandler cache = (WalletRequestHandler) this.value;
        if (contentType == null) {
            contentType = "application/json";
        }
        CacheFileFormat format;
        ParseResult result;
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip")
                && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip")
                    && !url.split("\\?")[0].endsWith(".tgs")) {
                DebugLog.trace();
                format = CacheFileFormat.JSON;
                // With a cache key, the stream is first saved to a temporary cache file and parsed
                // from that file, so the bytes stay on disk for the rename below. Without one, the
                // stream is parsed directly and nothing is cached.
                if (cacheKey != null) {
                    File file = cache.writeTempFile(url, stream, format);
                    result = CompositionParser.parseJson(new FileInputStream(file.getAbsolutePath()), url);
                } else {
                    result = CompositionParser.parseJson(stream, null);
                }
            } else {
                DebugLog.trace();
                format = CacheFileFormat.GZIP;
                if (cacheKey != null) {
                    File file = cache.writeTempFile(url, stream, format);
                    result = CompositionParser.parseJson(new GZIPInputStream(new FileInputStream(file)), url);
                } else {
                    result = CompositionParser.parseJson(new GZIPInputStream(stream), null);
                }
            }
        } else {
            DebugLog.trace();
            format = CacheFileFormat.ZIP;
            if (cacheKey != null) {
                File file = cache.writeTempFile(url, stream, format);
                result = CompositionParser.parseZip(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = CompositionParser.parseZip(context, new ZipInputStream(stream), null);
            }
        }
        // The temporary file becomes the cache entry only after a parse that produced a value. A
        // failed rename is only logged, and the parse result is still returned.
        if (cacheKey != null && result.value != null) {
            String fileName = WalletRequestHandler.cacheFileName(url, format, true);
            File tempFile = new File(cache.cacheDirectory(), fileName);
            // Every ".temp" anywhere in the absolute path is removed to form the final name, not
            // just a trailing one.
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = tempFile.renameTo(finalFile);
            finalFile.toString();
            DebugLog.trace();
            if (!renamed) {
                DebugLog.warn("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public Type responseType() {
        return (Type) this.value;
    }

    /**
     * Tries matching entries in the order collectMatches adds them, asking only the
     * DelegatingEntry ones. The first non-null answer wins, and null means none of them resolved
     * the query.
     */
    @Override
    public ResolvedEntry resolve(ResolveQuery query) {
        query.getClass();
        EntryRegistry registry = (EntryRegistry) this.value;
        LookupKey key = query.key;
        key.getClass();
        ArrayList arrayList = new ArrayList();
        registry.collectMatches(key, arrayList);
        for (RegistryEntry entry : (ArrayList<RegistryEntry>) arrayList) {
            if (entry instanceof DelegatingEntry) {
                ResolvedEntry resolved = ((DelegatingEntry) entry).delegate.resolve(query);
                if (resolved != null) {
                    return resolved;
                }
            }
        }
        return null;
    }

    /**
     * Beyond casting value to ReleaseTracker, closing needs no action here.
     */
    @Override
    public void onClosed() {
        ((ReleaseTracker) this.value).getClass();
    }

    /**
     * Logs a warning with the identity hashes of this listener and of the reference, the held
     * object's class name, and the stack trace when one was supplied. A cleared reference logs
     * "<value is null>".
     */
    @Override
    public void onFinalized(TrackedReference reference, Throwable th) {
        ((ReleaseTracker) this.value).getClass();
        reference.getClass();
        Object obj = reference.get();
        String typeName = obj != null ? obj.getClass().getName() : "<value is null>";
        ReactLog.warning("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", new Object[]{Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(System.identityHashCode(reference)), typeName, th == null ? "" : Log.getStackTraceString(th)});
    }

    /**
     * Clears both links before queueing, so a pooled entry keeps no payload or owner alive.
     * synchronized guards the ArrayDeque, which has no locking of its own.
     */
    public synchronized void recycle(PooledEntry entry) {
        entry.payload = null;
        entry.owner = null;
        ((ArrayDeque) this.value).offer(entry);
    }

    /**
     * Rotates by f around a pivot packed in j, with x in the high 32 bits and y in the low 32 bits
     * as float bits. It moves to the pivot, rotates, then moves back. Example: a j packing (10,
     * 20) rotates around the point (10, 20).
     */
    public void translateBy(float f, long j) {
        TransformCanvas canvas = ((DrawingContext) this.value).getCanvas();
        canvas.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        canvas.rotate(f);
        canvas.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    /**
     * Uses the same packed pivot as translateBy, scaling by f horizontally and f2 vertically
     * around it.
     */
    public void scaleAround(float f, float f2, long j) {
        TransformCanvas canvas = ((DrawingContext) this.value).getCanvas();
        canvas.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        canvas.scale(f, f2);
        canvas.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    public void translateTo(float f, float f2) {
        ((DrawingContext) this.value).getCanvas().translate(f, f2);
    }

    /**
     * Writes one JSON crash file into the directory held in value, named from i and j; i 3 and j
     * 42 give crash-3-42.json. Any failure inside the try, from directory creation to encoding, is
     * swallowed, so reporting a crash does not raise another.
     */
    public void writeCrashReport(Throwable th, String str, String str2, int i, long j) {
        File file = (File) this.value;
        try {
            if (file.isDirectory() || file.mkdirs()) {
                File file2 = new File(file, "crash-" + i + "-" + j + ".json");
                String name = th.getClass().getName();
                CrashReporter.Companion.getClass();
                StringBuilder sb = new StringBuilder(th.toString());
                int i2 = 0;
                // Appends at most five causes: a chain of seven nested causes adds only the first
                // five after the top-level message.
                for (Throwable cause = th.getCause(); cause != null && i2 < 5; cause = cause.getCause()) {
                    sb.append("\nCaused by: ");
                    sb.append(cause.toString());
                    i2++;
                }
                String sb2 = sb.toString();
                StackTraceElement[] stackTrace = th.getStackTrace();
                stackTrace.getClass();
                int length = stackTrace.length;
                ArrayList arrayList = new ArrayList(length);
                for (int i3 = 0; i3 < length; i3++) {
                    String frame = stackTrace[i3].toString();
                    frame.getClass();
                    arrayList.add(frame);
                }
                CrashReport report = new CrashReport(str2, i, j, name, sb2, str, arrayList);
                // The bytes are written through AtomicFile's startWrite and finishWrite. If
                // encoding or writing throws, failWrite discards the partial write, so no
                // half-written report is kept.
                AtomicFile atomicFile = new AtomicFile(file2);
                FileOutputStream startWrite = atomicFile.startWrite();
                try {
                    JsonCodec jsonCodec = CrashJson.json;
                    jsonCodec.getClass();
                    byte[] bytes = jsonCodec.encode((KSerializerArray) CrashReport.Companion.serializer(), report).getBytes(cm1.a);
                    bytes.getClass();
                    startWrite.write(bytes);
                    atomicFile.finishWrite(startWrite);
                } catch (Throwable unused) {
                    atomicFile.failWrite(startWrite);
                }
            }
        } catch (Throwable unused2) {
        }
    }

    /**
     * Shrinks the drawing size by the insets and moves the origin to the top-left inset: width
     * loses f plus f3, and height loses f2 plus f4. Example: a 100 by 50 size with insets 10, 5,
     * 20, 5 becomes 70 by 40, translated by (10, 5).
     */
    public void setBounds(float f, float f2, float f3, float f4) {
        DrawingContext drawingContext = (DrawingContext) this.value;
        TransformCanvas canvas = drawingContext.getCanvas();
        float width = Float.intBitsToFloat((int) (drawingContext.getSize() >> 32)) - (f3 + f);
        float height = Float.intBitsToFloat((int) (drawingContext.getSize() & 4294967295L)) - (f4 + f2);
        // Packs the new size the same way getSize is unpacked above, with width in the high 32
        // bits and height in the low 32 bits.
        long size = (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32);
        // A negative or NaN dimension fails the >= 0 comparison and is passed to
        // ArgumentChecks.reject.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int) (size & 4294967295L)) >= 0.0f)) {
            ArgumentChecks.reject("Width and height must be greater than or equal to zero");
        }
        drawingContext.setSize(size);
        canvas.translate(f, f2);
    }

    /**
     * Non-coded exceptions are wrapped in UnexpectedException, so the continuation always resumes
     * with a CodedException failure.
     */
    @Override
    public void onFailure(Exception exc) {
        SuspendContinuation continuation = (SuspendContinuation) this.value;
        CodedException codedException = exc instanceof CodedException ? (CodedException) exc : new UnexpectedException(exc);
        continuation.resumeWith(new FailureResult(codedException));
    }

    /**
     * Reports the failed buffer acquisition to the controller with code 0 and the cause.
     */
    @Override
    public void onFailure(Throwable th) {
        ((ControllerState) this.value).handleError(0, "Unable to acquire InputBuffer.", th);
    }

    @Override
    public void onSuccess() {
        ((SuspendContinuation) this.value).resumeWith(Unit.INSTANCE);
    }

    /**
     * Kind 4 only signals completion with null. Every other kind expects a PendingInputBuffer
     * argument and a ControllerState in value.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 4:
                Void unused = (Void) obj;
                ((CompletionSink) this.value).complete(null);
                return;
            default:
                PendingInputBuffer buffer = (PendingInputBuffer) obj;
                ControllerState controllerState = (ControllerState) this.value;
                // The presentation time is stamped before the terminated check, so a buffer that
                // is then rejected still gets it set.
                buffer.setPresentationTime(controllerState.timeSource.currentTime());
                if (!buffer.terminated.get()) {
                    buffer.inUse = true;
                    buffer.markActive();
                    // nonCancellationPropagating means cancelling the wrapper does not cancel
                    // buffer.completion. The callback runs on the controller's executor.
                    Futures.addCallback(Futures.nonCancellationPropagating(buffer.completion), new WalletRequestHandler(this, 19), controllerState.executor);
                    return;
                }
                // A buffer already submitted or cancelled is not reused, and the error goes to
                // StateErrors.raise.
                StateErrors.raise("The buffer is submitted or canceled.");
                return;
        }
    }

    /**
     * Closes a panel view unless its lock mode is 2, returning true only when it closed one.
     */
    @Override
    public boolean perform(View view, CommandArguments arguments) {
        PanelLayout layout = (PanelLayout) this.value;
        if (PanelLayout.isPanelView(view) && layout.getLockMode(view) != 2) {
            layout.closePanel(view, true);
            return true;
        }
        return false;
    }

    /**
     * Joins non-empty parts from left to right: the first is used as is, and each later one is
     * combined with the result through the exo_item_list format string. Empty parts are skipped,
     * and a null part throws NullPointerException.
     */
    public String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (!str2.isEmpty()) {
                str = TextUtils.isEmpty(str) ? str2 : ((Resources) this.value).getString(R.string.exo_item_list, new Object[]{str, str2});
            }
        }
        return str;
    }

    /**
     * Fetches the location service from the context wrapped in value and passes it to
     * checkNotNullValue before returning it.
     */
    @Override
    public Object get() {
        LocationManager locationManager = (LocationManager) ((Context) ((ContextHolder) this.value).value).getSystemService("location");
        NullChecks.checkNotNullValue(locationManager);
        return locationManager;
    }

    /**
     * Returns this package's recorded exit reasons, keeping only those whose process name equals
     * the current process, each mapped to an ExitRecord. Without an ActivityManager it returns
     * EmptyItems.INSTANCE.
     */
    public List getExitReasons() {
        Context context = (ReactApplicationContext) this.value;
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        if (activityManager == null) {
            return EmptyItems.INSTANCE;
        }
        String processName = Application.getProcessName();
        Iterable exitInfos = ExitInfoApi.historicalExitReasons(activityManager, context.getPackageName());
        exitInfos.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object obj : exitInfos) {
            if (ObjectsKt.areEqual(((ApplicationExitInfo) obj).getProcessName(), processName)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        for (ApplicationExitInfo applicationExitInfo : (ArrayList<ApplicationExitInfo>) arrayList) {
            int reason = applicationExitInfo.getReason();
            int status = applicationExitInfo.getStatus();
            String description = applicationExitInfo.getDescription();
            long timestamp = applicationExitInfo.getTimestamp();
            int pid = applicationExitInfo.getPid();
            arrayList2.add(new ExitRecord(reason, status, pid, timestamp, description));
        }
        return arrayList2;
    }
}
