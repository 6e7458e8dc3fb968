/*
 * Bundles many unrelated behaviours into one class, where the byte kind chosen by a constructor
 * decides what primary and secondary hold and so which methods can be called without a
 * ClassCastException. The behaviours are a lock-free linked queue over two AtomicReference ends,
 * listener lists, lazy caches keyed by class, fragment-lifecycle forwarding, cache and
 * bitmap-encoding delegates, a linear-gradient shader builder, and JSON request building for an
 * event-tracking client whose request processor can be swapped between online and offline modes.
 * Each method casts the two fields to the types its own constructor stored, so callers must pair a
 * method with the matching constructor. The instance methods share no state beyond these two
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase_Impl;

import com.bleplx.BlePlxModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.uimanager.events.EventDispatcher;

import io.intercom.android.sdk.views.ContentAwareScrollView;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder whose behaviour depends on {@code kind}; the meaning of
 * {@code primary} and {@code secondary} differs per kind.
 */
public final class TaggedWrapper implements FactoryRegistry, ValueSupplier, ResultCallback, DrawableEncoder, VisibilityToggle, ShaderFactory, CancellableTask, MemoryCacheView, DirectoryVisitor, DelegateMatcher, Applicable, EncodeStrategyProvider, SimpleQueue, SpanProcessor {
    /**
     * Shared holder built with kind 7; it is a TaggedHolder, not a TaggedWrapper, so none of the
     * kind rules below apply to it.
     */
    public static final TaggedHolder SHARED_INSTANCE = new TaggedHolder((byte) 7);
    /**
     * Fixed at construction and read only by get() here; every other method trusts that its casts
     * match the kind the instance was built with.
     */
    public final byte kind;
    /**
     * Meaning depends on kind, for example a listener list, the producer end of the queue, a
     * Context, a FragmentManager, a gradient direction or a span container created on demand.
     */
    public Object primary;
    /**
     * Partner of primary; may start null and be filled lazily, as in cacheAnnotation,
     * getUnmodifiableMap and trackEvent.
     */
    public Object secondary;

    /**
     * Builds the holders for kinds that need no outside input; any kind other than 3, 18 and 27
     * gets two empty HashMaps, the layout registerFactory expects.
     */
    public TaggedWrapper(byte kind) {
        this.kind = kind;
        switch (kind) {
            // Listener list plus an empty weak activity slot; addListener replays to an activity
            // only once that slot holds one.
            case 3:
                this.primary = new CopyOnWriteArrayList<>();
                this.secondary = new WeakReference<>(null);
                return;
            // Only primary is set; secondary stays null so getUnmodifiableMap builds its snapshot
            // on first call.
            case 18:
                this.primary = new HashMap<>();
                return;
            case 27:
                {
                    // Linked queue: primary is the producer end, secondary the consumer end.
                    AtomicReference producerNode = new AtomicReference<>();
                    // Both ends must start at the same sentinel node: isEmpty compares the two
                    // ends, and poll reads the node after the consumer end, so a null end would
                    // fail on the first call.
                    this.primary = producerNode;
                    AtomicReference consumerNode = new AtomicReference<>();
                    this.secondary = consumerNode;
                    LinkedNode node = new LinkedNode();
                    // The consumer end is set first with lazySet, and getAndSet then publishes the
                    // same node as the producer end, so a producer that sees the sentinel also
                    // finds a consumer end already in place.
                    consumerNode.lazySet(node);
                    producerNode.getAndSet(node);
                    return;
                }
            default:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                return;
        }
    }

