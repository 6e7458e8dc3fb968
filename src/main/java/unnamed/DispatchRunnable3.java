/*
 * Packs one deferred action into a Runnable. The constructor stores two operands and a byte tag,
 * and run() switches on the tag, casts both operands and calls the matching static helper, so one
 * class can stand in for many small callbacks handed to executors, handlers and listeners. Tags 0
 * through 28 each fix a pair of operand types; any other tag treats the first operand as an
 * Executor and the second as the Runnable to submit to it. Instances share no state, and each
 * helper touches only the two objects it was given. A tag that does not match its operands fails
 * with a ClassCastException only when run() casts them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.ProcessingNode;
import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.media3.ui.PlayerView;

import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.runtime.ReactHostImpl;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import io.github.expo.modules.v2.react.ReactJSScheduler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.chromium.base.TraceEvent;
import org.chromium.net.ProxyChangeListener;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the branch in run(). The creator must pair it with operands of the types that branch
     * casts to; for example, tag 2 needs a Surface and then a SurfaceTexture.
     */
    public final byte type;
    /**
     * First operand, cast according to the tag. For the default branch it must be an Executor.
     */
    public final Object value;
    /**
     * Second operand despite the name: it is an input passed to the helper, never a value produced
     * by run(). For the default branch it is the Runnable to submit.
     */
    public final Object result;

    /**
     * Stores the operands and the tag as given. No checks happen here, so a mismatch only shows up
     * when run() casts.
     */
    public DispatchRunnable3(Object value, Object result, byte type) {
        this.type = type;
        this.value = value;
        this.result = result;
    }

    private static final void callOnQueue(SimpleSettableFuture simpleSettableFuture, Callable callable) {
        MessageQueueThreadImpl.a(simpleSettableFuture, callable);
    }

    private static final void dispatchImageAvailable(MetadataImageReader metadataImageReader, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        MetadataImageReader.a(metadataImageReader, onImageAvailableListener);
    }

    /**
     * Releases the Surface first and then the SurfaceTexture. Both are released unconditionally.
     */
    private static final void releaseSurface(Surface surface, SurfaceTexture surfaceTexture) {
        surface.release();
        surfaceTexture.release();
    }

    private static final void deliverUpdate(UpdateReceiver updateReceiver, PendingUpdate pendingUpdate) {
        updateReceiver.receive(pendingUpdate);
    }

    /**
     * The gate is checked when the task runs, not when it was queued. A runnable posted while the
     * gate was active is silently dropped if the gate has gone inactive in between.
     */
    private static final void runIfActive(LifecycleGate lifecycleGate, Runnable runnable) {
        if (lifecycleGate.isActive) {
            runnable.run();
        }
    }

    /**
     * Registers for the connectivity-change broadcast with a receiver tagged 6 and owned by the
     * tracker. A new receiver is created on every call, so running this twice registers two
     * receivers.
     */
    private static final void registerConnectivityReceiver(NetworkTypeTracker tracker, Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new TaggedBroadcastReceiver(tracker, (byte) 6), intentFilter);
    }

    private static final void detectNetworkType(TaggedBroadcastReceiver receiver, Context context) {
        NetworkTypeTracker tracker = (NetworkTypeTracker) receiver.owner;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // Stays 0 when there is no ConnectivityManager or when reading the state throws
        // SecurityException.
        int networkType = 0;
        if (connectivityManager != null) {
            try {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // A missing or disconnected active network gives 1.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    networkType = 1;
                } else {
                    int type = activeNetworkInfo.getType();
                    // Types 0, 4 and 5 are refined by subtype. For example, subtype 13 gives 5,
                    // subtype 20 gives 9 and subtype 18 gives 2; the listed subtypes give 3 or 4,
                    // and an unlisted one such as 16 or 19 gives 6.
                    if (type == 0 || type == 4 || type == 5) {
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                networkType = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break;
                            case 13:
                                networkType = 5;
                                break;
                            case 18:
                                networkType = 2;
                                break;
                            case 20:
                                networkType = 9;
                                break;
                            default:
                                networkType = 6;
                                break;
                        }
                    } else if (type == 1) {
                        // Type 1 gives 2. Below, type 6 gives 5, type 9 gives 7, and any other
                        // connected type gives 8.
                        networkType = 2;
                    } else if (type == 6) {
                        networkType = 5;
                    } else if (type == 9) {
                        networkType = 7;
                    } else {
                        networkType = 8;
                    }
                }
            } catch (SecurityException unused) {
                // network state can't be read; reported as 0
            }
        }
        // On API 31 and later, a code of 5 is not reported directly. Instead a
        // TelephonyDisplayCallback bound to the tracker is registered on the tracker's executor
        // and then unregistered, and no update is made on this path unless that throws. Example: a
        // connected type 0 network with subtype 13 on API 33 takes this branch.
        if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                // getClass() throws NullPointerException when there is no telephony service. That
                // is a RuntimeException, so the catch below reports 5 instead.
                telephonyManager.getClass();
                TelephonyDisplayCallback callback = new TelephonyDisplayCallback(tracker, (byte) 0);
                // tracker.executor is cast to Executor here, so it must be one.
                telephonyManager.registerTelephonyCallback((Executor) tracker.executor, callback);
                telephonyManager.unregisterTelephonyCallback(callback);
            } catch (RuntimeException unused2) {
                // Any runtime failure, whether a missing service or a rejected registration, falls
                // back to reporting 5.
                tracker.updateNetworkType(5);
            }
        } else {
            tracker.updateNetworkType(networkType);
        }
    }

    private static final void connectSockets(DefaultSocketManager manager, io.intercom.android.nexus.a config) {
        // Proceeds only when every existing socket is closed. An empty socket list also passes, so
        // the first call always proceeds.
        synchronized (manager) {
            Iterator iterator = manager.sockets.iterator();
            while (iterator.hasNext()) {
                // already started while any socket is not closed
                if (((SocketConnection) iterator.next()).state != SocketConnection.STATE_CLOSED) {
                    return;
                }
            }
        }
        LogChannel log = Logs.SOCKET_LOG;
        // Endpoint strings come from config's a field. With none, only a warning is logged and no
        // executor or sockets are made, but the channel update and the registry add below still
        // run.
        List endpoints = config.a;
        if (endpoints.isEmpty()) {
            log.warn("No endpoints present");
        } else {
            // The executor is created once and reused on later calls. Its size is one thread per
            // endpoint plus one; for example, 2 endpoints give 3 threads. The heartbeat task below
            // is scheduled on the same pool.
            if (manager.executor == null) {
                SocketThreadFactory threadFactory = new SocketThreadFactory();
                manager.executor = Executors.newScheduledThreadPool(endpoints.size() + 1, threadFactory);
            }
            for (String endpoint : (List<String>) endpoints) {
                log.debug("Adding socket");
                // Each socket shares the manager's executor, listener and registry, and also gets
                // config's c value and the manager itself.
                SocketConnection socket = new SocketConnection(endpoint, config.c, manager.executor, manager.listener, manager.registry, manager);
                // connect() is called before the socket is added to the list, and both happen
                // outside the lock.
                socket.connect();
                manager.sockets.add(socket);
            }
            // The interval comes from config's b field and is in seconds, as the schedule call
            // shows. It is stored even when zero or negative, but a heartbeat is scheduled only
            // for a positive value.
            long interval = config.b;
            manager.heartbeatInterval = interval;
            if (interval > 0L) {
                // One-shot schedule of a TaggedTask tagged 2 after interval seconds; the future is
                // kept on the manager.
                manager.heartbeatFuture = manager.executor.schedule(new TaggedTask(manager, (byte) 2), interval, TimeUnit.SECONDS);
            }
        }
        // The wanted channel set is always just "*". The diff below compares it with the manager's
        // current set.
        List channels = ListUtils.listOf("*");
        synchronized (manager) {
            // added is wanted minus current, and removed is current minus wanted. Example: current
            // ["a"] gives added ["*"] and removed ["a"], so both a 15 and a 16 message are sent.
            // Current ["*"] gives two empty lists, and nothing is sent.
            ArrayList added = new ArrayList<>(channels);
            added.removeAll(manager.channels);
            ArrayList removed = new ArrayList<>(manager.channels);
            removed.removeAll(channels);
            if (!added.isEmpty()) {
                Response message = new Response(15, (byte) 7);
                message.payload = added;
                manager.send(new OutgoingMessage(message));
            }
            if (!removed.isEmpty()) {
                Response message = new Response(16, (byte) 7);
                message.payload = removed;
                manager.send(new OutgoingMessage(message));
            }
            // The current set is replaced only after the messages are sent, inside the same lock,
            // so the diff and the update cannot interleave with another caller.
            manager.channels.clear();
            manager.channels.addAll(channels);
        }
        // The manager is added to the registry even when there were no endpoints. This step runs
        // outside both locks.
        manager.registry.managers.add(manager);
    }

    /**
     * Resumes the suspended call with Unit.INSTANCE, so it receives no meaningful value.
     */
    private static final void resumeWithUnit(Resumer resumer, SuspendedCall suspendedCall) {
        resumer.resume(suspendedCall, Unit.INSTANCE);
    }

    private static final void applyBitmap(PlayerView playerView, Bitmap bitmap) {
        int playerViewConstant = PlayerView.G;
        playerView.d(bitmap);
    }

    private static final void requestSurface(Preview.SurfaceProvider surfaceProvider, SurfaceRequest surfaceRequest) {
        Preview.c(surfaceProvider, surfaceRequest);
    }

    private static final void attachCamera(Preview preview, CameraInternal cameraInternal) {
        Preview.b(preview, cameraInternal);
    }

    /**
     * The relay's owner is read when the task runs, so the request reaches whatever
     * surfaceProvider the owner holds at that moment, not when the task was posted.
     */
    private static final void forwardSurfaceRequest(SurfaceRequestRelay relay, SurfaceRequest surfaceRequest) {
        relay.owner.surfaceProvider.onSurfaceRequested(surfaceRequest);
    }

    private static final void notifyCaptureError(ProcessingRequest processingRequest, ImageCaptureException imageCaptureException) {
        ProcessingNode.i(processingRequest, imageCaptureException);
    }

    private static final void notifyImage(ProcessingRequest processingRequest, ImageProxy imageProxy) {
        ProcessingNode.d(processingRequest, imageProxy);
    }

    private static final void notifyFileSaved(ProcessingRequest processingRequest, ImageCapture.OutputFileResults outputFileResults) {
        ProcessingNode.a(processingRequest, outputFileResults);
    }

    private static final void notifyBitmap(ProcessingRequest processingRequest, Bitmap bitmap) {
        ProcessingNode.b(processingRequest, bitmap);
    }

    /**
     * Calls every listener with the same snapshot and false while holding the group's lock. Other
     * threads that take that lock wait until all listeners have returned.
     */
    private static final void notifyListeners(ListenerGroup listenerGroup, StateSnapshot snapshot) {
        synchronized (listenerGroup.lock) {
            Iterator it = ((ArrayList) listenerGroup.listeners).iterator();
            while (it.hasNext()) {
                ((StateListener) it.next()).onStateChanged(snapshot, false);
            }
        }
    }

    private static final void handleMessage(MessageHandler messageHandler, IncomingMessage message) {
        messageHandler.handle(message);
    }

    /**
     * Works out the proxy config and passes it to the listener's b method; the config may be null.
     */
    private static final void refreshProxyConfig(ProxyChangeListener proxyChangeListener, Intent intent) {
        Response config = null;
        TraceEvent traceEvent = TraceEvent.a("ProxyChangeListener#getProxyConfig");
        try {
            // A missing default proxy yields Response.NONE. A proxy whose host is not "localhost",
            // or whose port is not -1, is used as is.
            Response fromManager = Response.fromProxyInfo(((ConnectivityManager) AppContextHolder.context.getSystemService("connectivity")).getDefaultProxy());
            if (fromManager == null) {
                config = Response.NONE;
            } else if (!((String) fromManager.host).equals("localhost") || fromManager.port != -1) {
                config = fromManager;
            } else {
                // a localhost proxy without port: take host and port from the broadcast
                Response fromIntent = ProxyChangeListener.a(intent);
                String tag = LogTags.makeTag("ProxyChangeListener");
                Locale locale = Locale.US;
                Log.i(tag, "configFromConnectivityManager = " + fromManager + ", configFromIntent = " + fromIntent);
                // If the intent yields nothing, config stays null. Otherwise the result takes its
                // host and port from the intent and its payload and exclusions from the manager's
                // proxy. Example: manager localhost:-1 and an intent with host h and port 8080
                // give h:8080 with the manager's exclusions.
                if (fromIntent != null) {
                    String host = (String) fromIntent.host;
                    int port = fromIntent.port;
                    config = new Response((byte) 1, port, host, (String) fromManager.payload, (String[]) fromManager.exclusions);
                }
            }
        } catch (Throwable th) {
            // On failure the trace event is still closed. Any error from closing is attached as
            // suppressed before the original throwable is rethrown.
            if (traceEvent != null) {
                try {
                    traceEvent.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        // Closed before the listener is called, so the trace covers only the lookup.
        if (traceEvent != null) {
            traceEvent.close();
        }
        proxyChangeListener.b(config);
    }

    private static final void forwardProxyIntent(ProxyBroadcastHandler handler, Intent intent) {
        // Unlike refreshProxyConfig, this uses only what the intent carries, with no
        // ConnectivityManager lookup.
        handler.listener.b(ProxyChangeListener.a(intent));
    }

    private static final void applyPseudoSelector(View view, SelectorStyle selectorStyle) {
        PseudoSelectorManager.k(view, selectorStyle);
    }

    private static final void deliverUrlMessage(UrlMessageCallback callback, String str) {
        // The URL is read from the web view at run time and sent along with the message.
        BridgeWebView webView = callback.webView;
        webView.onMessage(str, webView.getUrl());
    }

    /**
     * Clears the pending long press and marks it handled before dispatching, so that state is
     * already in place if dispatch reads it or throws.
     */
    private static final void fireLongPress(GestureTracker gestureTracker, PointerSample pointerSample) {
        gestureTracker.pendingLongPress = null;
        gestureTracker.longPressHandled = true;
        gestureTracker.dispatch(GestureType.LongPress, pointerSample);
    }

    @Override
    public final void run() {
        // Each numbered case casts both operands to the types its helper expects. A mismatch
        // throws ClassCastException here.
        switch (this.type) {
            case 0:
                callOnQueue((SimpleSettableFuture) this.value, (Callable) this.result);
                break;
            case 1:
                dispatchImageAvailable((MetadataImageReader) this.value, (ImageReaderProxy.OnImageAvailableListener) this.result);
                break;
            case 2:
                releaseSurface((Surface) this.value, (SurfaceTexture) this.result);
                break;
            case 3:
                deliverUpdate((UpdateReceiver) this.value, (PendingUpdate) this.result);
                break;
            case 4:
                runIfActive((LifecycleGate) this.value, (Runnable) this.result);
                break;
            case 5:
                registerConnectivityReceiver((NetworkTypeTracker) this.value, (Context) this.result);
                break;
            case 6:
                detectNetworkType((TaggedBroadcastReceiver) this.value, (Context) this.result);
                break;
            case 7:
                connectSockets((DefaultSocketManager) this.value, (io.intercom.android.nexus.a) this.result);
                break;
            case 8:
                resumeWithUnit((Resumer) this.value, (SuspendedCall) this.result);
                break;
            case 9:
                applyBitmap((PlayerView) this.value, (Bitmap) this.result);
                break;
            case 10:
                requestSurface((Preview.SurfaceProvider) this.value, (SurfaceRequest) this.result);
                break;
            case 11:
                attachCamera((Preview) this.value, (CameraInternal) this.result);
                break;
            case 12:
                forwardSurfaceRequest((SurfaceRequestRelay) this.value, (SurfaceRequest) this.result);
                break;
            case 13:
                notifyCaptureError((ProcessingRequest) this.value, (ImageCaptureException) this.result);
                break;
            case 14:
                notifyImage((ProcessingRequest) this.value, (ImageProxy) this.result);
                break;
            case 15:
                notifyFileSaved((ProcessingRequest) this.value, (ImageCapture.OutputFileResults) this.result);
                break;
            case 16:
                notifyBitmap((ProcessingRequest) this.value, (Bitmap) this.result);
                break;
            case 17:
                notifyListeners((ListenerGroup) this.value, (StateSnapshot) this.result);
                break;
            case 18:
                handleMessage((MessageHandler) this.value, (IncomingMessage) this.result);
                break;
            case 19:
                refreshProxyConfig((ProxyChangeListener) this.value, (Intent) this.result);
                break;
            case 20:
                forwardProxyIntent((ProxyBroadcastHandler) this.value, (Intent) this.result);
                break;
            case 21:
                applyPseudoSelector((View) this.value, (SelectorStyle) this.result);
                break;
            case 22:
                deliverUrlMessage((UrlMessageCallback) this.value, (String) this.result);
                break;
            case 23:
                fireLongPress((GestureTracker) this.value, (PointerSample) this.result);
                break;
            case 24: {
                // Builds a client by reflection: newBuilder(context), then build(), stored on the
                // bridge. It then makes a dynamic proxy of the listener interface, backed by a
                // TaggedInvocationHandler tagged 1, and passes that proxy to startConnection.
                Object[] startArgs = new Object[1];
                InstallReferrerBridge bridge = (InstallReferrerBridge) this.value;
                Object[] builderArgs = {(Context) this.result};
                try {
                    // clientClass and listenerClass must already be set on the bridge. If either
                    // is null, getMethod or getClassLoader throws, and the catch logs it.
                    Class clientType = InstallReferrerBridge.clientClass;
                    Object builder = clientType.getMethod("newBuilder", Context.class).invoke(null, builderArgs);
                    // build() is looked up on the builder's runtime class and called with no
                    // arguments.
                    bridge.client = builder.getClass().getMethod("build", null).invoke(builder, null);
                    Class listenerType = InstallReferrerBridge.listenerClass;
                    ClassLoader classLoader = listenerType.getClassLoader();
                    // The proxy is defined in the listener interface's own class loader and
                    // implements only that interface.
                    bridge.listener = Proxy.newProxyInstance(classLoader, new Class[]{listenerType}, new TaggedInvocationHandler(bridge, (byte) 1));
                    Method startConnection = clientType.getMethod("startConnection", new Class[]{listenerType});
                    Object client = bridge.client;
                    startArgs[0] = bridge.listener;
                    startConnection.invoke(client, startArgs);
                } catch (Exception e) {
                    System.err.println("RNInstallReferrerClient exception. getInstallReferrer will be unavailable: " + e.getMessage());
                    e.printStackTrace(System.err);
                }
                break;
            }
            case 25: {
                PipelineOwner pipelineOwner = (PipelineOwner) this.value;
                // Must run on the UI thread; the assertion fails otherwise, before the pipeline is
                // replaced.
                UiThreadUtil.assertOnUiThread();
                pipelineOwner.pipeline = new MediaPipelineHolder((byte) 1);
                break;
            }
            case 26: {
                ReactHostImpl reactHost = (ReactHostImpl) this.value;
                ReactResult reactResult = (ReactResult) this.result;
                AtomicInteger instanceCounter = ReactHostImpl.x;
                Exception error = reactResult.getError();
                // An error is passed to reactHost.g. A result with no error goes to
                // Errors.illegalState instead.
                if (error != null) {
                    reactHost.g(error);
                } else {
                    Errors.illegalState("Required value was null.");
                }
                break;
            }
            case 27: {
                ReactContextLoader loader = (ReactContextLoader) this.value;
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.result;
                // Logs the end marker, then blocks while the loader is paused. The wait sits in a
                // loop, so a wakeup proceeds only once isPaused is false, and an interrupt is
                // ignored and the wait resumes.
                ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
                synchronized (loader.pauseLock) {
                    while (loader.isPaused) {
                        try {
                            loader.pauseLock.wait();
                        } catch (InterruptedException unused) {
                        }
                    }
                }
                // isCreating is set before the attempt. The try always throws, so the catch always
                // clears isCreating and pendingTask and passes the exception to the loader's
                // exception handler.
                loader.isCreating = true;
                try {
                    // Raises this thread's priority to -4 for VM setup; it is not restored here.
                    android.os.Process.setThreadPriority(-4);
                    ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
                    ((JavaScriptExecutorFactory) multiTypeHolder.value).create();
                    throw new UnsupportedOperationException("ReactInstanceManager.createReactContext is unsupported. CatalystInstanceImpl has been removed.");
                } catch (Exception e2) {
                    loader.isCreating = false;
                    loader.pendingTask = null;
                    loader.exceptionHandler.handleException(e2);
                }
                break;
            }
            case 28:
                ReactJSScheduler.a((Runnable) this.value, (ReactJSScheduler) this.result);
                break;
            // Any tag outside 0 to 28, including a negative byte, submits the second operand to
            // the first as an Executor.
            default:
                ((Executor) this.value).execute((Runnable) this.result);
                break;
        }
    }
}
