/*
 * Routes many unrelated callback interfaces through one class. Each instance holds two captured
 * values and a one-byte id, and each interface method casts that pair back to the types it
 * expects. Where one method serves several callbacks, the id picks the branch. The pair is fixed
 * at construction, so an instance must be built with values that match the interface it will be
 * handed to, and a wrong pairing only shows up as a ClassCastException when the callback fires.
 * Most methods forward straight to a helper, while the decode, event-loading, token and
 * component-creation paths hold real logic.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Trace;
import android.text.style.URLSpan;
import android.view.MenuItem;

import androidx.camera.core.Preview;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.NoMetadataImageReader;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import com.bleplx.adapter.BleModule;
import com.facebook.imageutils.BitmapUtil;
import com.facebook.react.devsupport.InspectorFlags;
import com.facebook.react.devsupport.inspector.FrameTimingsObserver;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.devsupport.inspector.TracingStateListener;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;

import expo.modules.camera.ExpoCameraView;
import expo.modules.camera.PictureOptions;

import io.ably.lib.http.Http;
import io.ably.lib.http.HttpScheduler;
import io.ably.lib.rest.Auth;
import io.ably.lib.rest.MessageEditsMixin;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.Callback;
import io.ably.lib.types.ErrorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * Implementing every interface lets one instance type stand in for any of them. Which interface an
 * instance actually serves is settled only by the id and the pair given to the constructor.
 */
