/*
 * Runs one of many deferred jobs behind a single Callable, chosen by the taskKind byte given at
 * construction, with the two Object operands cast to whatever that job needs. The jobs cover
 * evicting a cache key, assembling and starting a Bluetooth LE connection, starting the Firebase
 * Messaging service, loading a Lottie composition, reloading a React Native host, acting on a
 * WorkManager worker outcome, and serializing or reading Sentry data. Kind 5 creates a kind-1
 * instance and hands it to a DeferredStream, which is how the connection assembly in kind 1 is
 * reached after the single-connection guard in kind 5. All fields are final and set once, so an
 * instance keeps no state of its own between calls beyond what its operands hold. Operands of the
 * wrong type for a kind fail with ClassCastException inside call().
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.work.impl.WorkDatabase_Impl;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.react.runtime.ReactHostImpl;
import com.ixrevan.sns.internal.ml.core.b$h;

import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchCallable implements Callable {
    // Selects which deferred job call() runs.
    public final byte taskKind;
    /**
     * The operands of the selected job, whose types depend on taskKind; for example kind 2 expects
     * a Context and an Intent, and kinds 10 to 14 expect a serializer and a payload.
     */
    public final Object first;
    public final Object second;

    /**
     * The operands come before the kind byte here, unlike the field order. Nothing checks that the
     * kind matches the operand types, so a mismatch only surfaces as a cast failure when call()
     * runs.
     */
    public DispatchCallable(Object first, Object second, byte taskKind) {
        this.taskKind = taskKind;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.taskKind) {
            case 0: {
                // Kind 0 evicts a key from both cache tiers: the in-memory entry first, then every
                // on-disk file that the key maps to.
                CacheManager cacheManager = (CacheManager) this.first;
                CacheKey cacheKey = (CacheKey) this.second;
                cacheManager.memoryCache.remove(cacheKey);
                DiskCache diskCache = cacheManager.diskCache;
                // Holding the disk cache lock across the whole loop keeps other users of that lock
                // from seeing a key that is only half removed.
                synchronized (diskCache.lock) {
                    try {
                        // A key can map to several stored names, and each is handled in turn; for
                        // example, a key with two names deletes up to two files and drops two
                        // index entries.
                        for (String name : (ArrayList<String>) CacheKeys.namesOf(cacheKey)) {
                            FileStore fileStore = (FileStore) diskCache.storeProvider.get();
                            // getClass() throws NullPointerException on a null name, so a null
                            // entry stops the loop before a file path is built from it.
                            name.getClass();
                            File file = fileStore.fileFor(name);
                            // Deleting only when the file exists lets a missing file pass quietly,
                            // and the index entry is removed either way.
                            if (file.exists()) {
                                file.length();
                                file.delete();
                            }
                            diskCache.entries.remove(name);
                        }
                    } catch (IOException e) {
                        MultiCallback logger = diskCache.logger;
                        e.getMessage();
                        logger.getClass();
                    }
                }
                return null;
            }
            case 1: {
                // Builds the connection graph for the device and starts connecting.
                WalletCallbackWrapper walletCallbackWrapper = (WalletCallbackWrapper) this.first;
                // The request's autoConnect and timeout go into the shared builder, and
                // suppressCheck is forced to TRUE, so suppressCheck is non-null when it is read
                // back below.
                ConnectionRequest connectionRequest = (ConnectionRequest) this.second;
                WorkScheduler scheduler = (WorkScheduler) walletCallbackWrapper.scheduler;
                KeychainMigrationTask keychainMigrationTask = (KeychainMigrationTask) walletCallbackWrapper.builder;
                keychainMigrationTask.autoConnect = connectionRequest.autoConnect;
                keychainMigrationTask.suppressCheck = Boolean.TRUE;
                keychainMigrationTask.timeout = (OperationTimeout) connectionRequest.timeout;
                BuilderChecks.requireSet(Boolean.class, (Boolean) keychainMigrationTask.suppressCheck);
                BuilderChecks.requireSet(OperationTimeout.class, (OperationTimeout) keychainMigrationTask.timeout);
                ClientComponent clientComponent = (ClientComponent) keychainMigrationTask.clientComponent;
                DeviceModule deviceModule = (DeviceModule) keychainMigrationTask.deviceModule;
                Boolean autoConnect = (Boolean) keychainMigrationTask.autoConnect;
                Boolean suppressCheck = (Boolean) keychainMigrationTask.suppressCheck;
                OperationTimeout operationTimeout = (OperationTimeout) keychainMigrationTask.timeout;
                // shapeState serves as a slot table for this connection's providers. Each provider
                // is stored in a named slot and read back by later steps, so a slot must be
                // written before any step that reads it.
                ShapeState shapeState = new ShapeState(0);
                shapeState.topLeftCorner = CachingProvider.of(StateRelayFactory.INSTANCE);
                ContextHolder contextHolder = deviceModule.contextHolder;
                AdapterWrapper adapterWrapper = clientComponent.adapterWrapper;
                MultiTypeHolder2 multiTypeHolder2 = clientComponent.typeHolder;
                // The corner providers are built in dependency order: first the state relay, then
                // one over the context, adapter and type holder, then one combining the client
                // state provider with those two, and last the GATT callback factory, which uses
                // the top-right provider.
                ValueProvider topRightCorner = CachingProvider.of(new TripleTask(contextHolder, adapterWrapper, multiTypeHolder2, (byte) 15));
                shapeState.topRightCorner = topRightCorner;
                ValueProvider stateProvider = clientComponent.stateProvider;
                ValueProvider topLeftCorner = (ValueProvider) shapeState.topLeftCorner;
                shapeState.bottomRightCorner = CachingProvider.of(new QueueFactory(stateProvider, topLeftCorner, topRightCorner, (byte) 1));
                ContextHolder contextHolder2 = deviceModule.contextHolder;
                ValueProvider topRightCorner2 = (ValueProvider) shapeState.topRightCorner;
                ValueProvider callbackProvider = clientComponent.callbackProvider;
                ValueProvider timeoutSchedulerProvider = clientComponent.timeoutSchedulerProvider;
                ValueProvider bottomLeftCorner = (ValueProvider) (shapeState.bottomLeftCorner = CachingProvider.of(new GattCallbackFactory(contextHolder2, topRightCorner2, callbackProvider, timeoutSchedulerProvider, (byte) 9)));
                ValueProvider topLeftCorner2 = (ValueProvider) shapeState.topLeftCorner;
                ReportingHolder reportingHolder = new ReportingHolder(topLeftCorner2, (byte) 9);
                shapeState.topRightEdge = reportingHolder;
                MultiCallback multiCallback = new MultiCallback((byte) 25);
                // A null timeout takes the last else branch, which reports "instance cannot be
                // null" and makes call() return null without connecting.
                if (operationTimeout != null) {
                    ContextHolder timeoutHolder = new ContextHolder(operationTimeout);
                    ValueWrapper timeoutWrapper = new ValueWrapper(timeoutHolder, (byte) 11);
                    ValueProvider bottomRightCorner = (ValueProvider) shapeState.bottomRightCorner;
                    PluginHost pluginHost = new PluginHost(bottomRightCorner, reportingHolder, timeoutWrapper, (byte) 5);
                    ValueProvider timeoutSchedulerProvider2 = clientComponent.timeoutSchedulerProvider;
                    // The operations provider receives the same timeout wrapper as pluginHost, so
                    // both work from the request's timeout.
                    OperationsProvider operationsProvider = new OperationsProvider(bottomRightCorner, reportingHolder, multiCallback, timeoutWrapper, timeoutSchedulerProvider2, pluginHost);
                    shapeState.bottomRightEdge = operationsProvider;
                    shapeState.topLeftEdge = CachingProvider.of(new ResourceHolder(bottomLeftCorner, reportingHolder, operationsProvider, (byte) 7));
                    ValueProvider bottomLeftCorner2 = (ValueProvider) shapeState.bottomLeftCorner;
                    OperationsProvider operationsProvider2 = (OperationsProvider) shapeState.bottomRightEdge;
                    ValueProvider topLeftSize = (ValueProvider) (shapeState.topLeftSize = CachingProvider.of(new DualTask(bottomLeftCorner2, operationsProvider2, (byte) 12)));
                    ReportingHolder reportingHolder2 = (ReportingHolder) shapeState.topRightEdge;
                    ValueProvider bottomRightCorner2 = (ValueProvider) shapeState.bottomRightCorner;
                    shapeState.topRightSize = CachingProvider.of(new TripleTask(reportingHolder2, bottomRightCorner2, topLeftSize, (byte) 29));
                    ValueProvider bottomRightCorner3 = (ValueProvider) shapeState.bottomRightCorner;
                    shapeState.bottomRightSize = CachingProvider.of(new SingleArgTask(bottomRightCorner3, (byte) 1));
                    // bottomLeftEdge starts without a delegate. This lets delegateSource and
                    // serviceLauncher hold it before the connection provider it will point to
                    // exists; the delegate is filled in once that provider is built below, closing
                    // the cycle.
                    DelegateProvider delegateProvider = (DelegateProvider) (shapeState.bottomLeftEdge = new DelegateProvider((byte) 12, false));
                    ValueProvider delegateSource = CachingProvider.of(new DelegateProvider(delegateProvider, (byte) 23));
                    ValueProvider bottomLeftCorner3 = (ValueProvider) shapeState.bottomLeftCorner;
                    DelegateProvider bottomLeftEdge = (DelegateProvider) shapeState.bottomLeftEdge;
                    OperationsProvider bottomRightEdge = (OperationsProvider) shapeState.bottomRightEdge;
                    ServiceLauncher serviceLauncher = new ServiceLauncher((byte) 18, bottomLeftCorner3, delegateSource, bottomLeftEdge, bottomRightEdge, false);
                    if (suppressCheck != null) {
                        ContextHolder checkHolder = new ContextHolder(suppressCheck);
                        SharedState sharedState = new SharedState();
                        ValueWrapper stateValueWrapper = new ValueWrapper(sharedState, (byte) 20);
                        StateWrapper stateWrapper = new StateWrapper(sharedState);
                        TripleTask checkTask = new TripleTask(checkHolder, stateValueWrapper, stateWrapper, (byte) 11);
                        TaskHolder checkTaskHolder = new TaskHolder(checkTask, (byte) 19);
                        ValueProvider bottomRightCorner4 = (ValueProvider) shapeState.bottomRightCorner;
                        ReportingHolder topRightEdge = (ReportingHolder) shapeState.topRightEdge;
                        ValueProvider topLeftEdge = (ValueProvider) shapeState.topLeftEdge;
                        ValueProvider topRightSize = (ValueProvider) shapeState.topRightSize;
                        ValueProvider bottomRightSize = (ValueProvider) shapeState.bottomRightSize;
                        ValueProvider topLeftSize2 = (ValueProvider) shapeState.topLeftSize;
                        ValueProvider timeoutSchedulerProvider3 = clientComponent.timeoutSchedulerProvider;
                        // connectionProvider draws on nearly every slot set above, plus
                        // serviceLauncher and the check task, which is why it is built last.
                        ValueProvider connectionProvider = CachingProvider.of(new ConnectionAssembler(bottomLeftCorner3, bottomRightCorner4, topRightEdge, topLeftEdge, topRightSize, bottomRightSize, topLeftSize2, bottomRightEdge, serviceLauncher, timeoutSchedulerProvider3, checkTaskHolder));
                        // The delegate is set only while it is still empty; otherwise the other
                        // branch runs, no hooks are gathered and no connection is started.
                        if ((ValueProvider) bottomLeftEdge.delegate == null) {
                            bottomLeftEdge.delegate = connectionProvider;
                            ValueProvider bottomRightCorner5 = (ValueProvider) shapeState.bottomRightCorner;
                            ValueProvider topLeftCorner3 = (ValueProvider) shapeState.topLeftCorner;
                            ContextHolder contextHolder3 = deviceModule.contextHolder;
                            TaskHolder connectionTask = clientComponent.connectionTask;
                            ValueProvider timeoutSchedulerProvider4 = clientComponent.timeoutSchedulerProvider;
                            StateChecker stateChecker = deviceModule.stateChecker;
                            ValueProvider queueProvider = deviceModule.queueProvider;
                            ViewComponentBuilder viewComponentBuilder = new ViewComponentBuilder(bottomRightCorner5, topLeftCorner3, contextHolder3, connectionTask, timeoutSchedulerProvider4, stateChecker, queueProvider, (byte) 7);
                            ValueProvider operationProvider = clientComponent.operationProvider;
                            // bottomLeftSize is the last slot filled, and it must exist before the
                            // hook gathering below reads it.
                            shapeState.bottomLeftSize = CachingProvider.of(new ResourceHolder2((byte) 14, operationProvider, viewComponentBuilder, false));
                            // Three connection hooks are collected, from the bottomRightSize,
                            // bottomLeftSize and bottomLeftCorner providers. Each must be
                            // non-null, otherwise the nested checks fall through to the "Set
                            // contributions cannot be null" report and call() returns null.
                            ArrayList hooks = new ArrayList<>(3);
                            ConnectionHook hook = (ConnectionHook) ((ValueProvider) shapeState.bottomRightSize).get();
                            if (hook != null) {
                                hooks.add(hook);
                                ConnectionHook hook2 = (ConnectionHook) ((ValueProvider) shapeState.bottomLeftSize).get();
                                if (hook2 != null) {
                                    hooks.add(hook2);
                                    ConnectionHook hook3 = (ConnectionHook) ((ValueProvider) shapeState.bottomLeftCorner).get();
                                    if (hook3 != null) {
                                        hooks.add(hook3);
                                        Set hookSet;
                                        // With all three hooks added, the list holds three items,
                                        // so the HashSet branch is taken. If two providers return
                                        // the same hook object the set shrinks; for example, hooks
                                        // [h1, h2, h1] give {h1, h2}.
                                        if (hooks.isEmpty()) {
                                            hookSet = Collections.EMPTY_SET;
                                        } else if (hooks.size() == 1) {
                                            hookSet = Collections.singleton(hooks.get(0));
                                        } else {
                                            hookSet = Collections.unmodifiableSet(new HashSet<>(hooks));
                                        }
                                        // guarded merges a pipeline that runs componentTask over
                                        // the slot table with the disconnection stream of the
                                        // connection monitor, so the final stream also carries
                                        // what that monitor emits.
                                        ComponentTask componentTask = new ComponentTask(shapeState, (byte) 1);
                                        CallablePipeline callablePipeline = new CallablePipeline(componentTask);
                                        Pipeline disconnections = ((ConnectionMonitor) ((ValueProvider) shapeState.bottomRightCorner).get()).relay.stream;
                                        Checks.requireNonNull(disconnections, "other is null");
                                        Pipeline guarded = Pipeline.combine(callablePipeline, disconnections);
                                        Connector connector = (Connector) walletCallbackWrapper.connector;
                                        String macAddress = deviceModule.macAddress;
                                        Object adapterError = AdapterErrors.UNAVAILABLE;
                                        // getDefaultAdapter returns null on hardware without
                                        // Bluetooth, and then the UNAVAILABLE error is thrown out
                                        // of call() before any connection attempt.
                                        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                                        if (defaultAdapter == null) {
                                            throw AdapterErrors.UNAVAILABLE;
                                        }
                                        // getRemoteDevice throws IllegalArgumentException for a
                                        // malformed MAC string, so an invalid address in the
                                        // device module fails here.
                                        BluetoothDevice remoteDevice = defaultAdapter.getRemoteDevice(macAddress);
                                        BuilderChecks.requireNonNull(remoteDevice);
                                        Context clientContext = clientComponent.context;
                                        DeviceContext deviceContext = new DeviceContext(clientContext);
                                        ConnectionMonitor connectionMonitor = (ConnectionMonitor) ((ValueProvider) shapeState.bottomRightCorner).get();
                                        ConnectionStateRelay connectionStateRelay = (ConnectionStateRelay) ((ValueProvider) shapeState.topLeftCorner).get();
                                        WorkScheduler timeoutScheduler = SchedulerPool.timeout;
                                        BuilderChecks.requireNonNull(timeoutScheduler);
                                        TimeUnit timeoutUnit = TimeUnit.SECONDS;
                                        // The setup is bounded by a fixed 35-second timeout on the
                                        // shared timeout scheduler. This is separate from the
                                        // request's OperationTimeout, which went into the
                                        // operation providers above.
                                        TimeoutSpec timeoutSpec = new TimeoutSpec(35L, timeoutUnit, timeoutScheduler);
                                        boolean booleanValue = autoConnect;
                                        QueueProvider queue = (QueueProvider) deviceModule.queueProvider.get();
                                        // connect receives the device, a context wrapper, the
                                        // monitor and relay read back from their slots, the
                                        // timeout, the autoConnect flag and the device's queue.
                                        Pipeline connection = connector.connect(new ConnectionSetupTask(remoteDevice, deviceContext, connectionMonitor, connectionStateRelay, timeoutSpec, booleanValue, queue));
                                        // The connection stream is combined with the guarded
                                        // stream, then flat-mapped with a mapper over the hook set
                                        // and finished with a FinallyAction over that same set.
                                        // The hooks seen when the stream starts are therefore the
                                        // ones handed to the end action.
                                        CombinedStream combinedStream = new CombinedStream(guarded, connection);
                                        com.ixrevan.sns.internal.core.domain.f hookMapper = new com.ixrevan.sns.internal.core.domain.f(hookSet,
                                                (byte) 20);
                                        FlatMappedStream mappedStream = new FlatMappedStream(combinedStream, hookMapper, (byte) 1);
                                        FinallyAction finallyAction = new FinallyAction(hookSet, (byte) 0);
                                        FlatMappedStream finalStream = new FlatMappedStream(mappedStream, finallyAction, (byte) 0);
                                        Checks.requireNonNull(scheduler, "scheduler is null");
                                        // The assembled stream is wrapped for the caller's
                                        // scheduler and also run on it, and the null check on
                                        // scheduler comes before both.
                                        return new ScheduledStream(finalStream, scheduler, (byte) 1).runOn(scheduler);
                                    }
                                }
                            }
                            // Reached when any of the three hooks is null.
                            Errors.reportNull("Set contributions cannot be null");
                        } else {
                            com.ixrevan.sentry.a0.e();
                        }
                    } else {
                        // Reached only if suppressCheck is null, which the TRUE assignment earlier
                        // in this flow rules out.
                        Errors.reportNull("instance cannot be null");
                    }
                } else {
                    Errors.reportNull("instance cannot be null");
                }
                // Every failure path above ends here, so for those cases call() yields null
                // instead of a stream.
                return null;
            }
            case 2: {
                // Kind 2 starts the app's Firebase Messaging service for an incoming message
                // intent and returns an Integer status: -1 when the start call returned a
                // component, 404 when it returned null, 401 on SecurityException and 402 on
                // IllegalStateException.
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                ServiceLauncher launcher = ServiceLauncher.getInstance();
                // Level 3 is Log.DEBUG, so this line prints only when debug logging is enabled for
                // the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ((ArrayDeque) launcher.pendingIntents).offer(intent);
                // The incoming intent is queued on the shared launcher rather than attached to the
                // start intent. The intent started here carries only the messaging action and this
                // package.
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                String className = null;
                // The resolved class name is cached on the launcher. The lock keeps two concurrent
                // deliveries from resolving and writing it at the same time, and once the name is
                // cached, later calls skip the package manager.
                synchronized (launcher) {
                    String cachedName = (String) launcher.serviceClassName;
                    if (cachedName != null) {
                        className = cachedName;
                    } else {
                        ResolveInfo resolveService = context.getPackageManager().resolveService(serviceIntent, 0);
                        ServiceInfo serviceInfo;
                        if (resolveService != null && (serviceInfo = resolveService.serviceInfo) != null) {
                            String serviceName;
                            // Only a service in this app's own package is accepted. A service from
                            // another package is logged, and the intent is left unrestricted.
                            if (context.getPackageName().equals(serviceInfo.packageName) && (serviceName = serviceInfo.name) != null) {
                                // A manifest name starting with a dot is relative to the package;
                                // for example, package com.example with name .MsgService becomes
                                // com.example.MsgService.
                                if (serviceName.startsWith(".")) {
                                    className = context.getPackageName() + serviceInfo.name;
                                    launcher.serviceClassName = className;
                                } else {
                                    className = serviceInfo.name;
                                    launcher.serviceClassName = className;
                                }
                            } else {
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                            }
                        } else {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }
                // When no name could be resolved, the intent still targets this package, but any
                // matching service inside it can receive it.
                if (className != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(className));
                    }
                    serviceIntent.setClassName(context.getPackageName(), className);
                }
                int status = -1;
                try {
                    ComponentName componentName;
                    // With the wake lock permission, the start goes through WakefulLauncher.
                    // Otherwise a plain startService is used, and the possible delay is logged.
                    if (launcher.hasWakeLockPermission(context)) {
                        componentName = WakefulLauncher.startWakeful(context, serviceIntent);
                    } else {
                        componentName = context.startService(serviceIntent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        status = 404;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    status = 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    status = 402;
                }
                return status;
            }
            case 3: {
                // Kind 3 loads a Lottie composition from the named asset, using the view's
                // context.
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.first;
                String assetName = (String) this.second;
                ResultListener defaultListener = LottieAnimationView.n;
                boolean cacheComposition = lottieAnimationView.j;
                Context viewContext = lottieAnimationView.getContext();
                CompositionResult compositionResult;
                // When j is true, the load gets the cache key "asset_" plus the asset name, for
                // example "asset_intro.json" for intro.json; otherwise null is passed as the key.
                if (cacheComposition) {
                    HashMap compositionCache = CompositionLoader.cache;
                    compositionResult = CompositionLoader.loadAsset(viewContext, assetName, "asset_" + assetName);
                } else {
                    compositionResult = CompositionLoader.loadAsset(viewContext, assetName, null);
                }
                return compositionResult;
            }
            case 4: {
                // Kind 4 reloads the React Native host for the given reason and returns the
                // resulting task chain.
                ReactHostImpl reactHostImpl = (ReactHostImpl) this.first;
                String reason = (String) this.second;
                ReactResult pendingDestroy = reactHostImpl.w;
                Executor executor = reactHostImpl.d;
                ReactResult reloadResult;
                // When w is non-null, the log line says the reload waits for a destroy, and the
                // reload task is chained after w on executor d instead of calling f(reason)
                // directly.
                if (pendingDestroy != null) {
                    reactHostImpl.n.k("reload()", "Waiting for destroy to finish, before reloading React Native.");
                    reloadResult = pendingDestroy.continueWith(new ReloadTask(reactHostImpl, reason, (byte) 3), executor);
                } else {
                    reloadResult = reactHostImpl.f(reason);
                }
                // The result is first mapped on the immediate executor, and then the completion
                // step runs on executor d, whichever branch produced the result.
                return reloadResult.continueWith(new ResultMapper((byte) 1), TaskExecutors.IMMEDIATE).continueWith(new ReloadCompletion(reactHostImpl, (byte) 1), executor);
            }
            case 5: {
                // Kind 5 is the guarded entry point for connecting a device, and it leaves the
                // actual assembly to a kind-1 job.
                BleDevice bleDevice = (BleDevice) this.first;
                ConnectionRequest connectionRequest = (ConnectionRequest) this.second;
                Pipeline result;
                // compareAndSet flips the flag atomically, so of two concurrent connect attempts
                // exactly one passes. The other gets a failed pipeline with a ConnectionException
                // naming the MAC address.
                if (bleDevice.connected.compareAndSet(false, true)) {
                    WalletCallbackWrapper componentFactory = bleDevice.componentFactory;
                    // getClass() throws NullPointerException if the device has no component
                    // factory, before the job is built.
                    componentFactory.getClass();
                    DispatchCallable connectTask = new DispatchCallable(componentFactory, connectionRequest, (byte) 1);
                    // The kind-1 job is not called here. It is handed to a DeferredStream, and a
                    // FinallyAction over the device is flat-mapped onto that stream.
                    DeferredStream deferredStream = new DeferredStream(connectTask, (byte) 3);
                    FinallyAction releaseAction = new FinallyAction(bleDevice, (byte) 1);
                    result = new FlatMappedStream(deferredStream, releaseAction, (byte) 0);
                } else {
                    String message = Strings.concat("Already connected to device with MAC address ", bleDevice.bluetoothDevice.getAddress());
                    result = Pipeline.failed(new ConnectionException(message));
                }
                return result;
            }
            case 6: {
                // Kind 6 produces the service-discovery result for a GATT connection.
                BluetoothGatt bluetoothGatt = (BluetoothGatt) this.first;
                WorkScheduler delayScheduler = (WorkScheduler) this.second;
                DeferredResult discovery;
                // An empty service list becomes an error result carrying a GattFailure with status
                // -1 and the SERVICE_DISCOVERY kind, instead of a list.
                if (bluetoothGatt.getServices().size() == 0) {
                    GattOperationKind operationKind = GattOperationKind.SERVICE_DISCOVERY;
                    GattFailure gattFailure = new GattFailure(bluetoothGatt, -1, operationKind);
                    ErrorSupplier errorSupplier = new ErrorSupplier(gattFailure, (byte) 1);
                    discovery = new ErrorResult(errorSupplier, (byte) 2);
                } else {
                    // Otherwise the services are read through a mapper applied to a 5-second
                    // DelayTimer on the given scheduler; the unit and scheduler are checked for
                    // null first.
                    TimeUnit delayUnit = TimeUnit.SECONDS;
                    Checks.requireNonNull(delayUnit, "unit is null");
                    Checks.requireNonNull(delayScheduler, "scheduler is null");
                    DelayTimer delayTimer = new DelayTimer(5L, delayUnit, delayScheduler);
                    ServicesMapper servicesMapper = new ServicesMapper(bluetoothGatt, (byte) 17);
                    discovery = new MappedResult(delayTimer, servicesMapper, (byte) 0);
                }
                return discovery;
            }
            case 7: {
                // Kind 7 acts on a WorkManager worker outcome. It returns Boolean true when the
                // work was put back for another attempt and false otherwise; an outcome of none of
                // the three known types fails an assertion.
                WorkerOutcome outcome = (WorkerOutcome) this.first;
                WorkerRunner runner = (WorkerRunner) this.second;
                String workSpecId = runner.workSpecId;
                WorkSpecStore workSpecStore = runner.workSpecStore;
                WorkState enqueued = WorkState.ENQUEUED;
                boolean rescheduled = false;
                if (outcome instanceof FinishedOutcome) {
                    WorkResult workResult = ((FinishedOutcome) outcome).result;
                    WorkState state = workSpecStore.getState(workSpecId);
                    // For every finished outcome, whatever its state, stored progress for this
                    // work spec is deleted inside a transaction before the result is acted on.
                    TripleTask progressDao = runner.workDatabase.progressDao();
                    RoomDb database = (WorkDatabase_Impl) progressDao.second;
                    // The assertion forbids running this on the main thread. The statement is
                    // released in the outer finally even if the transaction throws.
                    database.assertNotMainThread();
                    StatementHolder deleteStatement = (ProgressDeleteStatement) progressDao.third;
                    Statement statement = deleteStatement.acquire();
                    statement.bindString(1, workSpecId);
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeUpdate();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        deleteStatement.release(statement);
                    }
                    // A null state means there is no record for the id, so nothing more happens
                    // and false is returned.
                    if (state != null) {
                        // Results are applied only while the spec is RUNNING. A spec in another
                        // unfinished state is rescheduled with the -512 code, and a finished one
                        // is left as it is.
                        if (state == WorkState.RUNNING) {
                            CancelFlag cancellation = runner.cancellation;
                            String workDescription = runner.workDescription;
                            if (workResult instanceof SuccessResult) {
                                String successTag = WorkerRunnerTags.TAG;
                                WorkLogger.get().info(successTag, "Worker result SUCCESS for ".concat(workDescription));
                                // A success that arrives after cancellation is handled as
                                // cancelled and is not stored as SUCCEEDED.
                                if (cancellation.isCancelled()) {
                                    runner.finishCancelled();
                                } else {
                                    workSpecStore.setState(WorkState.SUCCEEDED, workSpecId);
                                    OutputData outputData = ((SuccessResult) workResult).outputData;
                                    outputData.getClass();
                                    workSpecStore.setOutput(workSpecId, outputData);
                                    // One timestamp is taken before the loop, so every dependent
                                    // enqueued here gets the same last-enqueue time.
                                    long currentTimeMillis = System.currentTimeMillis();
                                    ResourceHolder2 resourceHolder2 = runner.dependencyDao;
                                    for (String dependentId : (ArrayList<String>) resourceHolder2.getDependentWorkIds(workSpecId)) {
                                        // Only BLOCKED dependents are considered. The query counts
                                        // their prerequisites whose state is not 2 and yields 1
                                        // when that count is zero; for example, a dependent with
                                        // three prerequisites, two of them not yet in state 2,
                                        // gives 0 and stays BLOCKED.
                                        if (workSpecStore.getState(dependentId) == WorkState.BLOCKED) {
                                            TreeMap queryPool = QueryStatement.POOL;
                                            QueryStatement query = QueryStatements.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                                            query.bindString(1, dependentId);
                                            RoomDb dependencyDatabase = (WorkDatabase_Impl) resourceHolder2.dependentWorkIds;
                                            dependencyDatabase.assertNotMainThread();
                                            Cursor queryCopyingCursor = RoomUtils.queryCopyingCursor(dependencyDatabase, query, false);
                                            boolean prerequisitesDone;
                                            try {
                                                // An empty cursor counts as not ready, so the
                                                // dependent stays BLOCKED. The cursor and query are
                                                // released in finally even if reading fails.
                                                prerequisitesDone = queryCopyingCursor.moveToFirst() && queryCopyingCursor.getInt(0) != 0;
                                            } finally {
                                                queryCopyingCursor.close();
                                                query.release();
                                            }
                                            if (prerequisitesDone) {
                                                String enqueueTag = WorkerRunnerTags.TAG;
                                                WorkLogger.get().info(enqueueTag, "Setting status to enqueued for ".concat(dependentId));
                                                workSpecStore.setState(enqueued, dependentId);
                                                workSpecStore.setLastEnqueueTime(currentTimeMillis, dependentId);
                                            }
                                        }
                                    }
                                }
                            } else if (workResult instanceof RetryResult) {
                                String retryTag = WorkerRunnerTags.TAG;
                                WorkLogger.get().info(retryTag, "Worker result RETRY for ".concat(workDescription));
                                // A retry result reschedules with the -256 code and makes the
                                // method return true.
                                runner.reschedule(-256);
                                rescheduled = true;
                            } else {
                                String failureTag = WorkerRunnerTags.TAG;
                                WorkLogger.get().info(failureTag, "Worker result FAILURE for ".concat(workDescription));
                                // A failure that arrives after cancellation is also handled as
                                // cancelled rather than as failed.
                                if (cancellation.isCancelled()) {
                                    runner.finishCancelled();
                                } else {
                                    runner.fail(workResult);
                                }
                            }
                        } else if (!state.isFinished()) {
                            runner.reschedule(-512);
                            rescheduled = true;
                        }
                    }
                } else if (outcome instanceof FailedOutcome) {
                    // A FailedOutcome goes straight to fail without reading the stored state, and
                    // false is returned.
                    runner.fail(((FailedOutcome) outcome).result);
                } else if (outcome instanceof StoppedOutcome) {
                    int stopReason = ((StoppedOutcome) outcome).stopReason;
                    WorkState currentState = workSpecStore.getState(workSpecId);
                    // A stopped outcome with no record or a finished state only logs. An
                    // unfinished one is put back to ENQUEUED with the stop reason stored and the
                    // schedule override set to -1, and true is returned.
                    if (currentState == null || currentState.isFinished()) {
                        String idleTag = WorkerRunnerTags.TAG;
                        WorkLogger.get().debug(idleTag, "Status for " + workSpecId + " is " + currentState + " ; not doing any work");
                    } else {
                        String rescheduleTag = WorkerRunnerTags.TAG;
                        WorkLogger.get().debug(rescheduleTag, "Status for " + workSpecId + " is " + currentState + "; not doing any work and rescheduling for later execution");
                        workSpecStore.setState(enqueued, workSpecId);
                        workSpecStore.setStopReason(stopReason, workSpecId);
                        workSpecStore.setScheduleOverride(-1L, workSpecId);
                        rescheduled = true;
                    }
                } else {
                    // Any other outcome type hits Assertions.fail, and the null after it is
                    // returned only if that call returns.
                    Assertions.fail();
                    return null;
                }
                return Boolean.valueOf(rescheduled);
            }
            // Kinds 8 and 9 only forward both operands to static helpers and return their values
            // unchanged.
            case 8:
                return com.ixrevan.sns.internal.fingerprint.tools.threading.safe.c.a((AtomicReference) this.first, (Thunk) this.second);
            case 9:
                return b$h.a((Thunk) this.first, (com.ixrevan.sns.internal.ml.core.b) this.second);
            case 10: {
                // Kinds 10 to 14 differ only in the payload type. Each writes the payload through
                // the serializer into an in-memory byte stream, using the Charset held in
                // io.sentry.e5.d, and returns the bytes.
                io.sentry.k1 serializer = (io.sentry.k1) this.first;
                io.sentry.b7 payload = (io.sentry.b7) this.second;
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    Charset charset = io.sentry.e5.d;
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteArrayOutputStream, charset);
                    // The writer buffers up to 0x200, that is 512, characters. The
                    // try-with-resources blocks close the writer and then the byte stream when the
                    // method returns or throws.
                    try (Writer bufferedWriter = new BufferedWriter(outputStreamWriter, 0x200)) {
                        serializer.a(bufferedWriter, payload);
                        return byteArrayOutputStream.toByteArray();
                    }
                }
            }
            case 11: {
                // Same serialization as kind 10, here for an io.sentry.s5 payload.
                io.sentry.k1 serializer = (io.sentry.k1) this.first;
                io.sentry.s5 payload = (io.sentry.s5) this.second;
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    Charset charset = io.sentry.e5.d;
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteArrayOutputStream, charset);
                    try (Writer bufferedWriter = new BufferedWriter(outputStreamWriter, 0x200)) {
                        serializer.a(bufferedWriter, payload);
                        return byteArrayOutputStream.toByteArray();
                    }
                }
            }
            case 12: {
                // Same serialization as kind 10, here for an io.sentry.v4 payload.
                io.sentry.k1 serializer = (io.sentry.k1) this.first;
                io.sentry.v4 payload = (io.sentry.v4) this.second;
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    Charset charset = io.sentry.e5.d;
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteArrayOutputStream, charset);
                    try (Writer bufferedWriter = new BufferedWriter(outputStreamWriter, 0x200)) {
                        serializer.a(bufferedWriter, payload);
                        return byteArrayOutputStream.toByteArray();
                    }
                }
            }
            case 13: {
                // Same serialization as kind 10, here for a client report payload.
                io.sentry.k1 serializer = (io.sentry.k1) this.first;
                io.sentry.clientreport.b payload = (io.sentry.clientreport.b) this.second;
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    Charset charset = io.sentry.e5.d;
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteArrayOutputStream, charset);
                    try (Writer bufferedWriter = new BufferedWriter(outputStreamWriter, 0x200)) {
                        serializer.a(bufferedWriter, payload);
                        return byteArrayOutputStream.toByteArray();
                    }
                }
            }
            case 14: {
                // Same serialization as kind 10, here for an io.sentry.x5 payload.
                io.sentry.k1 serializer = (io.sentry.k1) this.first;
                io.sentry.x5 payload = (io.sentry.x5) this.second;
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    Charset charset = io.sentry.e5.d;
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteArrayOutputStream, charset);
                    try (Writer bufferedWriter = new BufferedWriter(outputStreamWriter, 0x200)) {
                        serializer.a(bufferedWriter, payload);
                        return byteArrayOutputStream.toByteArray();
                    }
                }
            }
            case 15:
                // Kind 15 asks the SentryAndroidOptions in second for its device info util,
                // passing a_4 taken from first.
                return ((SentryAndroidOptions) this.second).getOrCreateDeviceInfoUtil(((io.sentry.android.core.r0) this.first).a_4);
            case 16: {
                ScreenshotEventProcessor screenshotEventProcessor = (ScreenshotEventProcessor) this.first;
                // Kind 16 passes the bitmap and the logger from the processor's a_4 to a static
                // helper and returns its value.
                return io.sentry.config.a.d((Bitmap) this.second, screenshotEventProcessor.a_4.getLogger());
            }
            default: {
                // Every other kind value, including negative bytes, reads the content at the uri
                // as an attachment, limited by the maximum attachment size from the current
                // options.
                ContentResolver contentResolver = (ContentResolver) this.first;
                Uri uri = (Uri) this.second;
                long maxAttachmentSize = io.sentry.r4.c().f().getMaxAttachmentSize();
                // openInputStream throws FileNotFoundException, an IOException, when the uri
                // cannot be opened, and that exception leaves call() unhandled. A null stream is
                // instead reported with the uri and yields null.
                InputStream attachmentStream = contentResolver.openInputStream(uri);
                if (attachmentStream != null) {
                    return io.sentry.util.b.k(attachmentStream, maxAttachmentSize);
                }
                Diagnostics.report(Messages.withPrefix(uri, "Unable to open image attachment: "));
                return null;
            }
        }
    }
}
