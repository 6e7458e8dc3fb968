/*
 * One holder object whose single untyped field, target, serves many unrelated callbacks: copying a
 * stream to a file, a release/await latch, screen transition progress, RecyclerView child bounds,
 * encoder setup results, free-storage checks, memory-cache key building and lookup, React bundle
 * loading, bitmap resizing and session state changes. Each method casts target to the type it
 * needs, so an instance works only with the methods matching how target was set. computeCacheKey
 * and readFromMemoryCache cooperate through the transformation size extra, and release2 and
 * awaitRelease2 share the AtomicBoolean and this object's monitor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.swmansion.rnscreens.Screen;

import expo.modules.imagemanipulator.ResizeOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public final class StreamEncoderSession implements InstanceSupplier, DataEncoder, JSBundleLoaderDelegate, ChildBoundsCallback, SessionStateCallback, BitmapTransformer, ElementLookup, FutureCallback {

    /**
     * Untyped state read by every method; calling a method whose expected type does not match what
     * target holds throws ClassCastException.
     */
    public Object target;

    public StreamEncoderSession() {
    }

    public StreamEncoderSession(Object obj) {
        this.target = obj;
    }

    /**
     * Selects target by code: 7 gives a HermesProfileSupport built with 28, 8 gives an unset
     * AtomicBoolean for release2 and awaitRelease2, and any other code gives an empty HashSet.
     */
    public StreamEncoderSession(int i) {
        switch (i) {
            case 7:
                this.target = new HermesProfileSupport(28);
                return;
            case 8:
                this.target = new AtomicBoolean(false);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Wraps a memory-cached bitmap in a BitmapDrawable and builds a success result marked
     * MEMORY_CACHE; the disk cache key and sampled flag come from the extras and fall back to null
     * and false when missing or of another type, and a null options gives isPlaceholderCached
     * false.
     */
    public static ImageSuccessResult createResult(InterceptorChain options, ImageRequest2 imageRequest2, MemoryCacheKey key, CachedImage value) {
        Bitmap bitmap = value.bitmap;
        Resources resources = imageRequest2.context.getResources();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
        Map extras = value.extras;

        Object disk_cache_key = extras.get("coil#disk_cache_key");
        String disk_cache_key_ = null;
        if (disk_cache_key instanceof String) {
            disk_cache_key_ = (String) disk_cache_key;
        }

        Object obj = extras.get("coil#is_sampled");

        Boolean bool = null;
        if(obj instanceof Boolean){
            bool = (((Boolean) obj).booleanValue());
        }

        Bitmap.Config[] configs = BitmapConfigs.VALID_CONFIGS;
        return new ImageSuccessResult(bitmapDrawable, imageRequest2, ImageDataSource.MEMORY_CACHE, key, disk_cache_key_, bool == null ? false : bool.booleanValue(), options != null ? options.isPlaceholderCached : false);
    }

    /**
     * Copies the whole input stream into file through a 65536-byte buffer borrowed from the pool
     * in target; returns true only when every read, write and the close succeed, and leaves the
     * input stream open.
     */
    @Override
    public boolean encode(Object obj1, File file, EncodeOptions imageWriter) {
        boolean result = false;
        InputStream inputStream = (InputStream) obj1;
        PooledArrays byteArrayPool = (PooledArrays) this.target;
        byte[] bArr = (byte[]) byteArrayPool.acquire(byte[].class, 65536);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            // Closing here, before result is set, makes a failing close return false; the close in
            // finally only matters when an exception skipped this line.
            fileOutputStream.close();
            result = true;
        } catch (IOException e) {
            // Logs only when debug logging (level 3, Log.DEBUG) is enabled for the tag; the
            // failure itself is signalled by the false result.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                }
            }
            // The buffer goes back to the pool on every path, success or failure, so nothing may
            // use it after this.
            byteArrayPool.release(bArr);
        }
        return result;
    }

    /**
     * Waits on this object's monitor, which release2 also holds, so its notifyAll reaches this wait.
     * The loop rechecks the flag after spurious wakeups, and an interrupt before release is
     * reported and waiting resumes.
     */
    public synchronized void awaitRelease2() {
        while (true) {
            AtomicBoolean released = ((AtomicBoolean) this.target);
            if (released.get()) {
                return;
            }
            try {
                wait();
            } catch (InterruptedException e) {
                if (released.get()) {
                    return;
                }
                ErrorReporter.report(5, e, "Queue's awaitRelease() has been interrupted abruptly while it wasn't released by the release() method.");
            }
        }
    }

    /**
     * Passes the gesture value through MathExt.clamp with bounds 0 and 1, then derives stage from
     * the result: exactly 0 gives 1, exactly 1 gives 2, anything else gives 3, so 0.5 yields stage
     * 3. Nothing is sent when the screen has no React event dispatcher.
     */
    public void dispatchProgressEvent(float gesture, boolean fromGesture, boolean closing) {
        Screen screen = (Screen) this.target;
        float progress = MathExt.clamp(gesture, 0.0f, 1.0f);
        short stage = (short) (progress == 0.0f ? 1 : progress == 1.0f ? 2 : 3);
        EventDispatcher eventDispatcher = screen.getReactEventDispatcher();
        if (eventDispatcher != null) {
            int surfaceId = SurfaceHelpers.getSurfaceIdForView(screen);
            int viewId = screen.getId();
            eventDispatcher.dispatchEvent(new TransitionProgressEvent(surfaceId, viewId, progress, fromGesture, closing, stage));
        }
    }

    /**
     * Looks up the component registered under exactly this class in the map held in target; Class
     * keys compare by identity, so a subclass does not match its registered superclass.
     */
    public RegisteredComponent findByClass(Class cls) {
        Map map = (Map) this.target;
        return (RegisteredComponent) map.get(cls);
    }

    @Override
    public int getChildStart(View view) {
        // Start includes the left margin, e.g. decorated left 40 with margin 8 gives 32; the cast
        // requires the child's params to be ItemLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public int getChildEnd(View view) {
        // Mirror of getChildStart on the right edge: decorated right 200 plus margin 8 gives 208.
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // Paired with getParentStart's left padding to bound the usable horizontal span, e.g.
        // width 1080 minus right padding 24 gives 1056.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    @Override
    public void onFailure(Throwable th) {
        // A configuration failure is logged and the holder in target is terminated at once rather
        // than left pending.
        Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", th);
        ((EncoderSessionHolder) this.target).terminateNow();
    }

    @Override
    public void onSuccess(Object obj) {
        ConfiguredEncoder configuredEncoder = (ConfiguredEncoder) obj;
    }

    @Override
    public Object get() {
        Dependency dependency = (Dependency) ((DependencyProvider) this.target).get();
        return new ServiceInstance();
    }

    /**
     * Reports free bytes on the file system holding the output file's parent directory; a
     * RuntimeException such as a missing parent or a StatFs failure is logged and yields
     * Long.MAX_VALUE, so an unknown amount reads as effectively unlimited.
     */
    public long getAvailableStorageBytes() {
        FileOutputConfig outputOptions = (FileOutputConfig) this.target;
        try {
            // Only a null target fails this check.
            if (!(outputOptions instanceof FileOutputConfig)) {
                // AssertionError is an Error, not a RuntimeException, so the catch below does not
                // swallow it and it reaches the caller.
                throw new AssertionError("Unknown OutputOptions: " + outputOptions);
            }
            File parentFile = outputOptions.settings.file.getParentFile();
            // getClass() acts as a null check: a file with no parent throws NullPointerException
            // here, which the catch turns into Long.MAX_VALUE.
            parentFile.getClass();
            String path = parentFile.getPath();
            path.getClass();
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException e2) {
            Logger.w("OutputStorageImpl", "Fail to access the available bytes.", e2);
            return Long.MAX_VALUE;
        }
    }

    /**
     * Returns a cached image for key only when reads are enabled and the entry suits the requested
     * size and scale, else null. The strong cache is tried first, then the weak cache, whose entry
     * list for the key is scanned under its lock for the first bitmap not yet collected.
     */
    public CachedImage readFromMemoryCache(ImageRequest2 request, MemoryCacheKey key, TargetSize size, ScaleMode dstSize) {
        if (request.memoryCachePolicy.readEnabled) {
            ImageLoaderCore imageLoader = (ImageLoaderCore) this.target;
            MemoryCaches value = (MemoryCaches) imageLoader.memoryCache.getValue();

            CachedImage cached = null;
            if (value != null) {
                cached = value.strongCache.lookup(key);
                if (cached == null) {
                    WeakBitmapCache weakCache = value.weakCache;
                    synchronized (weakCache) {
                        ArrayList entries = (ArrayList) ((LinkedHashMap) weakCache.entries).get(key);
                        if (entries != null) {
                            int entryCount = entries.size();
                            for (int i = 0; i < entryCount; i++) {
                                WeakEntry entry = (WeakEntry) entries.get(i);
                                Bitmap bitmap = (Bitmap) entry.bitmapRef.get();
                                if (bitmap != null) {
                                    cached = new CachedImage(bitmap, entry.extras);
                                    break;
                                }
                            }
                            // Entries with collected bitmaps are dropped every few lookups.
                            if (weakCache.operationCount++ >= 10) {
                                weakCache.cleanUp();
                            }
                        }
                    }
                }
            }

            if (cached != null) {
                Bitmap bitmap = cached.bitmap;
                Bitmap.Config config = bitmap.getConfig();
                // A bitmap reporting no config is checked as ARGB_8888.
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                if (RequestChecks.isConfigValid(request, config)) {
                    Object sampled = cached.extras.get("coil#is_sampled");
                    Boolean bool = null;
                    if (sampled instanceof Boolean) {
                        bool = (Boolean) sampled;
                    }
                    boolean isSampled;
                    if (bool == null) {
                        isSampled = false;
                    } else {
                        isSampled = bool.booleanValue();
                    }
                    // When the original size is requested, only an unsampled bitmap qualifies and
                    // no pixel comparison is done.
                    if (ObjectsKt.areEqual(size, TargetSize.ORIGINAL)) {
                        return !isSampled ? cached : null;
                    }
                    // A key built with transformations carries the size it was made for; it must
                    // equal the requested size string exactly, and the pixel checks below are
                    // skipped.
                    String transformationSize = (String) key.extras.get("coil#transformation_size");
                    if (transformationSize != null) {
                        return transformationSize.equals(size.toString()) ? cached : null;
                    }
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    SizeDimension widthDimension = size.width;
                    // A dimension that is not a PixelDimension counts as Integer.MAX_VALUE, so
                    // that axis is unconstrained.
                    int targetWidth = widthDimension instanceof PixelDimension ? ((PixelDimension) widthDimension).px : Integer.MAX_VALUE;
                    SizeDimension heightDimension = size.height;
                    int targetHeight = heightDimension instanceof PixelDimension ? ((PixelDimension) heightDimension).px : Integer.MAX_VALUE;
                    double d = TypeResolver.computeSizeMultiplier(width, height, targetWidth, targetHeight, dstSize);
                    boolean allowInexact = InexactSize.isAllowed(request);
                    // Inexact mode caps the multiplier at 1 and accepts when either scaled side
                    // lands within one pixel of its target, e.g. width 400, target 200, multiplier
                    // 0.5 gives 200. Exact mode needs both sides within one pixel, with
                    // unconstrained sides (MIN_VALUE or MAX_VALUE) passing, e.g. 1080x720 against
                    // 1080x719 matches.
                    if (allowInexact) {
                        double d2 = d > 1.0d ? 1.0d : d;
                        if (Math.abs(targetWidth - width * d2) <= 1.0d || Math.abs(targetHeight - d2 * height) <= 1.0d) {
                            return cached;
                        }
                    } else if ((targetWidth == Integer.MIN_VALUE || targetWidth == Integer.MAX_VALUE || Math.abs(targetWidth - width) <= 1)
                            && (targetHeight == Integer.MIN_VALUE || targetHeight == Integer.MAX_VALUE || Math.abs(targetHeight - height) <= 1)) {
                        return cached;
                    }

                    // Last acceptance: a multiplier of exactly 1, or inexact mode, still returns
                    // the image unless the multiplier is above 1 and the bitmap is sampled.
                    if ((d == 1.0d || allowInexact) && (!(d > 1.0d) || !isSampled)) {
                        return cached;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void setSourceURLs(String str, String str2) {
        // Both URLs are null-checked through getClass(), but only the first is stored through
        // reactInstance.a.b.
        str.getClass();
        str2.getClass();
        ((ReactInstance) this.target).a.b.set(str);
    }

    @Override
    public void loadScriptFromAssets(AssetManager assets, String urlStringUrl, boolean loadSynchronously) {
        assets.getClass();
        urlStringUrl.getClass();
        ReactInstance reactInstance = (ReactInstance) this.target;
        // The URL is stored before ReactInstance.a is called with the instance, assets and URL.
        reactInstance.a.b.set(urlStringUrl);
        ReactInstance.a(reactInstance, assets, urlStringUrl);
    }

    @Override
    public void loadScriptFromFile(String fileName, String str2, boolean loadSynchronously) {
        fileName.getClass();
        str2.getClass();
        ReactInstance reactInstance = (ReactInstance) this.target;
        // Unlike loadSplitBundleFromFile, this stores str2 before calling ReactInstance.b with
        // both strings.
        reactInstance.a.b.set(str2);
        ReactInstance.b(reactInstance, fileName, str2);
    }

    @Override
    public void loadSplitBundleFromFile(String fileName, String str2) {
        fileName.getClass();
        str2.getClass();
        ReactInstance.b((ReactInstance) this.target, fileName, str2);
    }

    public synchronized void release2() {
        // compareAndSet lets only the first release notify. notifyAll wakes every waiter.
        if (((AtomicBoolean) this.target).compareAndSet(false, true)) {
            notifyAll();
        }
    }

    /**
     * Keeps the aspect ratio when one side is given: width only gives height = width / ratio,
     * height only gives width = height * ratio, both use both as given; a 400x300 source with
     * width 100 gives 100x75 after truncation. With neither set, both stay 0 and
     * createScaledBitmap throws IllegalArgumentException.
     */
    @Override
    public Bitmap transform(Bitmap source) {
        source.getClass();
        double ratio = (double) source.getWidth() / source.getHeight();
        ResizeOptions resizeOptions = (ResizeOptions) this.target;
        int width;
        int height;
        if (resizeOptions.getWidth() != null) {
            width = resizeOptions.getWidth();
            height = (int) (resizeOptions.getWidth().intValue() / ratio);
        } else {
            width = 0;
            height = 0;
        }
        if (resizeOptions.getHeight() != null) {
            height = resizeOptions.getHeight();
            if (width == 0) {
                width = (int) (resizeOptions.getHeight().intValue() * ratio);
            }
        }
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
        result.getClass();
        return result;
    }

    @Override
    public void onTerminated() {
        // Each transition runs under the session's lock, so this and the other two callbacks never
        // interleave. Once state is 5 all three do nothing.
        synchronized (((ScenarioSession) this.target).lock) {
            ScenarioSession session = (ScenarioSession) this.target;
            int state = session.state;
            if (state != 5) {
                // Termination from state 3 also aborts the session with a reason; from any other
                // state it only moves to 5.
                if (state == 3) {
                    Log.d("m97", "Session terminated before session establishment");
                    session.state = 5;
                    session.abort("Session terminated before session establishment");
                } else {
                    Log.d("m97", "Session terminated normally");
                    session.state = 5;
                }
            }
        }
    }

    @Override
    public void onEstablished() {
        synchronized (((ScenarioSession) this.target).lock) {
            ScenarioSession session = (ScenarioSession) this.target;
            // Moves any state other than 5 to 4, hands the session handle to the ready callback,
            // then drops the callback reference.
            if (session.state != 5) {
                Log.d("m97", "Session established, scenario ready for use");
                session.state = 4;
                session.readyCallback.onReady(session.handle);
                session.readyCallback = null;
            }
        }
    }

    @Override
    public void onError() {
        synchronized (((ScenarioSession) this.target).lock) {
            ScenarioSession session = (ScenarioSession) this.target;
            int state = session.state;
            // Same transitions as onTerminated, logged as warnings and with an error-specific
            // abort reason.
            if (state != 5) {
                if (state == 3) {
                    Log.w("m97", "Session error, terminating before session established");
                    session.state = 5;
                    session.abort("Closing before session establishment due to session error");
                } else {
                    Log.w("m97", "Session error, terminating");
                    session.state = 5;
                }
            }
        }
    }

    /**
     * Builds the memory cache key: a key already set on the request wins; otherwise the first
     * keyer whose registered class accepts the data and returns non-null supplies the base string,
     * and null is returned when none does. Parameter keys and, with transformations, one entry per
     * transformation plus the requested size become extras.
     */
    public MemoryCacheKey computeCacheKey(ImageRequest2 request, Object obj, ResolvedOptions options, ImageEventListener extras) {
        MemoryCacheKey memoryCacheKey = request.fetcherFactory;
        List transformations = request.transformations;
        if (memoryCacheKey != null) {
            return memoryCacheKey;
        }

        List keyers = ((ImageLoaderCore) this.target).components.keyers;
        String str = null;
        int size = keyers.size();
        int i = 0;
        while (i < size) {
            Pair pair = (Pair) keyers.get(i);

            CacheKeyer keyer = (CacheKeyer) pair.getFirst();
            // isAssignableFrom accepts the data's class or any subclass of the registered type, so
            // list order decides which keyer is tried first.
            if (((Class) pair.getSecond()).isAssignableFrom(obj.getClass())) {
                keyer.getClass();
                String str2 = keyer.key(obj, options);
                if (str2 != null) {
                    str = str2;
                    break;
                }
            }
            i += 1;
        }

        if (str == null) {
            return null;
        }

        Map map = request.lifecycle.entries;
        Map parameterKeys;
        // Parameters whose memoryCacheKey is null are left out of the key.
        if (map.isEmpty()) {
            parameterKeys = EmptyMap.INSTANCE;
        } else {
            parameterKeys = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String str22 = ((ParameterEntry) entry.getValue()).memoryCacheKey;
                if (str22 != null) {
                    parameterKeys.put(entry.getKey(), str22);
                }
            }
        }

        // With no transformations and no keyed parameters the key is the base string alone.
        if (transformations.isEmpty() && parameterKeys.isEmpty()) {
            return new MemoryCacheKey(str);
        }

        Map extrasMap = new LinkedHashMap<>(parameterKeys);
        if (!transformations.isEmpty()) {
            int transformationCount = transformations.size();
            for (int i10 = 0; i10 < transformationCount; i10++) {
                ImageTransform transformation = (ImageTransform) transformations.get(i10);
                // Each transformation's entry name is built from its index and the transformation
                // prefix, so the same transformations in another order give a different key.
                extrasMap.put(MessageFormatter.concat(i10, "coil#transformation_"), transformation.cacheKey());
            }
            // Recorded only with transformations; readFromMemoryCache compares it verbatim against
            // the requested size.
            extrasMap.put("coil#transformation_size", options.size.toString());
        }
        return new MemoryCacheKey(str, extrasMap);
    }

    @Override
    public Element get(int i) {
        // Indexes straight into the ArrayElement array in target; an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return ((ArrayElement[]) this.target)[i];
    }
}
