/*
 * Bundles many unrelated small jobs into one Runnable class: the type byte fixed at construction
 * picks a branch in run, and that branch casts target and payload to the types it expects.
 * Constructors set type and target. Payload is mutable because some branches replace or clear it
 * while running, namely the task-queue drain and the request-buffer hand-off. Most branches make a
 * single call into another object, such as delivering a result, resuming a continuation or showing
 * a view; a few hold loops or lock-guarded updates. A mismatch between type and the objects passed
 * in shows up as a ClassCastException when run executes, and toString has a custom form only for
 * type 0.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.net.Network;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import app.backpack.mobile.standalone.MainApplication;
import app.backpack.mobile.standalone.R;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.runtime.ReactHostImpl;
import com.github.penfeizhou.animation.io.Reader;
import com.reactnative.skia.PlatformContext;

import internal.J.N;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.locks.LockSupport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.chromium.net.NetworkChangeNotifier;
import org.chromium.net.impl.CronetUrlRequest;
import org.chromium.net.impl.CronetUrlRequestContext;

// A Runnable whose work is selected by its type; payload and target are the values that work uses.
public final class TypedRunnable implements Runnable {
    /**
     * Read on every run and toString call; values 0 to 28 have their own branch, and every other
     * value takes the default branch.
     */
    public final byte type;
    /**
     * Not final because drainQueue stores each next task here, and the type 11 branch sets it to
     * null after taking the buffer.
     */
    public Object payload;
    public final Object target;

    /**
     * With type 5, each run delivers at most one post, polled from this new PostBuffer, to the
     * dispatcher.
     */
    public TypedRunnable(PostDispatcher dispatcher) {
        this.type = 5;
        this.target = dispatcher;
        this.payload = new PostBuffer((byte) 2, false);
    }

    /**
     * The argument order is payload, target, type; the other general constructor takes type first.
     */
    public TypedRunnable(
            Object payload,
            Object target, byte type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Takes type first, then target and payload.
     */
    public TypedRunnable(byte type, Object target, Object payload, boolean targetFirst) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * With type 11, payload starts null; run passes whatever buffer payload holds at that moment
     * and then clears it.
     */
    public TypedRunnable(CronetUrlRequest request) {
        this.type = 11;
        this.target = request;
    }

    /**
     * With type 2, this list is scratch space that each run reuses to hold a snapshot of the pool.
     */
    public TypedRunnable(ExpiringPool pool) {
        this.type = 2;
        this.target = pool;
        this.payload = new ArrayList<>();
    }

    // Runs queued tasks one after another; after 16 of them it hands itself back to the dispatcher if needed.
    private final void drainQueue() {
        try {
            // Example: tasks 1 to 15 run back to back. After the 16th, and after each later one,
            // the dispatcher is asked whether to redispatch; count resets only when a new run
            // starts.
            int count = 0;
            while (true) {
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable e) {
                    // A failing task goes to the handler, and the loop carries on with the next
                    // task.
                    ExceptionHandlers.handle(DefaultContext.INSTANCE, e);
                }
                Runnable next = ((BoundedDispatcher) this.target).nextTask();
                if (next == null) {
                    return;
                }
                // The next task is stored before the yield check, so a redispatched run of this
                // object starts with that task.
                this.payload = next;
                if (++count >= 16) {
                    BoundedDispatcher dispatcher = (BoundedDispatcher) this.target;
                    if (DispatchUtils.isDispatchNeeded(dispatcher.dispatcher, dispatcher)) {
                        DispatchUtils.dispatch(dispatcher.dispatcher, dispatcher, this);
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            // Reached only by a throw from nextTask or dispatch, because task failures are caught
            // above. The running-worker count is lowered under workerLock before the throwable is
            // rethrown.
            BoundedDispatcher dispatcher = (BoundedDispatcher) this.target;
            synchronized (dispatcher.workerLock) {
                BoundedDispatcher.RUNNING_WORKERS.decrementAndGet(dispatcher);
            }
            throw e;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Type 0: target is the callback and payload a finished future. An ExecutionException
            // reports its cause, and any other throwable is reported as it is.
            case 0:
                MediaRouteButtonCallback callback = (MediaRouteButtonCallback) this.target;
                ResultFuture future = (ResultFuture) this.payload;
                Object result;
                try {
                    result = FutureUtils.getDone(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    callback.onFailure(th);
                    return;
                }
                View button = (View) result;
                ViewGroup viewGroup = (ViewGroup) callback.parent;
                View placeholder = (View) callback.placeholder;
                // The button takes the placeholder's id, layout params and child index; the index
                // is read before removal so the button lands in the same slot.
                ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
                if (layoutParams != null) {
                    button.setId(R.id.exo_media_route_button_placeholder);
                    button.setLayoutParams(layoutParams);
                    int index = viewGroup.indexOfChild(placeholder);
                    viewGroup.removeView(placeholder);
                    viewGroup.addView(button, index);
                    button.setVisibility(0);
                    ((ControlsHolder) callback.owner).controller.showView(button, true);
                    return;
                }
                // Without layout params the placeholder stays, and the button is never added.
                Diagnostics.report("The media route button placeholder missing layout params.");
                return;
            case 1:
                ((TaskRunner) this.payload).process((QueuedTask) this.target);
                return;
            // Type 2: entries are copied into the scratch list so eviction walks a snapshot. The
            // list is cleared before and after, and any exception just ends the pass, so no entry
            // stays referenced between runs.
            case 2:
                ((ArrayList) this.payload).clear();
                try {
                    ((ArrayList) this.payload).addAll(((ExpiringPool) this.target).snapshot());
                    long deadline;
                    synchronized (((ExpiringPool) this.target).lock) {
                        // Example: with intervalNanos at 1,000,000,000 the deadline is 1.5 s
                        // before now, and each entry is handed to evictIfOlder with that deadline.
                        deadline = (long) (System.nanoTime() - ((ExpiringPool) this.target).intervalNanos * 1.5d);
                    }
                    for (PooledEntry entry : (ArrayList<PooledEntry>) this.payload) {
                        ((ExpiringPool) this.target).evictIfOlder(entry, deadline);
                    }
                } catch (Exception unused) {
                }
                ((ArrayList) this.payload).clear();
                return;
            case 3:
                // Type 3: the mode listener is told first. The popup is shown only while the menu
                // view is attached to a window, and it is recorded as the open overflow popup only
                // if it is already showing or has an anchor to show from.
                OverflowMenuPopup popup = (OverflowMenuPopup) this.payload;
                ActionMenuController controller = (ActionMenuController) this.target;
                MenuItemsModel menu = controller.menu;
                if (menu != null) {
                    MenuModeListener modeListener = menu.modeListener;
                    if (modeListener != null) {
                        modeListener.onModeChange(menu);
                    }
                }
                View menuView = (View) controller.menuView;
                if (menuView != null && menuView.getWindowToken() != null) {
                    if (popup.isShowing()) {
                        controller.overflowPopup = popup;
                    } else if (popup.anchor != null) {
                        popup.show(0, 0, false, false);
                        controller.overflowPopup = popup;
                    }
                }
                // Cleared on every path, whether or not the popup opened.
                controller.pendingOpen = null;
                return;
            case 4:
                // Type 4: stale results are dropped. Example: a diff computed for generation 3 is
                // ignored once maxGeneration is 5.
                DiffTask diffTask = (DiffTask) this.target;
                ListDiffer differ = (ListDiffer) diffTask.differ;
                if (differ.maxGeneration == diffTask.generation) {
                    List list = (List) diffTask.newList;
                    // The old read-only list is captured before replacement so onListChanged
                    // receives it. The new list is installed before the update callback runs, so
                    // callbacks see it.
                    List previous = differ.readOnlyList;
                    differ.list = list;
                    differ.readOnlyList = Collections.unmodifiableList(list);
                    ((DiffOutcome) this.payload).dispatchTo(differ.updateCallback);
                    differ.onListChanged(previous);
                }
                return;
            case 5:
                // An empty buffer is reported rather than thrown.
                QueuedPost post = ((PostBuffer) this.payload).poll();
                if (post != null) {
                    ((PostDispatcher) this.target).deliver(post);
                    return;
                }
                Diagnostics.report("No pending post available");
                return;
            case 6:
                ListenerOwner owner = (ListenerOwner) this.payload;
                ListenerRegistry registry = owner.listenerRegistry;
                // The registry is created on first use and stored on the owner, so later
                // registrations share it.
                if (registry == null) {
                    registry = new SimpleListenerRegistry();
                    owner.listenerRegistry = registry;
                }
                registry.register((RegisteredListener) this.target);
                return;
            case 7:
                // Type 7: clears permissionHelper. When a React context exists but is not RESUMED,
                // it logs a warning, adds a Sentry breadcrumb and delivers the resume again.
                Activity activity = (Activity) this.target;
                BpUtilsModule bpUtilsModule = (BpUtilsModule) this.payload;
                bpUtilsModule.permissionHelper = null;
                ModuleAppContext appContext = bpUtilsModule.getAppContext();
                ReactContext reactContext = appContext.reactHolder.currentContext();
                if (reactContext == null) {
                    reactContext = null;
                }
                if (reactContext != null && reactContext.getLifecycleState() != LifecycleState.RESUMED) {
                    Log.w("BpUtils", "React context missed onHostResume; re-delivering");
                    io.sentry.e1 hub = io.sentry.r4.c();
                    io.sentry.f breadcrumb = new io.sentry.f();
                    breadcrumb.d = "Re-delivered missed onHostResume (react-native#54534)";
                    hub.a(breadcrumb);
                    Application application = ((ExcludedActivity) activity).getApplication();
                    // When the application is not MainApplication or has no host, the resume goes
                    // straight to the context's onHostResume.
                    MainApplication mainApplication = application instanceof MainApplication ? (MainApplication) application : null;
                    ReactHostHandle reactHost = mainApplication != null ? (ReactHostHandle) mainApplication.reactHost.getValue() : null;
                    if (reactHost != null) {
                        ((ReactHostImpl) reactHost).h(activity);
                    } else {
                        reactContext.onHostResume(activity);
                    }
                }
                return;
            case 8:
                ((CallbackStore) this.payload).resolve(((String) this.target));
                return;
            case 9:
                FontLoadResult fontLoadResult = (FontLoadResult) this.payload;
                Typeface typeface = (Typeface) this.target;
                // With no callback set, the typeface is dropped.
                q6h typefaceCallback = (q6h) fontLoadResult.callback;
                if (typefaceCallback != null) {
                    typefaceCallback.d(typeface);
                }
                return;
            case 10:
                // Type 10 never returns. take blocks until an operation is queued, and an
                // interrupt is only logged before the loop continues. Any other exception escapes
                // run and ends the loop.
                while (true) {
                    try {
                        QueuedOperation queued = (QueuedOperation) ((PriorityBlockingQueue) ((OperationQueueOwner) this.target).queueHolder.queue).take();
                        ClientOperation operation = queued.operation;
                        // Start and end times use the wall clock and are recorded after the holder
                        // is finished.
                        long startTime = System.currentTimeMillis();
                        if (Log2.isLoggable(3)) {
                            Log2.debug("STARTED  %s(%d)", operation.getClass().getSimpleName(), Integer.valueOf(System.identityHashCode(operation)));
                        }
                        Log2.trace("RUNNING  %s", operation);
                        // A new holder is made for each operation. finish runs after execute and
                        // is skipped if execute throws.
                        ReportingHolder holder = new ReportingHolder((byte) 24);
                        queued.execute(holder, (OperationClient) this.payload);
                        holder.finish();
                        OperationTimings.record(operation, startTime, System.currentTimeMillis());
                    } catch (InterruptedException e2) {
                        Log2.error(e2, "Error while processing client operation queue");
                    }
                }
            case 11:
                // Type 11: g() runs first. Then payload is taken and set to null, so this object
                // holds no buffer afterwards.
                CronetUrlRequest cronetUrlRequest = (CronetUrlRequest) this.target;
                cronetUrlRequest.g();
                ByteBuffer byteBuffer = (ByteBuffer) this.payload;
                this.payload = null;
                try {
                    // Under the lock on f, nothing more happens when j() returns true. Otherwise e
                    // is set before j.c receives the request, u and the buffer, and any exception
                    // from that call goes to m.
                    synchronized (cronetUrlRequest.f) {
                        if (cronetUrlRequest.j()) {
                            return;
                        }
                        cronetUrlRequest.e = true;
                    }
                    cronetUrlRequest.j.c(cronetUrlRequest, cronetUrlRequest.u, byteBuffer);
                    return;
                } catch (Exception e3) {
                    ((CronetUrlRequest) this.target).m(e3);
                    return;
                }
            case 12:
                // Type 12 holds the lock on a while N.M6Dz0nZ5 runs inside the trace section
                // opened by TraceScope.begin. The section is ended on both paths, and an error
                // from ending it is added as suppressed to the original throwable.
                synchronized (((CronetUrlRequestContext) this.target).a) {
                    TraceScope.begin("CronetUrlRequestContext#CronetUrlRequestContext initializing request context");
                    try {
                        CronetUrlRequestContext cronetUrlRequestContext = (CronetUrlRequestContext) this.target;
                        N.M6Dz0nZ5(cronetUrlRequestContext.e, cronetUrlRequestContext);
                    } catch (Throwable th) {
                        try {
                            Trace.endSection();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    Trace.endSection();
                }
                StartupTiming startupTiming = (StartupTiming) this.payload;
                if (startupTiming != null) {
                    // Example: startUptime 1000 with uptime now 1250 gives initMillis 250. The
                    // record is re-read and written under its own lock, and the listener fires
                    // only if loadMillis is non-negative.
                    int elapsed = (int) (SystemClock.uptimeMillis() - startupTiming.startUptime);
                    TimingRecord timingRecord = (TimingRecord) startupTiming.record;
                    synchronized (timingRecord) {
                        TimingRecord current = (TimingRecord) startupTiming.record;
                        current.initMillis = elapsed;
                        if (current.loadMillis >= 0 && elapsed >= 0) {
                            ((TimingListener) startupTiming.listener).onComplete(current);
                        }
                    }
                }
                return;
            case 13:
                Logger2.get().debug(DelayedScheduler.TAG, "Scheduling work " + ((WorkItem) this.payload).id);
                ((DelayedScheduler) this.target).scheduler.schedule((WorkItem) this.payload);
                return;
            case 14:
                SubscribeTask subscribeTask = (SubscribeTask) this.payload;
                DisposableSlot slot = subscribeTask.slot;
                // The handle returned by submit is passed to bw3.c together with the task's slot.
                uv3 scheduled = ((TaskScheduler) this.target).submit(subscribeTask);
                bw3.c(slot, scheduled);
                return;
            case 15:
                try {
                    // Type 15: bounds are read only once; later runs with bounds already set do
                    // nothing except the unpark in finally.
                    if (((AnimationFrameDecoder) this.target).bounds == null) {
                        AnimationFrameDecoder decoder = (AnimationFrameDecoder) this.target;
                        Reader reader = decoder.reader;
                        // The first run wraps the source buffer from position 0 and keeps the
                        // reader; later runs reset that reader instead.
                        if (reader == null) {
                            ByteBuffer sourceBuffer = (ByteBuffer) decoder.source.buffer;
                            sourceBuffer.position(0);
                            reader = decoder.wrapReader(new TaggedWrapper2(sourceBuffer));
                            decoder.reader = reader;
                        } else {
                            reader.reset();
                        }
                        AnimationFrameDecoder decoder2 = (AnimationFrameDecoder) this.target;
                        decoder2.applyBounds(decoder2.readBounds(decoder2.reader));
                        return;
                    }

                    return;
                } catch (Exception | OutOfMemoryError th2) {
                    th2.printStackTrace();
                    // On failure, including OutOfMemoryError, bounds become EMPTY_BOUNDS, so the
                    // null check above stops further attempts.
                    AnimationFrameDecoder decoder3 = (AnimationFrameDecoder) this.target;
                    decoder3.bounds = AnimationFrameDecoder.EMPTY_BOUNDS;
                    return;
                } finally {
                    // Wakes the thread held in payload on every path.
                    LockSupport.unpark((Thread) this.payload);
                }
            case 16:
                // With strictNetwork set, network access on this thread ends the process through
                // StrictMode penaltyDeath. The policy is set before the task runs and stays on the
                // thread afterwards.
                if (((ThreadOptions) this.target).strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable th3) {
                    // Throwables from the task are swallowed. They are logged only when the
                    // GlideExecutor tag allows level 6, which is Log.ERROR.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th3);
                        return;
                    }
                    return;
                }
            case 17:
                BannerPresenter bannerPresenter = (BannerPresenter) this.target;
                TextView textView = (TextView) this.payload;
                if (textView.isAttachedToWindow()) {
                    // The view starts 66 dp below restingY, then animates up to it with overshoot
                    // while alpha and scale go to 1. A detached view is left unchanged.
                    textView.setY(bannerPresenter.restingY + Dimens.dpToPx(66.0f, textView.getContext()));
                    textView.animate().setInterpolator(new OvershootInterpolator()).y(bannerPresenter.restingY).alpha(1.0f).scaleX(1.0f).scaleY(1.0f).start();
                    return;
                }

                return;
            case 18:
                ((BackgroundTask) this.payload).execute(new TaskParams[]{((BackgroundTask) this.target).params});
                return;
            case 19:
                // Resumes through the intercepted continuation with a failure result wrapping the
                // target throwable.
                Coroutines.intercepted((Continuation) this.payload).resumeWith(ResultUnwrapper.failure((Throwable) this.target));
                return;
            case 20:
                drainQueue();
                return;
            case 21:
                // Type 21: payload is the task's result. A cancelled task, or a stale task still
                // marked as cancelling, clears cancellingTask and starts the pending task. The
                // active task's value is delivered unless the loader is abandoned.
                LoadTask loadTask = (LoadTask) this.target;
                Object value = this.payload;
                boolean cancelled = loadTask.cancelled.get();
                BackgroundLoader loader = loadTask.loader;
                if (cancelled) {
                    if (loader.cancellingTask == loadTask) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.runPendingTask();
                    }
                } else if (loader.activeTask == loadTask) {
                    if (!loader.abandoned) {
                        SystemClock.uptimeMillis();
                        loader.activeTask = null;
                        ResultLiveData output = loader.output;
                        if (output != null) {
                            // setValue is used on the main thread; on any other thread postValue
                            // hands the value over.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                output.setValue(value);
                            } else {
                                output.postValue(value);
                            }
                        }
                    }
                } else if (loader.cancellingTask == loadTask) {
                    SystemClock.uptimeMillis();
                    loader.cancellingTask = null;
                    loader.runPendingTask();
                }
                // State 3 is set on every path, including stale tasks that touch neither field.
                loadTask.state = 3;
                return;
            case 22:
                ((View) this.payload).setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener((SystemUiController) this.target));
                return;
            case 23:
                NotifierHolder notifierHolder = ((NetworkCallbackWrapper) this.target).monitor.notifierRef;
                // Every native pointer in the notifier's list a is passed to N.MDpuHJTB together
                // with the network handle.
                long networkHandle = ((Network) this.payload).getNetworkHandle();
                for (Long nativePtr : (ArrayList<Long>) ((NetworkChangeNotifier) notifierHolder.notifier).a) {
                    N.MDpuHJTB(nativePtr, networkHandle);
                }
                return;
            case 24:
                DeliveringObserver deliveringObserver = (DeliveringObserver) this.target;
                uv3 upstream = deliveringObserver.disposable;
                try {
                    deliveringObserver.downstream.onError((Throwable) this.payload);
                    return;
                } finally {
                    upstream.dispose();
                }
            case 25:
                DeliveringObserver deliveringObserver2 = (DeliveringObserver) this.target;
                deliveringObserver2.downstream.deliver(this.payload);
                return;
            case 26:
                ResultForwarder resultForwarder = ((ResultForwarder) this.target);
                resultForwarder.downstream.onResult((ResultValue) (this.payload));
                return;
            case 27:
                ReactContext platformReactContext = ((PlatformContext) this.target).a;
                // The message string is wrapped in a new Exception before the React context
                // handles it.
                platformReactContext.handleException(new Exception((String) this.payload));
                return;
            case 28:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            // Any type not listed, including values above 28, resumes the continuation on the
            // payload dispatcher with Unit.
            default:
                ((Continuation2) this.target).resumeOn((TaskDispatcher) this.payload, Unit.INSTANCE);
                return;
        }
    }

    @Override
    public final String toString() {
        // Only type 0 gets a custom string: the simple class name with target appended as a new
        // tail entry. Every other type falls back to Object.toString.
        switch (this.type) {
            case 0:
                WalletCallbackWrapper walletCallbackWrapper = new WalletCallbackWrapper(TypedRunnable.class.getSimpleName(), (byte) 27);
                Object obj = this.target;
                ToStringEntry entry = new ToStringEntry((byte) 27, false);
                ((ToStringEntry) walletCallbackWrapper.tail).next = entry;
                walletCallbackWrapper.tail = entry;
                entry.value = obj;
                return walletCallbackWrapper.toString();
        }
        return super.toString();
    }
}