    /**
     * Raw constructor for kinds whose fields are supplied ready-made, for example kind 21 from
     * ofJsonStrings.
     */
    public TaggedWrapper(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 14: the UUID from getUuid is produced through LazyFactory, so it is computed on the
     * first getUuid call and not here.
     */
    public TaggedWrapper(Context appContext) {
        this.kind = 14;
        // getClass() acts as a null check, so a null context fails here with a
        // NullPointerException and not on a later call.
        appContext.getClass();
        this.primary = appContext;
        DeferredCall uuidInitializer = new DeferredCall(this, (byte) 8);
        LazyFactory lazyUuidFactory = new LazyFactory(uuidInitializer);
        this.secondary = lazyUuidFactory;
    }

    /**
     * Kind 16: secondary stays null until cacheAnnotation first runs, which build() handles by
     * returning an empty map.
     */
    public TaggedWrapper(String name) {
        this.kind = 16;
        this.secondary = null;
        this.primary = name;
    }

    /**
     * Kind 10: getOrCreate calls the function at most once per stored key and caches its result in
     * the concurrent map.
     */
    public TaggedWrapper(Function1 events) {
        this.kind = 10;
        this.primary = events;
        this.secondary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 20: secondary starts null; trackEvent installs an OnlineRequestProcessor on first use
     * unless setOfflineMode has already chosen one.
     */
    public TaggedWrapper(EventNames transceiver) {
        this.kind = 20;
        this.primary = transceiver;
    }

    /**
     * Kind 0 keeps the database together with a statement adapter built on that same database.
     */
    public TaggedWrapper(WorkDatabase_Impl workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new RoomStatementAdapter(workDatabase, (byte) 3);
    }

    /**
     * Kind 7, used by openCamera: the manager is fetched through the provider on every call, and
     * the threads object supplies the callback executor.
     */
    public TaggedWrapper(Provider cameraManagerProvider, CameraThreads cameraThreads) {
        this.kind = 7;
        // Both getClass() calls reject null arguments at construction time.
        cameraManagerProvider.getClass();
        cameraThreads.getClass();
        this.primary = cameraManagerProvider;
        this.secondary = cameraThreads;
    }

    /**
     * Kind 6: note the swapped order, with the string in primary and the module in secondary, as
     * emitReadEvent reads them.
     */
    public TaggedWrapper(BlePlxModule blePlxModule, String str) {
        this.kind = 6;
        this.secondary = blePlxModule;
        this.primary = str;
    }

    /**
     * Kind 17, used by the onFragment* methods: primary is the manager whose events are forwarded,
     * secondary the registered callback holders.
     */
    public TaggedWrapper(androidx.fragment.app.FragmentManager fragmentManager) {
        this.kind = 17;
        this.primary = fragmentManager;
        this.secondary = new CopyOnWriteArrayList<>();
    }

    /**
     * Only settings is null-checked; loader may be null.
     */
    public TaggedWrapper(ConfigLoader loader, LoaderSettings settings) {
        this.kind = 26;
        settings.getClass();
        this.primary = loader;
        this.secondary = settings;
    }

    /**
     * Kind 29: secondary is a memoized function that calls an AnnotationStateResolver bound to
     * this instance; the string only labels the memoizing storage.
     */
    public TaggedWrapper(Map map) {
        this.kind = 29;
        this.primary = map;
        this.secondary = new MemoizingStorage("Java nullability annotation states").createMemoizedFunction(new AnnotationStateResolver(this, (byte) 0));
    }

    /**
     * Kind 12, used by visitFile: matching files are gathered into the list in primary.
     */
    public TaggedWrapper(FileStore fileStore) {
        this.kind = 12;
        this.secondary = fileStore;
        this.primary = new ArrayList<>();
    }

    /**
     * Kind 2 sets only secondary; primary stays null.
     */
    public TaggedWrapper(SourceHolder source) {
        this.kind = 2;
        this.secondary = source;
    }

    /**
     * Kind 28 stores a copy of the handle made by Handles.copyOf; the values array is kept as
     * passed, without copying.
     */
    public TaggedWrapper(ResourceHandle handle, int[] values) {
        this.kind = 28;
        this.primary = Handles.copyOf(handle);
        this.secondary = values;
    }

    @Override
    public boolean accept(OrientationHolder holder) {
        // Delegates to the LRU store in primary; the same cast appears in computeSize, readThrough
        // and write, so all four need that layout.
        return ((LruCacheStore) (CacheStore) this.primary).accept(holder);
    }

    /**
     * Kind 3: the listener is registered first, then informed right away about the activity held
     * weakly in secondary, if any.
     */
    public void addListener(ActivityListener listener) {
        ((CopyOnWriteArrayList) this.primary).add(listener);
        // The weak reference lets the activity be collected; once it is gone, get() returns null
        // and no replay is posted.
        Activity activity = (TrackedActivity) ((WeakReference) this.secondary).get();
        if (activity != null) {
            // The replay runs on the activity's UI thread, so it may run after addListener has
            // returned.
            activity.runOnUiThread(new ColumnRunnable(listener, activity, (byte) 2));
        }
    }

    @Override
    public ApplyResult apply() {
        // Hands secondary to the Applier in primary and returns its ApplyResult unchanged.
        return ((Applier) this.primary).applyTo(this.secondary);
    }

    @Override
    public boolean applyTextSpan(CharSequence text, int start, int end, GlyphMetadata attributes) {
        // Glyphs with bit 4 set in flags get no span; true is still returned.
        if ((attributes.flags & 4) > 0) {
            return true;
        }
        // The span container is created only when the first span is needed, so getResult stays
        // null if every glyph was skipped.
        if (((SpanContainer) this.primary) == null) {
            // Text that is already Spannable is wrapped as it is; any other CharSequence is copied
            // into a new SpannableString first.
            this.primary = new SpanContainer(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        ((GlyphSpanFactory) this.secondary).getClass();
        // The cast on the previous line only checks secondary's type; the span is built from the
        // glyph attributes alone.
        GlyphSpan span = new GlyphSpan(attributes);
        ((SpanContainer) this.primary).setSpan(span, start, end, 33);
        // Always returns true, whether or not a span was added.
        return true;
    }

    /**
     * Creates the annotation map on first use; a later annotation of the same type replaces the
     * earlier one, because the map is keyed by annotationType().
     */
    public void cacheAnnotation(Annotation annot) {
        HashMap annotations = (HashMap) this.secondary;
        if (annotations == null) {
            annotations = new HashMap<>();
            this.secondary = annotations;
        }
        annotations.put(annot.annotationType(), annot);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void clear() {
        // Drains the queue by polling until poll returns null or isEmpty reports true.
        while (poll() != null && !isEmpty()) {
        }
    }

    @Override
    public int computeSize(MeasureInput input) {
        return ((LruCacheStore) (CacheStore) this.primary).computeSize(input);
    }

    /**
     * Kind with two HashMaps: stores the factory in primary, drops any entry for the same class
     * from secondary, and returns this so calls can be chained.
     */
    @Override
    public FactoryRegistry registerFactory(Class myClass, Acceptor factory) {
        ((HashMap) this.primary).put(myClass, factory);
        ((HashMap) this.secondary).remove(myClass);
        return this;
    }

    /**
     * Posts the event to the Handler in primary; when no handler is set, the event is dropped
     * without an error.
     */
    public void dispatch(PendingEvent event) {
        synchronized (event) {
        }
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new ColumnRunnable(this, event, (byte) 8));
        }
    }

    @Override
    public void emitReadEvent(Object result) {
        // Builds a three-slot argument array: an explicit null, the converted characteristic, then
        // the string kept in primary.
        BleCharacteristic characteristic = (BleCharacteristic) result;
        WritableArray params = Arguments.createArray();
        // The null goes in first, so the characteristic map always lands in the second slot.
        params.pushNull();
        BlePlxModule blePlxModule = (BlePlxModule) this.secondary;
        // The result of b(...) is only null-checked here.
        BlePlxModule.b(blePlxModule).getClass();
        params.pushMap(CharacteristicConverter.toWritableMap(characteristic));
        params.pushString((String) this.primary);
        // Sends the array under the ReadEvent type through the module stored in secondary.
        BlePlxModule.g(blePlxModule, BleEventType.ReadEvent, params);
    }

    @Override
    public boolean encodeDrawable(Object resource, File file, EncodeOptions options) {
        // Takes the bitmap out of the held BitmapDrawable and wraps it with the bitmap cache from
        // primary before the encoder in secondary writes it to the file.
        ResourceHolder holder = (ResourceHolder) resource;
        BitmapFileEncoder encoder = (BitmapFileEncoder) this.secondary;
        Bitmap bitmap = ((BitmapDrawable) holder.get()).getBitmap();
        BitmapCache bitmapCache = (BitmapCache) this.primary;
        // The encoder's boolean result is returned unchanged.
        return encoder.encode(new PooledBitmap(bitmapCache, bitmap), file, options);
    }

    @Override
    public boolean canHandle(TaggedDelegate plan) {
        // Accepts every plan passed to it.
        return true;
    }

    @Override
    public int getDispatchMode(EncodeOptions options) {
        // Returns 2 for every option set.
        return 2;
    }

    @Override
    public Object get() {
        // Kind 9 chooses an implementation; every other kind builds a ServiceBinding from a
        // context holder and a nested TaggedWrapper.
        switch (this.kind) {
            case 9:
                {
                    // Picks the implementation by platform level.
                    int sdkInt = Build.VERSION.SDK_INT;
                    LegacyServiceProvider legacyProvider = (LegacyServiceProvider) this.primary;
                    TaskStorage modernProvider = (TaskStorage) this.secondary;
                    // API level 31 is the cut-off: below it the legacy provider supplies the
                    // service, from 31 up the TaskStorage in secondary does.
                    return sdkInt < 31 ? (PlatformService) legacyProvider.get() : (PlatformService) modernProvider.get();
                }
            default:
                {
                    Context context = (Context) ((ContextHolder) this.primary).value;
                    // Calls get() on the nested wrapper, so when that wrapper is kind 9 the same
                    // API-level choice decides which service gets bound.
                    PlatformService service = (PlatformService) ((TaggedWrapper) this.secondary).get();
                    return new ServiceBinding(context, service, (byte) 24);
                }
        }
    }

    /**
     * Kind 10: a read-mostly cache keyed by Class that calls the factory function only on a miss.
     */
    public Object getOrCreate(Class type) {
        // A null type fails here; ConcurrentHashMap does not accept null keys anyway.
        type.getClass();
        ConcurrentHashMap cache = (ConcurrentHashMap) this.secondary;
        Object existing = cache.get(type);
        if (existing == null) {
            // Two threads that miss at the same time may both call the function; only one result
            // is stored.
            Object created = ((Function1) this.primary).invoke(type);
            // putIfAbsent returns null when this thread's value was stored, otherwise the value
            // another thread stored first, which then wins so every caller sees one instance per
            // type.
            Object raced = cache.putIfAbsent(type, created);
            if (raced == null) {
                return created;
            }
            return raced;
        }
        return existing;
    }

    @Override
    public Object getResult() {
        // Null until applyTextSpan adds its first span.
        return (SpanContainer) this.primary;
    }

    /**
     * Synchronized so that concurrent first calls build only one snapshot.
     */
    public synchronized Map getUnmodifiableMap() {
        Map unmodifiableMap = (Map) this.secondary;
        if (unmodifiableMap == null) {
            // The snapshot copies primary once; entries added to primary later do not appear in
            // the returned map.
            unmodifiableMap = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
            this.secondary = unmodifiableMap;
        }
        return unmodifiableMap;
    }

    public UUID getUuid() {
        // The first call makes the LazyFactory compute the value; later calls reuse it.
        Object obj = ((LazyFactory) this.secondary).getValue();
        // Fails with a NullPointerException if the factory produced null, before the cast.
        obj.getClass();
        return (UUID) obj;
    }

    /**
     * Sets the view in primary to GONE (8), so it takes no layout space; onScrollChanged sets it
     * back to VISIBLE.
     */
    @Override
    public void hide() {
        ((View) this.primary).setVisibility(8);
    }

    /**
     * Always reports completion, and cancel() has no effect, so a task of this class can't be in
     * progress.
     */
    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Empty when the consumer end has caught up with the producer end, for example right after
        // construction, when both point at the sentinel.
        return ((LinkedNode) ((AtomicReference) this.secondary).get()) == ((LinkedNode) ((AtomicReference) this.primary).get());
    }

    @Override
    public Object fetch(Object key) {
        // A null payload fails on the getClass() check before decoding starts.
        JsonPayload payload = (JsonPayload) key;
        payload.getClass();
        MediaPipelineHolder mediaPipelineHolder = (MediaPipelineHolder) this.secondary;
        PayloadDeserializer deserializer = (PayloadDeserializer) this.primary;
        String json = payload.getJson();
        // Decodes the payload's JSON text with the deserializer in primary and the JSON format
        // stored in the holder's json field.
        return ((JsonFormat) mediaPipelineHolder.json).decodeFromString(deserializer, json);
    }

    @Override
    public void visitFile(File file) {
        // Kind 12: files the store can't parse come back as null and are skipped.
        ParsedFileInfo info = ((FileStore) this.secondary).parseFileInfo(file);
        // Only files whose parsed type passes the ".cnt" check are collected, each with the
        // resource id parsed from its name.
        if (info != null && (String) info.type == ".cnt") {
            ((ArrayList) this.primary).add(new StorageEntry(file, (String) info.resourceId));
        }
    }

    /**
     * Directories need no handling; only files reach the list.
     */
    @Override
    public void preVisitDirectory(File file) {
    }

    @Override
    public void postVisitDirectory(File file) {
    }

    @Override
    public void onScrollChanged() {
        // Shows the view in primary again whenever a() on the scroll view in secondary returns
        // false.
        if (!((ContentAwareScrollView) this.secondary).a()) {
            ((View) this.primary).setVisibility(0);
        }
    }

    /**
     * Kind 17: every onFragment* method follows the same two steps, first forwarding the event
     * through p of the manager that owns the fragment held in z, then walking the registered
     * holders.
     */
    public void onFragmentActivityCreated(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        // When z is null nothing is forwarded; when it is set, the forwarded call always passes
        // true, whatever flag this call received.
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentActivityCreated(fragment, true);
        }
        // The CopyOnWriteArrayList iterator walks a snapshot, so holders added or removed during
        // the loop take effect only on the next event.
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    /**
     * Same forwarding pattern; it also reads the host context from x before forwarding.
     */
    public void onFragmentAttached(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) this.primary;
        Context context = manager.x.b;
        androidx.fragment.app.Fragment parent = manager.z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentAttached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    public void onFragmentCreated(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    public void onFragmentDestroyed(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentDestroyed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    public void onFragmentDetached(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentDetached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    public void onFragmentPaused(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentPaused(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    /**
     * Same forwarding pattern as onFragmentAttached, for the pre-attach event.
     */
    public void onFragmentPreAttached(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) this.primary;
        Context context = manager.x.b;
        androidx.fragment.app.Fragment parent = manager.z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentPreAttached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    public void onFragmentPreDestroyed(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentPreDestroyed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    public void onFragmentResumed(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentResumed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    public void onFragmentSaveInstanceState(androidx.fragment.app.Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentSaveInstanceState(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    public void onFragmentStarted(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentStarted(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    public void onFragmentStopped(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentStopped(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
        }
    }

    /**
     * The only lifecycle method whose holder loop acts: for qualifying React Native screen
     * fragments it creates a listener per fragment and stores it for onFragmentViewDestroyed to
     * remove.
     */
    public void onFragmentViewCreated(androidx.fragment.app.Fragment fragment, View view, boolean onlyRecursive) {
        // The view is required; null fails at once, before anything is forwarded.
        view.getClass();
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentViewCreated(fragment, view, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            io.sentry.react.k tracer = holder.callback;
            io.sentry.react.b logger = tracer.c;
            // Fragments are matched by canonical class name, so subclasses of ScreenStackFragment
            // are rejected as well.
            if (!"com.swmansion.rnscreens.ScreenStackFragment".equals(fragment.getClass().getCanonicalName())) {
                logger.i(io.sentry.SentryLevel.DEBUG, "Fragment is not a ScreenStackFragment, won't listen for the first draw.");
                continue;
            }
            // Each failed check logs its reason and moves on to the next holder instead of leaving
            // the loop.
            if (!(view instanceof ViewGroup)) {
                logger.i(io.sentry.SentryLevel.WARNING, "Fragment view is not a ViewGroup, won't listen for the first draw.");
                continue;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            // The screen is taken to be the first child of the fragment's ViewGroup, so an empty
            // group can't be used.
            if (viewGroup.getChildCount() == 0) {
                logger.i(io.sentry.SentryLevel.WARNING, "Fragment view has no children, won't listen for the first draw.");
                continue;
            }
            View firstChild = viewGroup.getChildAt(0);
            // The child must have a React context; otherwise the loop falls through to the final
            // warning.
            if (firstChild != null && firstChild.getContext() instanceof ReactContext) {
                // A view id of -1 is View.NO_ID, the value of a view that was never given an id.
                if (firstChild.getId() == -1) {
                    logger.i(io.sentry.SentryLevel.WARNING, "Screen has no id, won't listen for the first draw.");
                    continue;
                }
                // The event dispatcher comes from the UI manager that owns the screen view.
                EventDispatcher eventDispatcher = ReactViewHelper.getEventDispatcher(ReactViewHelper.getUIManagerForView(firstChild));
                io.sentry.react.j drawListener = new io.sentry.react.j(tracer, eventDispatcher, fragment, view);
                // The listener is passed to l(...) on the dispatcher.
                eventDispatcher.l(drawListener);
                // Stored per fragment in d; a second view creation for the same fragment replaces
                // the earlier entry in the map.
                tracer.d.put(fragment, drawListener);
                continue;
            }
            // Reached only when the first child is null or its context is not a ReactContext.
            logger.i(io.sentry.SentryLevel.WARNING, "Fragment view has no ReactContext, won't listen for the first draw.");
        }
    }

    /**
     * Removes the listener that onFragmentViewCreated stored for this fragment, if there is one.
     */
    public void onFragmentViewDestroyed(androidx.fragment.app.Fragment fragment, boolean onlyRecursive) {
        androidx.fragment.app.Fragment parent = ((androidx.fragment.app.FragmentManager) this.primary).z;
        if (parent != null) {
            androidx.fragment.app.FragmentManager fragmentManager = parent.getParentFragmentManager();
            fragmentManager.getClass();
            fragmentManager.p.onFragmentViewDestroyed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        while (it.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) it.next();
            if (onlyRecursive) {
                holder.getClass();
            }
            HashMap drawListeners = holder.callback.d;
            io.sentry.react.j drawListener = (io.sentry.react.j) drawListeners.get(fragment);
            if (drawListener != null) {
                // Calls a(...) on the listener's a field with the listener itself, then drops the
                // map entry so a later destroy for the same fragment does nothing.
                drawListener.a.a(drawListener);
                drawListeners.remove(fragment);
            }
        }
    }

    /**
     * Opens the camera with callbacks delivered on the executor from the camera threads holder,
     * inside a named trace section.
     */
    public Unit openCamera(String cameraId, CameraDevice.StateCallback callback) throws CameraAccessException {
        CameraManager cameraManager = (CameraManager) ((Provider) this.primary).get();
        // The section name is the formatted camera id plus "#openCamera"; Trace.beginSection
        // rejects names longer than 127 characters.
        String sectionName = CameraIdFormatter.format(cameraId) + "#openCamera";
        try {
            Trace.beginSection(sectionName);
            cameraManager.getClass();
            // The executor is created on first use through lazyExecutor.
            Executor executor = (Executor) ((CameraThreads) this.secondary).lazyExecutor.getValue();
            executor.getClass();
            // CameraAccessException from the manager passes through to the caller after the
            // finally block has run.
            cameraManager.openCamera(cameraId, executor, callback);
        } finally {
            // In finally, so every section begun here is also ended, even when openCamera throws.
            Trace.endSection();
        }
        return Unit.INSTANCE;
    }

    /**
     * Single-consumer side of the queue: the consumer end is advanced with lazySet rather than a
     * CAS, so only one thread may poll at a time.
     */
    @Override
    public Object poll() {
        AtomicReference consumerNode = (AtomicReference) this.secondary;
        LinkedNode current = (LinkedNode) consumerNode.get();
        // The node after the consumer end holds the oldest value; the consumer-end node itself is
        // always a spent sentinel.
        LinkedNode next = (LinkedNode) current.get();
        if (next != null) {
            Object obj = next.value;
            // The value is cleared before that node becomes the new sentinel, so the queue no
            // longer keeps the element reachable.
            next.value = null;
            consumerNode.lazySet(next);
            return obj;
        }
        // A null link while the ends differ means a producer has swapped the producer end but not
        // yet linked the old node, so the element exists and is waited for.
        if (current != ((LinkedNode) ((AtomicReference) this.primary).get())) {
            // Busy-waits until the producer's lazySet link appears; this gap is short because
            // offer links right after its getAndSet.
            do {
                next = (LinkedNode) current.get();
            } while (next == null);
            Object obj2 = next.value;
            next.value = null;
            consumerNode.lazySet(next);
            return obj2;
        }
        // Null only when the queue is truly empty, which is why null elements are refused by
        // offer.
        return null;
    }

    /**
     * Multi-producer side: any number of threads may offer at once, because each claims its place
     * with one atomic getAndSet.
     */
    @Override
    public boolean offer(Object e) {
        // Null is reported through NullChecks.throwNullPointer, since poll uses null to mean
        // empty.
        if (e == null) {
            NullChecks.throwNullPointer("Null is not a valid element");
            return false;
        }
        LinkedNode node = new LinkedNode();
        // Swaps the new node in as the producer end, then links the previous end to it; a poll in
        // between sees the ends differ with no link and spins until the link is set.
        node.value = e;
        ((LinkedNode) ((AtomicReference) this.primary).getAndSet(node)).lazySet(node);
        return true;
    }

    /**
     * Reads through the LRU store and reports a hit or a miss to the stats listener in secondary;
     * the entry, possibly null, is returned unchanged.
     */
    @Override
    public CacheEntry readThrough(CacheKey key) {
        CacheEntry entry = ((LruCacheStore) (CacheStore) this.primary).readThrough(key);
        CacheStatsListener stats = (CacheStatsListener) this.secondary;
        if (entry == null) {
            stats.onMiss(key);
            return entry;
        }
        stats.onHit(key);
        return entry;
    }

    /**
     * Kind 3: removes the listener from the list; a replay already posted by addListener still
     * runs.
     */
    @Override
    public void removeListener(ActivityListener listener) {
        ((CopyOnWriteArrayList) this.primary).remove(listener);
    }

    /**
     * Builds a LinearGradient whose line runs through the box centre at the direction held in
     * primary, with colour stops from secondary.
     */
    @Override
    public Shader createGradientShader(float width, float height) {
        double degrees;
        GradientDirection direction = (GradientDirection) this.primary;
        // An explicit angle is used as given; a keyword is turned into an angle that depends on
        // the box size.
        if (direction instanceof AngleDirection) {
            degrees = ((AngleDirection) direction).degrees;
        } else {
            if (!(direction instanceof KeywordDirection)) {
                Assertions.fail();
                return null;
            }
            DirectionKeyword keyword = ((KeywordDirection) direction).keyword;
            double widthD = width;
            double heightD = height;
            int ordinal = keyword.ordinal();
            // For a square box, where atan(1) is 45 degrees, keyword ordinals 0, 1, 2 and 3 give
            // 45, 135, 315 and 225 degrees.
            if (ordinal == 0) {
                degrees = 90.0d - Math.toDegrees(Math.atan(widthD / heightD));
            } else if (ordinal == 1) {
                degrees = Math.toDegrees(Math.atan(widthD / heightD)) + 90.0d;
            } else if (ordinal == 2) {
                degrees = Math.toDegrees(Math.atan(widthD / heightD)) + 270.0d;
            } else {
                // Any other keyword ordinal fails the assertion and no shader is returned.
                if (ordinal != 3) {
                    Assertions.fail();
                    return null;
                }
                // This case uses height over width, the reverse of the other three.
                degrees = Math.toDegrees(Math.atan(heightD / widthD)) + 180.0d;
            }
        }
        // Java's % keeps the sign, so -90 % 360 is -90; adding 360 maps it to 270, leaving d in
        // [0, 360).
        double d = degrees % 360.0d;
        if (d < 0.0d) {
            d += 360.0d;
        }
        Pair pair;
        // Exact multiples of 90 use fixed end points: 0 runs from bottom to top, 90 from left to
        // right, 180 from top to bottom, 270 from right to left.
        if (d == 0.0d) {
            pair = new Pair(new float[]{0.0f, height}, new float[]{0.0f, 0.0f});
        } else if (d == 90.0d) {
            pair = new Pair(new float[]{0.0f, 0.0f}, new float[]{width, 0.0f});
        } else if (d == 180.0d) {
            pair = new Pair(new float[]{0.0f, 0.0f}, new float[]{0.0f, height});
        } else if (d == 270.0d) {
            pair = new Pair(new float[]{width, 0.0f}, new float[]{0.0f, 0.0f});
        } else {
            // Gradient line through the centre, ending where the perpendicular through the nearest corner crosses it.
            float slope = (float) Math.tan(Math.toRadians(90.0d - d));
            // The perpendicular slope is finite here, because exact multiples of 90 were handled
            // above.
            float perpendicularSlope = -1.0f / slope;
            float halfHeight = height / 2.0f;
            float halfWidth = width / 2.0f;
            float[] corner;
            // The corner chosen is the one in the quadrant the gradient points towards, measured
            // from the centre with y pointing up.
            if (d < 90.0d) {
                corner = new float[]{halfWidth, halfHeight};
            } else if (d < 180.0d) {
                corner = new float[]{halfWidth, -halfHeight};
            } else if (d < 270.0d) {
                corner = new float[]{-halfWidth, -halfHeight};
            } else {
                corner = new float[]{-halfWidth, halfHeight};
            }
            // Intercept of the perpendicular line through that corner.
            float intercept = corner[1] - corner[0] * perpendicularSlope;
            // Solves slope*x = perpendicularSlope*x + intercept, the point where the gradient line
            // meets that perpendicular; for a 100x100 box at 45 degrees: slope 1, perpendicular
            // -1, corner (50, 50), intercept 100, offsetX 50, offsetY 50.
            float offsetX = intercept / (slope - perpendicularSlope);
            float offsetY = perpendicularSlope * offsetX + intercept;
            // Converts back to screen coordinates, where y grows downwards: the example gives end
            // (100, 0) and start (0, 100), from bottom-left to top-right.
            float[] endPoint = {halfWidth + offsetX, halfHeight - offsetY};
            float[] startPoint = {halfWidth - offsetX, halfHeight + offsetY};
            pair = new Pair(startPoint, endPoint);
        }
        float[] start = (float[]) pair.a;
        float[] end = (float[]) pair.b;
        float dx = end[0] - start[0];
        float dy = end[1] - start[1];
        // Length of the gradient line, about 141.4 in the 100x100 example; stops are resolved
        // against it.
        float length = (float) Math.sqrt((dy * dy) + (dx * dx));
        ArrayList stops = GradientStops.resolve((ArrayList) this.secondary, length);
        // One slot per resolved stop; a stop missing its colour or position leaves 0 in both
        // arrays at its index.
        int[] colors = new int[stops.size()];
        float[] positions = new float[stops.size()];
        Iterator it = stops.iterator();
        it.getClass();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                return new LinearGradient(start[0], start[1], end[0], end[1], colors, positions, Shader.TileMode.CLAMP);
            }
            int next = i + 1;
            // Guards against the int index wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionSizing.throwIndexOverflow();
                throw null;
            }
            ScaleInfo gradientScaleInfo = (ScaleInfo) it.next();
            Integer backgroundColor = gradientScaleInfo.color;
            Float relativeScale = gradientScaleInfo.position;
            if (backgroundColor != null && relativeScale != null) {
                colors[i] = backgroundColor.intValue();
                positions[i] = relativeScale.floatValue();
            }
            i = next;
        }
    }

    /**
     * Tells the stats listener about the put before the entry is stored; the store's return value
     * is passed back.
     */
    @Override
    public CacheEntry write(CacheKey key, CacheEntry resource) {
        ((CacheStatsListener) this.secondary).onPut(key);
        return ((LruCacheStore) (CacheStore) this.primary).putEntry(key, resource, null);
    }

    /**
     * Returns the name with an immutable copy of the cached annotations, or the shared empty map
     * when cacheAnnotation was never called.
     */
    public NamedProperties build() {
        return new NamedProperties((String) this.primary,
                (HashMap) this.secondary == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap<>((HashMap) this.secondary)));
    }

    /**
     * Builds the message-context object; an exception during building is logged and the fields
     * added so far are still returned.
     */
    public static JSONObject buildMessageContextJson(InAppMessage message, InAppLocation location) {
        boolean z;
        JSONObject contextObject = new JSONObject();
        try {
            Boolean bool = message.saveToInbox;
            // silentInbox is true only when saveToInbox is TRUE and the trigger type is 3; a null
            // saveToInbox counts as false.
            if ((bool != null && bool.booleanValue()) && message.trigger.type == 3) {
                z = true;
            } else {
                z = false;
            }
            Boolean bool2 = message.saveToInbox;
            // saveToInbox is always written, as false when the message leaves it null.
            contextObject.putOpt("saveToInbox", Boolean.valueOf(bool2 != null ? bool2.booleanValue() : false));
            contextObject.putOpt("silentInbox", Boolean.valueOf(z));
            // The location key is added only for a non-null location.
            if (location != null) {
                contextObject.putOpt("location", location.toString());
            }
        } catch (Exception e) {
            Logger4.errorWithCause("IterableApiClient", "Could not populate messageContext JSON", e);
        }
        return contextObject;
    }

    // Encodes each string as a quoted, escaped JSON string.
    public static TaggedWrapper ofJsonStrings(String... jsonStrings) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // The buffer is shared across all strings.
            ByteSequence[] byteStrings = new ByteSequence[jsonStrings.length];
            Buffer6 buffer = new Buffer6();
            for (int i = 0; i < jsonStrings.length; i++) {
                String jsonString = jsonStrings[i];
                // Characters below 128 look up their replacement in the table, and null means the
                // character is kept; U+2028 and U+2029 are always escaped.
                String[] replacements = JsonEscaper.REPLACEMENT_CHARS;
                // 34 is the double quote, written before and after each escaped string.
                buffer.writeByte(34);
                int length = jsonString.length();
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    char firstLine = jsonString.charAt(i3);
                    String str = firstLine < 128 ? replacements[firstLine] : firstLine == 8232 ? "\\u2028" : firstLine == 8233 ? "\\u2029" : null;
                    if (str != null) {
                        // Flushes the unescaped run since the last replacement before writing the
                        // replacement itself.
                        if (i2 < i3) {
                            buffer.writeUtf8Range(i2, i3, jsonString);
                        }
                        buffer.writeUtf8(str);
                        // The next unescaped run starts just after the replaced character.
                        i2 = i3 + 1;
                    }
                }
                if (i2 < length) {
                    buffer.writeUtf8Range(i2, length, jsonString);
                }
                buffer.writeByte(34);
                // One byte is read off the buffer before the remaining buffer.size bytes become
                // this string's entry.
                buffer.readByte();
                byteStrings[i] = buffer.readByteString(buffer.size);
            }
            // The input array is cloned, so later changes by the caller do not reach the stored
            // copy.
            return new TaggedWrapper((String[]) jsonStrings.clone(), ByteOptions.of(byteStrings), (byte) 21);
        } catch (IOException e) {
            ExceptionLogger.handleException(e);
            return null;
        }
    }

    /**
     * A null array adds nothing; otherwise the array is stored as a JSONArray, and a JSONException
     * is only logged.
     */
    public static void putArrayOpt(JSONObject jsonObject, String name, Object[] array) {
        if (array != null) {
            try {
                jsonObject.put(name, new JSONArray(Arrays.asList(array)));
            } catch (JSONException e) {
                Logger4.error("IterableApiClient", e.toString());
            }
        }
    }

    /**
     * Identifies the user by exactly one key, with email first, then userId, then the fallback id
     * stored under "userId".
     */
    public void addUserIdentity(JSONObject requestJson) {
        try {
            CartManager cartManager = (CartManager) ((EventNames) this.primary).cartManager;
            String str = cartManager.email;
            if (str != null) {
                requestJson.put("email", str);
            } else {
                String str2 = cartManager.userId;
                if (str2 != null) {
                    requestJson.put("userId", str2);
                } else {
                    requestJson.put("userId", cartManager.fallbackUserId);
                }
            }
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the request keeps whatever was added
            // before the failure.
            e.printStackTrace();
        }
    }

    /**
     * putOpt skips null values, so a null device id leaves the deviceId key out instead of writing
     * null.
     */
    public JSONObject buildDeviceInfoJson() {
        CartManager cartManager = (CartManager) ((EventNames) this.primary).cartManager;
        JSONObject info = new JSONObject();
        try {
            info.putOpt("deviceId", cartManager.getDeviceId());
            info.putOpt("platform", "Android");
            info.putOpt("appPackageName", cartManager.context.getPackageName());
        } catch (Exception e) {
            Logger4.errorWithCause("IterableApiClient", "Could not populate deviceInfo JSON", e);
        }
        return info;
    }

    /**
     * Swaps the request processor in secondary; switching to the mode already active returns at
     * once and keeps the existing processor and its threads.
     */
    public void setOfflineMode(boolean offline) {
        Object obj = this.secondary;
        if (offline) {
            if (obj instanceof OfflineRequestProcessor) {
                return;
            }
        } else if (obj instanceof OnlineRequestProcessor) {
            return;
        }
        // Before an offline processor is replaced, its task runner is removed from the auth token
        // listeners; a failure there is logged and the swap goes on.
        if (obj instanceof OfflineRequestProcessor) {
            OfflineRequestProcessor previousProcessor = (OfflineRequestProcessor) obj;
            try {
                AuthManager authManager = CartManager.sharedInstance.getAuthManager();
                NetworkTaskRunner previousRunner = previousProcessor.taskRunner;
                authManager.authTokenListeners.remove(previousRunner);
            } catch (Exception unused) {
                Logger4.warn("OfflineRequestProcessor", "Failed to unregister auth token listener on dispose.");
            }
            NetworkTaskRunner previousTaskRunner = previousProcessor.taskRunner;
            ((ArrayList) ((TaskStorage) previousTaskRunner.taskStorage).taskListeners).remove(previousTaskRunner);
            ConnectivityTracker previousTracker = (ConnectivityTracker) previousTaskRunner.connectivityTracker;
            synchronized (previousTracker) {
                ((ArrayList) previousTracker.listeners).remove(previousTaskRunner);
            }
            ((Handler) previousTaskRunner.handler).getLooper().quitSafely();
        }
        Object processor;
        // Offline mode wires a task runner to the connectivity tracker, the task storage, the
        // health monitor, the activity monitor and the auth manager, so queued tasks can react to
        // each of them.
        if (offline) {
            Object sharedState = OfflineRequestProcessor.SHARED_STATE;
            Context context = ((CartManager) ((EventNames) this.primary).cartManager).context;
            OfflineRequestProcessor offlineProcessor = new OfflineRequestProcessor();
            processor = offlineProcessor;
            ConnectivityTracker networkConnectivityManager = ConnectivityTracker.instance;
            // The connectivity tracker is a lazily created singleton shared by all offline
            // processors.
            if (networkConnectivityManager == null) {
                networkConnectivityManager = new ConnectivityTracker((byte) 10);
                networkConnectivityManager.listeners = new ArrayList<>();
                networkConnectivityManager.trackedNetworks = new HashSet<>();
                if (context != null) {
                    // With a null context the tracker is created without a ConnectivityManager and
                    // gets no callback.
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    networkConnectivityManager.connectivityManager = connectivityManager;
                    try {
                        Network network = connectivityManager.getActiveNetwork();
                        // Capability 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET; no active
                        // network counts as disconnected.
                        networkConnectivityManager.connected = network != null && connectivityManager.getNetworkCapabilities(network).hasCapability(12);
                        Logger4.debug("NetworkConnectivityManager", "Internet active : " + networkConnectivityManager.connected);
                    } catch (Exception unused2) {
                        Logger4.error("NetworkConnectivityManager", "Error in detecting network availability");
                    }
                    // A default NetworkRequest, so the callback hears about changes on any
                    // network.
                    NetworkRequest networkRequest = new NetworkRequest.Builder().build();
                    ConnectivityManager connectivityManager2 = (ConnectivityManager) networkConnectivityManager.connectivityManager;
                    if (connectivityManager2 != null) {
                        try {
                            connectivityManager2.registerNetworkCallback(networkRequest, new NetworkStateCallback(networkConnectivityManager, (byte) 1));
                        } catch (SecurityException e) {
                            Logger4.error("NetworkConnectivityManager", e.getLocalizedMessage());
                        }
                    }
                }
                // Published only after setup, even when the context was null.
                ConnectivityTracker.instance = networkConnectivityManager;
            }
            // Task storage is a second lazily created singleton, backed by a writable database
            // when a context is available.
            TaskStorage lazyIterableTaskStorage = TaskStorage.instance;
            if (lazyIterableTaskStorage == null) {
                lazyIterableTaskStorage = new TaskStorage((byte) 15, false);
                lazyIterableTaskStorage.taskListeners = new ArrayList<>();
                lazyIterableTaskStorage.statusListeners = new ArrayList<>();
                if (context != null) {
                    try {
                        if (((TaskDatabaseHelper) lazyIterableTaskStorage.databaseHelper) == null) {
                            lazyIterableTaskStorage.databaseHelper = new TaskDatabaseHelper(context, "iterable_sdk.db", null, 1, (byte) 1);
                        }
                        lazyIterableTaskStorage.database = ((TaskDatabaseHelper) lazyIterableTaskStorage.databaseHelper).getWritableDatabase();
                    } catch (SQLException e2) {
                        // A database that can't be opened is logged; the storage is still
                        // published, and the health monitor below sees it as not ready.
                        Logger4.error("IterableTaskStorage", "Database cannot be opened for writing");
                    }
                }
                TaskStorage.instance = lazyIterableTaskStorage;
            }
            offlineProcessor.taskStorage = lazyIterableTaskStorage;
            // The monitor's initial error flag comes from isDatabaseReady, and it is then
            // registered for later status changes.
            HealthMonitor healthMonitorResourceMonitor = new HealthMonitor();
            healthMonitorResourceMonitor.databaseError = false;
            healthMonitorResourceMonitor.taskStorage = lazyIterableTaskStorage;
            if (lazyIterableTaskStorage.isDatabaseReady()) {
                Logger4.debug("HealthMonitor", "DB Ready notified to healthMonitor");
                healthMonitorResourceMonitor.databaseError = false;
            } else {
                Logger4.error("HealthMonitor", "DB Error notified to healthMonitor");
                healthMonitorResourceMonitor.databaseError = true;
            }
            ((ArrayList) lazyIterableTaskStorage.statusListeners).add(healthMonitorResourceMonitor);
            offlineProcessor.healthMonitor = healthMonitorResourceMonitor;
            ApiConfigSource backendConfigSource = CartManager.sharedInstance.configSource;
            ForegroundTracker activityMonitor = ForegroundTracker.instance;
            NetworkTaskRunner networkHandler = new NetworkTaskRunner();
            // Every switch into offline mode starts a new HandlerThread for its task runner.
            HandlerThread handlerThread = new HandlerThread("NetworkThread");
            networkHandler.callbacks = new ArrayList<>();
            networkHandler.running = false;
            networkHandler.taskStorage = lazyIterableTaskStorage;
            networkHandler.activityMonitor = activityMonitor;
            networkHandler.connectivityTracker = networkConnectivityManager;
            networkHandler.healthMonitor = healthMonitorResourceMonitor;
            networkHandler.configSource = backendConfigSource;
            // The thread must be started before getLooper, which waits until the thread's looper
            // exists and returns null for a thread not yet started.
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            // The runner is the Handler's callback, so its messages are handled on the network
            // thread.
            networkHandler.handler = new Handler(looper, networkHandler);
            ((ArrayList) lazyIterableTaskStorage.taskListeners).add(networkHandler);
            // Synchronized on the tracker because its listener list is a plain ArrayList shared
            // with other registrants.
            synchronized (networkConnectivityManager) {
                ((ArrayList) networkConnectivityManager.listeners).add(networkHandler);
            }
            activityMonitor.addListener(networkHandler);
            offlineProcessor.taskRunner = networkHandler;
            offlineProcessor.scheduler = new TaskScheduler(lazyIterableTaskStorage, networkHandler);
            // Auth registration may fail when no auth manager exists yet; offline mode still
            // works, but retrying after a token failure waits until registration succeeds.
            try {
                CartManager.sharedInstance.getAuthManager().authTokenListeners.add(networkHandler);
            } catch (Exception unused3) {
                Logger4.warn("OfflineRequestProcessor", "Failed to register auth token listener. Auto-retry on JWT failure will not work until AuthManager is available.");
            }
        } else {
            processor = new OnlineRequestProcessor();
        }
        // The new processor replaces the old one only after all wiring is done.
        this.secondary = processor;
    }

    public void track(JSONObject dataFields, String path) {
        // Posts to the given path, passing the manager's authToken as trackEvent's third argument
        // and no handlers.
        trackEvent(path, dataFields, ((CartManager) ((EventNames) this.primary).cartManager).authToken, null, null);
    }

    /**
     * Every request goes through the processor in secondary; an OnlineRequestProcessor is created
     * if none was set.
     */
    public void trackEvent(String eventType, JSONObject dataFields, String createdAt, SuccessHandler listener, FailureHandler interceptor) {
        RequestProcessor requestProcessor = (RequestProcessor) this.secondary;
        if (requestProcessor == null) {
            requestProcessor = new OnlineRequestProcessor();
            this.secondary = requestProcessor;
        }
        // The API key is read from the manager on each call, so changes to it apply to the next
        // request.
        requestProcessor.processPostRequest(((CartManager) ((EventNames) this.primary).cartManager).apiKey, eventType, dataFields, createdAt, listener, interceptor);
    }

    /**
     * Builds the consume request: user identity, message id, an optional delete action, context
     * details when a location is given, and the inbox session id only for inbox views.
     */
    public void trackInAppConsume(InAppMessage message, InAppDeleteType source, InAppLocation location, String inboxSessionId) {
        JSONObject requestJson = new JSONObject();
        try {
            addUserIdentity(requestJson);
            requestJson.put("messageId", message.messageId);
            if (source != null) {
                requestJson.put("deleteAction", source.toString());
            }
            // messageContext and deviceInfo are sent together, and only when a location is given.
            if (location != null) {
                requestJson.put("messageContext", buildMessageContextJson(message, location));
                requestJson.put("deviceInfo", buildDeviceInfoJson());
            }
            // A session id passed for any other location is ignored.
            if (location == InAppLocation.INBOX && inboxSessionId != null) {
                requestJson.put("inboxSessionId", inboxSessionId);
            }
            // Sent with the manager's authToken as the third argument and no handlers; a
            // JSONException before this line means nothing is sent.
            trackEvent("events/inAppConsume", requestJson, ((CartManager) ((EventNames) this.primary).cartManager).authToken, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