public final class TaggedDelegate implements Auth.AuthUpdateResult, PictureSavedCallback,
        ValueConsumer, Config.OptionMatcher, TaskContinuation, ComponentFactory,
        PollCondition, Sink, SurfaceRequest.TransformationInfoListener,
        ListenerRegistrar, Preview.SurfaceProvider, ImageResultConsumer, DatabaseFunction,
        EventConsumer, Http.Execute, ImageReaderProxy.OnImageAvailableListener,
        CompletionListener, TracingStateListener, FailureListener, MenuItemClickListener, ValueCallback {

    /**
     * Branch selector read only by accept, create, then, run and onImageAvailable; the other
     * methods ignore it. The code distinguishes 1, 2 and 3 in accept, 8 in create, 16 and 17 in
     * then, 4 in run and 21 in onImageAvailable, with every other value taking the default branch.
     */
    public final byte id;
    /**
     * Captured values, cast back on every call. Their real types depend on which callback the
     * instance serves, so callers must pass them in the order each method reads them.
     */
    public final Object first;
    public final Object second;

    // The third parameter only gives this constructor its own signature.
    public TaggedDelegate(EncodedImageData image, ResultTarget target, SignatureMarker marker) {
        // Id 5 is set no matter what is passed, and the image and target become first and second.
        this.id = 5;
        this.first = image;
        this.second = target;
    }

    /**
     * General constructor. The caller chooses the id, and nothing here checks that it matches the
     * types of first and second.
     */
    public TaggedDelegate(Object first, Object second, byte id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The map is keyed by menu item id, and the lookup boxes getItemId() to an Integer, so
        // only Integer keys can match. Items with no mapped string are skipped, yet the method
        // still returns true.
        Map map = (Map) this.first;
        MenuSelectionHandler handler = (MenuSelectionHandler) this.second;

        String str = (String) map.get(menuItem.getItemId());
        if (str != null) {
            handler.invoke(str, menuItem);
        }
        return true;
    }

    @Override
    public final boolean onOptionMatched(Config.Option option) {
        // Copies each matched option from config into the builder's mutable config with the same
        // priority and value. Returning true lets the option search carry on over the remaining
        // options.
        ConfigBuilder configBuilder = (ConfigBuilder) this.first;
        Config config = (Config) this.second;

        // getClass() serves only as a null check, so a null option throws before anything is
        // inserted.
        option.getClass();
        configBuilder.mutableConfig.insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
        return true;
    }

    @Override
    public final void onStateChanged(TracingState tracingState, boolean z) {
        // Starts a frame-timing observer when tracing turns on in either mode and frame recording
        // is enabled. It stops and drops the observer when tracing turns off.
        ReactHostImpl reactHostImpl = (ReactHostImpl) this.first;
        ReactHostInspectorTarget reactHostInspectorTarget = (ReactHostInspectorTarget) this.second;
        AtomicInteger atomicInteger = ReactHostImpl.x;

        tracingState.getClass();
        switch (tracingState) {
            case ENABLED_IN_BACKGROUND_MODE:
            case ENABLED_IN_CDP_MODE:
                if (InspectorFlags.getFrameRecordingEnabled()) {
                    // The listener's boolean is passed straight to the observer, together with the
                    // inspector target wrapped in a CursorFlowMapping with id 19.
                    FrameTimingsObserver frameTimingsObserver = new FrameTimingsObserver(z, new CursorFlowMapping(reactHostInspectorTarget, (byte) 19));

                    Activity activity = reactHostImpl.b();
                    // If no activity is available, the observer is left without a window instead
                    // of failing.
                    frameTimingsObserver.setCurrentWindow(activity != null ? activity.getWindow() : null);

                    frameTimingsObserver.start();
                    // Kept on the host so the DISABLED branch can later stop this same observer.
                    reactHostImpl.u = frameTimingsObserver;
                    break;
                }
                break;
            case DISABLED:
                FrameTimingsObserver frameTimingsObserver2 = reactHostImpl.u;
                if (frameTimingsObserver2 != null) {
                    frameTimingsObserver2.stop();
                }
                // Cleared even when no observer was running, so the host holds null after any
                // disable.
                reactHostImpl.u = null;
                break;
            default:
                // Any tracing state other than the three handled above falls through to this
                // assertion.
                Assertions.unreachable();
                break;
        }
    }

    @Override
    public final Object create(KeychainMigrationTask keychainMigrationTask) {
        // The first value is always read as a String. Id 8 uses it as a trace section name, and
        // every other id uses it as the first field of the returned VersionInfo.
        String str = (String) this.first;
        Object obj = this.second;

        switch (this.id) {
            case 8:
                TracedComponent component = (TracedComponent) obj;
                try {
                    // beginSection and endSection must pair up on the same thread, and the finally
                    // closes the section even when the wrapped factory throws.
                    Trace.beginSection(str);
                    return component.factory.create(keychainMigrationTask);
                } finally {
                    Trace.endSection();
                }
            default:
                ConversionTracker tracker = (ConversionTracker) obj;

                // Each branch below derives one string from the context, and an empty string
                // stands for a value that could not be found.
                Context context = (Context) keychainMigrationTask.get(Context.class);
                String str2;
                switch (tracker.kind) {
                    // Checks the features in the order tv, watch, auto, embedded, so a device that
                    // declares several of them gets the first match. A device that declares none
                    // gets the empty string.
                    case 8:
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str2 = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str2 = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str2 = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str2 = "embedded";
                        } else {
                            str2 = "";
                        }
                        break;
                    case 7: {
                        ApplicationInfo applinfo = context.getApplicationInfo();
                        if (applinfo != null) {
                            // For example, an app whose minSdkVersion is 21 yields "21", and a
                            // null ApplicationInfo yields the empty string.
                            str2 = String.valueOf(applinfo.minSdkVersion);
                        } else {
                            str2 = "";
                        }
                        break;
                    }
                    case 6: {
                        ApplicationInfo applinfo = context.getApplicationInfo();
                        if (applinfo != null) {
                            str2 = String.valueOf(applinfo.targetSdkVersion);
                        } else {
                            str2 = "";
                        }
                        break;
                    }
                    default:
                        // Every other kind reports the installer package of this app. A null
                        // result, meaning no installer is recorded, gives the empty string and
                        // skips the helper call.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str2 = FirebaseCommonRegistrar.a(installerPackageName);
                        } else {
                            str2 = "";
                        }
                }

                return new VersionInfo(str, str2);
        }
    }

    @Override
    public final void execute(HttpScheduler httpScheduler, final Callback callback) throws AblyException {
        // Forwards to a static helper with the captured mixin and string plus the scheduler and
        // callback. Any AblyException from the helper reaches the caller unchanged.
        MessageEditsMixin.b(
                (MessageEditsMixin) this.first,
                (String) this.second,
                httpScheduler,
                callback
        );
    }

    @Override
    public final void accept(Object obj) {
        // Ids 1 to 3 forward to BleModule static helpers, casting the incoming value to byte[],
        // BleEvent or Throwable respectively. Any other id treats the incoming value as the
        // listener and calls onFormatChanged with the stored entry's window index and period key
        // and the stored load data.
        int i = this.id;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 3:
                BleModule.I((BleModule) firstValue, (RejectablePromise) secondValue, (Throwable) obj);
                return;
            case 2:
                BleModule.a((BleModule) firstValue, (PromiseHandle) secondValue, (BleEvent) obj);
                return;
            case 1:
                BleModule.M((BleCharacteristic) firstValue, (PromiseHandle) secondValue, (byte[]) obj);
                return;
            default:
                SourceEventEntry entry = (SourceEventEntry) firstValue;
                ((SourceEventListener) obj).onFormatChanged(entry.windowIndex, entry.periodKey, (LoadData) secondValue);
                return;
        }
    }

    @Override
    public final void onNewResult(EncodedImageData encodedImage, int i) {
        // The whole body is wrapped so that any Throwable, checked ones included, is rethrown
        // unchanged through sneakyThrow while the method keeps its signature.
        try {
            DecodeJob job = (DecodeJob) this.first;
            DecodeSettings settings = (DecodeSettings) this.second;
            // A null image is ignored completely: nothing is decoded and the consumer is not
            // called.
            if (encodedImage != null) {
                RequestContext context = job.producerContext;
                ImageRequestSpec request = context.request;
                encodedImage.parseMetadata();
                // Stores the detected format name in the request context's extras before the
                // downsampling decision.
                context.putExtra(encodedImage.imageFormat.name, "image_format");
                encodedImage.sourceUri = request.sourceUri.toString();
                // A per-request downsample override wins over the default mode held in settings.
                DownsampleSetting downsampleSetting = request.downsampleOverride;
                if (downsampleSetting == null) {
                    downsampleSetting = settings.defaultDownsampleMode;
                }
                // ALWAYS downsamples regardless of the flags, while AUTO does so only when bit 16
                // is clear. Network URIs are skipped unless downsampleAll is set. For example,
                // AUTO with flags 1 on a local URI downsamples, but AUTO with flags 17 does not.
                boolean z2 = (i & 16) == 16;
                if ((downsampleSetting == DownsampleSetting.ALWAYS || downsampleSetting == DownsampleSetting.AUTO && !z2)
                        && (settings.downsampleAll || !UriChecks.isNetworkUri(request.sourceUri))) {
                    RotationSpec rotation = request.rotationOptions;
                    rotation.getClass();
                    // The sample size is stored on the encoded image itself. It is later reported
                    // in the extras, and when it is not 1 it sets bit 16 on the flags passed to
                    // the consumer.
                    encodedImage.sampleSize = SampleSizes.determine(rotation, request.resizeOptions, encodedImage, 2048);
                }
                PipelineConfig pipelineConfig = context.pipelineConfig;
                ImageRequestSpec currentRequest = context.request;
                pipelineConfig.requestListener.getClass();
                // Read before decoding and handed to applyExtras after a successful decode.
                int i2 = job.extrasMode;
                String str3 = "unknown";
                DecodeOptions decodeOptions = job.decodeOptions;
                ProducerEvents listener = job.listener;
                encodedImage.parseMetadata();
                // Decoding goes ahead only when the format is the default one or bit 1 of the
                // flags is set, the job is not closed, and the image is valid.
                if ((encodedImage.imageFormat == ImageFormats.defaultFormat || (i & 1) == 1) && !job.closed
                        && EncodedImageData.isValid(encodedImage)) {
                    encodedImage.parseMetadata();
                    // The size guard applies only to checkedFormat. Because width is a long, the
                    // product is computed in long and cannot overflow int. For example, 8000x6000
                    // at 4 bytes per pixel is 192,000,000, so the job finishes and the consumer
                    // receives the IllegalStateException.
                    if (Equality.areEqual(encodedImage.imageFormat, ImageFormats.checkedFormat)) {
                        encodedImage.parseMetadata();
                        long width = encodedImage.width;
                        encodedImage.parseMetadata();
                        // Refuse images whose decoded bitmap would exceed 100 MiB.
                        if (width * encodedImage.height * BitmapUtil.getPixelSizeForBitmapConfig(decodeOptions.bitmapConfig) > 104857600L) {
                            encodedImage.parseMetadata();
                            int i3 = encodedImage.width;
                            encodedImage.parseMetadata();
                            int i4 = encodedImage.height;
                            Bitmap.Config config = decodeOptions.bitmapConfig;
                            String sb2 = MessageText.build(i3, "Image is too big to attempt decoding: w = ", i4, ", h = ",
                                    ", pixel config = ").append(config).append(", max bitmap size = 104857600").toString();
                            IllegalStateException tooBig = new IllegalStateException(sb2);
                            listener.onFailure(context, "DecodeProducer", tooBig, null);
                            // As on the later failure path, finish(true) runs before the
                            // consumer's onFailure.
                            job.finish(true);
                            job.consumer.onFailure(tooBig);
                            return;
                        }
                    }
                    encodedImage.parseMetadata();
                    FormatInfo format = encodedImage.imageFormat;
                    format.getClass();
                    String str = format.name;
                    encodedImage.parseMetadata();
                    int imageWidth = encodedImage.width;
                    encodedImage.parseMetadata();
                    // For example, a 640x480 image gives "640x480", and str3 stays "unknown" when
                    // the request has no resize options.
                    String str2 = imageWidth + "x" + encodedImage.height;
                    String valueOf = String.valueOf(encodedImage.sampleSize);
                    // z is bit 1 of the flags, z4 additionally requires bit 8 to be clear, and z5
                    // is bit 4. When z4 or z5 holds, the full encoded size is decoded at FULL
                    // quality. Otherwise decoding stops at the job's intermediate end offset and
                    // uses the job's own quality info.
                    boolean z = (i & 1) == 1;
                    boolean z4 = z && (i & 8) != 8;
                    boolean z5 = (i & 4) == 4;
                    ResizeSpec resizeSpec = currentRequest.resizeOptions;
                    if (resizeSpec != null) {
                        str3 = resizeSpec.width + "x" + resizeSpec.height;
                    }
                    try {
                        DecodeScheduler scheduler = job.jobScheduler;
                        long j;
                        // Both timestamps are read under the scheduler's lock so they come from
                        // one consistent state. Their difference, the wait between submit and
                        // start, is reported in the extras.
                        synchronized (scheduler) {
                            j = scheduler.jobStartTime - scheduler.jobSubmitTime;
                        }
                        String uri = currentRequest.sourceUri.toString();
                        uri.getClass();
                        int k5 = !z4 && !z5 ? job.intermediateEndOffset(encodedImage) : encodedImage.getSize();
                        ImageQuality quality;
                        if (!z4 && !z5) {
                            quality = job.qualityInfo();
                        } else {
                            quality = ImageQuality.FULL;
                        }
                        // onStart is reported just before decoding. Every path after this point
                        // reports exactly one of onSuccess or onFailure.
                        listener.onStart(context, "DecodeProducer");
                        DecodedImage image = null;
                        Exception failure;
                        try {
                            quality.getClass();
                            Decoder decoder = job.producer.decoder;
                            image = decoder.decode(encodedImage, k5, quality, job.decodeOptions);
                            failure = null;
                        } catch (DecodeFailure decodeFailure) {
                            try {
                                EncodedImageData failedImage = decodeFailure.encodedImage;
                                Logger.warn(job.logTag, "%s, {uri: %s, firstEncodedBytes: %s, length: %d}",
                                        decodeFailure.getMessage(), uri, failedImage.firstBytesHex(), failedImage.getSize());
                                failure = decodeFailure;
                            } catch (Exception loggingFailure) {
                                failure = loggingFailure;
                            }
                        } catch (Exception exception) {
                            failure = exception;
                        }
                        if (failure == null) {
                            if (encodedImage.sampleSize != 1) {
                                // Marks a downsampled result by adding bit 16, so the flags passed
                                // on differ from the ones received whenever sampleSize is not 1.
                                i |= 16;
                            }
                            listener.onSuccess(context, "DecodeProducer", job.buildExtras(image, j, quality, z, str, str2, str3, valueOf));
                            job.applyExtras(encodedImage, image, i2);
                            // The decoded image is wrapped in a reference that this method owns,
                            // and the finally closes it once the consumer returns. A consumer that
                            // keeps the image must therefore take its own reference.
                            LeakHandler leakHandler = (LeakHandler) job.producer.references.leakHandler;
                            ImageReference reference;
                            if (image == null) {
                                reference = null;
                            } else {
                                Releaser releaser = ImageReference.RELEASER;
                                leakHandler.validate();
                                reference = new ImageReference(image, releaser, leakHandler, null, true);
                            }
                            boolean z6 = (i & 1) == 1;
                            try {
                                // finish receives bit 1 of the flags. Adding bit 16 earlier does
                                // not change that bit.
                                job.finish(z6);
                                job.consumer.onNewResult(i, reference);
                            } finally {
                                ImageReference.closeSafely(reference);
                            }
                        } else {
                            quality.getClass();
                            listener.onFailure(context, "DecodeProducer", failure, job.buildExtras(image, j, quality, z, str, str2, str3, valueOf));
                            job.finish(true);
                            job.consumer.onFailure(failure);
                        }
                    } finally {
                        // Closes the encoded image after both the success path and the failure
                        // path of the decode.
                        encodedImage.close();
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The generic cast lets a checked Throwable be thrown without declaring it. The
     * RuntimeException return type exists only so callers can write throw sneakyThrow(...),
     * because the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public final Object then(Task task) {
        // Ids 16 and 17 chain token work. Any other id removes the key from the deduplicator's
        // pending map and returns the same task, so callers that chain on it see the original
        // result.
        switch (this.id) {
            case 17:
                RequestBuilder requestBuilder = (RequestBuilder) this.first;
                String str = (String) this.second;
                FirebaseAppRegistry app = (FirebaseAppRegistry) requestBuilder.app;

                if (!task.j()) {
                    return TaskFactory.forException(task.g() != null ? task.g() : new ExecutionException(new RuntimeException("Unexpected Error")));
                }

                // Builds the request from the token in the previous result, the app id, the API
                // key and a persistence key derived from the app. checkNotDeleted runs before each
                // read of the options.
                String id = ((TokenResult) task.h()).token;
                app.checkNotDeleted();
                AppOptions options = app.options;

                String mApplicationId = options.applicationId;
                app.checkNotDeleted();
                String tokenKey = options.apiKey;
                String persistenceKey = AppIdentity.persistenceKey(app);

                TokenRequest tokenRequest = new TokenRequest(persistenceKey, tokenKey, mApplicationId, str, id);
                ApiClient fcmHandler = (MessagingApiClient) requestBuilder.apiClient;
                ApiCallBuilder callBuilder = ApiCall.builder();
                callBuilder.features = new ApiFeature[]{MessagingFeatures.defaultFeature};
                // The request is wrapped in a RemoteCallAdapter with id 19, and the task from the
                // read call becomes this continuation's result.
                callBuilder.call = new RemoteCallAdapter((byte) 19, fcmHandler, tokenRequest, false);
                callBuilder.methodKey = '\u9859';

                return fcmHandler.doRead(callBuilder.build());
            case 16:
                RequestBuilder builder = (RequestBuilder) this.first;
                ExecutorService executorService = (ExecutorService) this.second;
                builder.getClass();

                TaskHandle result;

                if (!task.j()) {
                    Exception g = task.g() != null ? task.g() : new ExecutionException(new RuntimeException("Unexpected Error"));
                    result = TaskFactory.forException(g);
                    return result;
                } else {
                    String str2 = (String) task.h();

                    // Creates a new single-thread executor on every run of this branch, for the
                    // continuation that follows.
                    ExecutorService networkExecutor = Executors.newSingleThreadExecutor(
                            new NamedThreadFactory("Firebase-Messaging-Network-Io", (byte) 1)
                    );

                    // Fetches an installations token and then runs an id-17 instance of this class
                    // on the network executor, carrying the string from the previous task. The
                    // outcome is then mapped on the supplied executor by a TokenMapper around the
                    // same string.
                    final TaggedDelegate tokenContinuation = new TaggedDelegate(builder, str2, (byte) 17);
                    result = ((InstallationsClient) (InstallationsApi) builder.installations).fetchToken()
                            .m(networkExecutor, new TaskContinuation() {
                                @Override
                                public Object then(Task previous) {
                                    try {
                                        return tokenContinuation.then(previous);
                                    } finally {
                                        networkExecutor.shutdown();
                                    }
                                }
                            })
                            .l(executorService, new TokenMapper(str2, (byte) 2));
                }

                return result;

            default:
                RequestDeduplicator deduplicator = (RequestDeduplicator) this.first;
                String key = (String) this.second;
                // Locks the deduplicator object itself while removing the key.
                synchronized (deduplicator) {
                    ((PendingMap) deduplicator.pending).remove(key);
                }
                return task;
        }
    }

    public final void run(ActionEvent event) {

        // Id 4 opens the span's URL unless it is blank. Every other id passes the set to the
        // function as a list.
        if (this.id == 4) {
            URLSpan uRLSpan = (URLSpan) this.first;
            Context context = (Context) this.second;

            event.getClass();

            String urlStr = uRLSpan.getURL();
            // getClass() throws on a null URL before the blank check runs.
            urlStr.getClass();

            if (!StringSearch.isBlank(urlStr)) {
                // The browser configuration is read from the app container on every call instead
                // of being captured.
                LinkOpener.open(uRLSpan.getURL(), context, AppContainer.get().browserConfig.current(), false);
                return;
            }
            return;
        }

        Function1 function1 = (Function1) this.first;
        Set set = (Set) this.second;

        event.getClass();

        // The list follows the set's iteration order.
        function1.invoke(ListUtil.toList((Iterable) set));
        return;

    }

    @Override
    public final Object apply_2(Object obj) {
        EventStore store = (EventStore) this.first;
        EventContext eventContext = (EventContext) this.second;

        SQLiteDatabase database = (SQLiteDatabase) obj;

        StoreConfig config = store.config;

        // Runs inside an open database: it first loads up to loadBatchSize events for the
        // context's own priority.
        ArrayList events = store.loadEvents(database, eventContext, config.loadBatchSize);

        // Fill the remaining batch with events of the other priorities.
        for (EventPriority priority : EventPriority.values()) {
            if (priority == eventContext.priority) {
                continue;
            }

            // For example, a batch size of 200 with 150 events already loaded leaves 50 for the
            // next priority. Once the remainder reaches 0, the loop stops.
            int i = config.loadBatchSize - events.size();

            if (i <= 0) break;

            EventContextBuilder contextBuilder = EventContext.builder();
            contextBuilder.setBackendName(eventContext.backendName);

            if (priority == null) {
                NullChecks.fail("Null priority");
                return null;
            }
            contextBuilder.priority = priority;
            // Backend name and extras are copied, so the extra loads differ from the original
            // context only in priority.
            contextBuilder.extras = eventContext.extras;

            ArrayList moreEvents = store.loadEvents(database, contextBuilder.build(), i);
            events.addAll(moreEvents);
        }

        HashMap metadata = new HashMap();
        // Builds an IN list of the loaded ids, such as event_id IN (3,7,9), with a comma between
        // ids but none after the last.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i2 = 0; i2 < events.size(); i2++) {
            PersistedEvent event = (PersistedEvent) events.get(i2);

            sb.append(event.id);
            if (i2 < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');

        // A single query fetches the metadata for the whole batch instead of one query per event.
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Rows are grouped into sets by event id. The key is boxed to Long, which matches
                // the lookups done below.
                long eventId = cursor.getLong(0);
                Set entries = (Set) metadata.get(eventId);
                if (entries == null) {
                    entries = new HashSet();
                    metadata.put(eventId, entries);
                }
                MetadataEntry entry = new MetadataEntry(cursor.getString(1), cursor.getString(2));
                entries.add(entry);
            }
        } finally {
            cursor.close();
        }

        // Events that have metadata are replaced in place by a rebuilt copy with the same id and
        // context. Events without metadata rows stay as loaded, so the list order is kept.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent storedEvent = (PersistedEvent) iterator.next();
            long j = storedEvent.id;

            if (metadata.containsKey(j)) {
                EventRecordBuilder recordBuilder = storedEvent.event.toBuilder();

                Set set = (Set) metadata.get(j);
                for (MetadataEntry entry2 : (Set<MetadataEntry>) set) {
                    recordBuilder.addMetadata(entry2.name, entry2.value);
                }

                EventContext storedContext = storedEvent.context;

                EventRecord record = recordBuilder.build();

                PersistedEvent updated = new PersistedEvent(j, storedContext, record);
                iterator.set(updated);
            }
        }

        return events;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // Id 21 forwards to the NoMetadataImageReader helper and any other id to the
        // SafeCloseImageReaderProxy helper. Both receive the stored reader, the stored listener
        // and the reader that fired.
        int i = this.id;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 21:
                NoMetadataImageReader.a(
                        (NoMetadataImageReader) obj2,
                        (ImageReaderProxy.OnImageAvailableListener) obj,
                        imageReaderProxy
                );
                return;
            default:
                SafeCloseImageReaderProxy.a(
                        (SafeCloseImageReaderProxy) obj2,
                        (ImageReaderProxy.OnImageAvailableListener) obj,
                        imageReaderProxy
                );
        }
    }

    @Override
    public final void onComplete(Task task) {
        IntentCompleter completer = (IntentCompleter) this.first;
        Intent intent = (Intent) this.second;

        // Completes with the intent whatever the task's outcome, because the task is never
        // inspected.
        completer.complete(intent);
    }

    @Override
    public final void onFailure(Exception e) {
        PendingRequest request = (PendingRequest) this.first;
        ResultSink sink = (ResultSink) this.second;

        // Null-checks the exception and clears the request's task before sending, so the request
        // no longer holds the failed task. A null message reaches the FailureMessage as null.
        e.getClass();
        request.task = null;
        sink.send(new FailureMessage(e.getMessage()));
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) this.first;
        SurfaceRequest request = (SurfaceRequest) this.second;

        // Forwards the stored processor and request along with the new transformation info to a
        // static helper.
        DefaultSurfaceProcessor.e(processor, request, info);
    }

    @Override
    public final void register(Object obj, CompletionSignal signal) {
        ListenerSet listenerSet = (ListenerSet) this.first;
        PlayerController pcontroller111 = (PlayerController) this.second;

        PlaybackListener playbackListener = (PlaybackListener) obj;

        // Wraps the completion signal with the listener set's dispatcher and registers it on the
        // collector for the stored player controller. The incoming object must be a
        // MetricsCollector or the cast throws.
        WalletRefreshListener refreshListener = new WalletRefreshListener(signal, listenerSet.dispatcher);

        MetricsCollector collector = (MetricsCollector) playbackListener;

        collector.addListener(pcontroller111, refreshListener);
    }

    @Override
    public final boolean check() {
        TimedOperation operation = (TimedOperation) this.first;
        TimeWindow timeWindow = (TimeWindow) this.second;

        // Once finished is set it stays set, and later checks return true without refreshing or
        // touching the window.
        boolean finished = operation.finished;
        if (!finished) {
            operation.refresh();

            long j = operation.startTime;
            long j2 = timeWindow.start;
            // The window start is resolved from the operation's start time and the window's
            // previous start, then written back, so the window can move between polls.
            long start = TimeWindow.resolveStart(j, j2);
            timeWindow.start = start;

            long j3 = operation.currentTime;
            long j4 = timeWindow.length;
            long l = start + j4;
            // The deadline is the resolved start plus the window length. For example, a start of
            // 1000 and a length of 500 checks the current time against 1500.
            finished = !operation.isBefore(j3, l);
            operation.finished = finished;
        }

        return finished;
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {

        SurfaceTexture texture = (SurfaceTexture) this.first;
        ExpoCameraView view = (ExpoCameraView) this.second;


        // Forwards the stored texture and view along with the requested surface to a static
        // helper.
        ExpoCameraView.a(texture, view, request);
    }

    @Override
    public final void onUpdate(boolean z, ErrorInfo errorInfo) {

        Auth.RenewAuthResult renewAuthResult = (Auth.RenewAuthResult) this.first;
        Auth.TokenDetails tokenDetails = (Auth.TokenDetails) this.second;

        // Forwards the stored renewal result and token details, with the success flag and error,
        // to a static helper.
        Auth.a(renewAuthResult, tokenDetails, z, errorInfo);
    }

    @Override
    public final void onPictureSaved(Bundle bundle) {
        PictureOptions pictureOptions = (PictureOptions) this.first;
        ExpoCameraView expoCameraView = (ExpoCameraView) this.second;

        // Pictures for which getPictureRef() is true are not forwarded to the view's
        // onPictureSaved.
        if (!pictureOptions.getPictureRef()) {
            expoCameraView.onPictureSaved(bundle);
        }
    }

    @Override
    public final void invoke(Object obj) {

        PlaybackEventTime eventTime = (PlaybackEventTime) this.first;
        LoadData loadData = (LoadData) this.second;

        // Records the load's track format as the pending format for the collector's session,
        // choosing the slot by track type.
        MetricsCollector collector = (MetricsCollector) ((PlaybackListener) obj);
        collector.getClass();

        MediaPeriodKey periodKey = eventTime.periodKey;
        // Events without a period key are ignored, because no session id can be resolved for them.
        if (periodKey != null) {
            TrackFormat trackFormat = loadData.trackFormat;
            trackFormat.getClass();
            SessionManager sessionManager = collector.sessionManager;
            MediaTimeline timeline = eventTime.timeline;
            periodKey.getClass();
            String sessionId = sessionManager.sessionIdFor(timeline, periodKey);

            ResourceHolder2 pendingUpdate = new ResourceHolder2((byte) 27, trackFormat, sessionId, false);

            int i = loadData.trackType;
            // Types 0 and 2 both go to the video slot, 1 to audio and 3 to text, and other types
            // are dropped. A later load of the same type overwrites the earlier pending value.
            if (i == 0 || i == 2) {
                collector.pendingVideoFormat = pendingUpdate;
            } else if (i == 1) {
                collector.pendingAudioFormat = pendingUpdate;
            } else if (i == 3) {
                collector.pendingTextFormat = pendingUpdate;
            }
        }
    }
}
