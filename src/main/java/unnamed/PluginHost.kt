/*
 * A multi-purpose holder whose three untyped slots value, store and extra mean something different
 * for each constructor, with the byte kind recorded by that constructor choosing the branch taken
 * by get and toString. Depending on how it was built, it writes transport-stream samples to a
 * track, registers plugins dependency-first, keeps one value per thread, sends and queues Firebase
 * topic requests, reports portal layout to React Native state, cleans up camera capture callbacks,
 * loads messenger screen state, or renders a linked key/value chain as text. Each method casts the
 * slots to the types its matching constructor stored, so calling it on an instance of another kind
 * throws ClassCastException. attach must run before writeSample, because it stores the timestamp
 * source and the track output that writeSample reads.
 */
package unnamed

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.StateWrapper
import com.google.firebase.messaging.FirebaseMessaging
import io.intercom.android.sdk.models.OpenMessengerResponse
import java.io.IOException
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlin.coroutines.Continuation

public open class PluginHost : SectionSampleReader, FutureCallback<Any?>, InstanceProvider, PluginRegistry, HostChain, Provider<Any?> {
    /**
     * Set once by each constructor; get and toString branch on it, and every other method assumes
     * the kind of the constructor whose slots it casts.
     */
    @JvmField
    public val kind: Byte

    /**
     * First slot. It holds a track format, plugin list, atomic thread map, preferences, ref, view,
     * key or name, depending on kind.
     */
    @JvmField
    public var value: Any? = null

    /**
     * Second slot. It holds a timestamp source, registered plugins, lock, queue, parent, layout or
     * cache, depending on kind.
     */
    @JvmField
    public var store: Any? = null

    /**
     * Third slot. It holds the track output, in-progress set, main-thread value, chain tail,
     * fetcher or state wrapper, depending on kind.
     */
    @JvmField
    public var extra: Any? = null

    /**
     * With kind 2, name is taken as the sample MIME type, and value becomes a track format inside
     * a transport-stream container. Any other kind starts an empty linked chain whose head node is
     * both store and extra, so enqueue appends at extra while toString walks from store.
     */
    public constructor(name: String?, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            2 -> {
                val builder = TrackFormatBuilder()
                builder.containerMimeType = MimeTypeHelper.normalizeMimeType("video/mp2t")
                builder.sampleMimeType = MimeTypeHelper.normalizeMimeType(name)
                value = TrackFormat(builder)
            }

            else -> {
                val head = WalletCallbackWrapper(29.toByte(), false)
                store = head
                extra = head
                value = name
            }
        }
    }

    public constructor(any: Any?, any2: Any?, any3: Any?, b: Byte) {
        this.kind = b
        value = any
        store = any2
        extra = any3
    }

    /**
     * store starts at HostLayout.EMPTY, so updateHostLayout posts state only when a real layout
     * differs from it. extra starts null, so updateLayout does nothing until a state wrapper is
     * put there.
     */
    public constructor(c: PortalHostView?) {
        this.kind = 3
        value = c
        store = HostLayout.EMPTY
    }

    /**
     * The fetcher is built right away. Objects.requireNonNull throws NullPointerException if the
     * messenger api is null.
     */
    public constructor(b: StateReducer?, c: StateNotifier?) {
        this.kind = 1
        val fetcher = RemoteFetcher(Objects.requireNonNull(ServiceLocator.get().messenger.api()), ServiceLocator.get().dispatcher())
        value = b
        store = c
        extra = fetcher
    }

    /**
     * value holds every available plugin, store the registered ones in final order, and extra the
     * plugins currently inside configure, which is used to detect cycles.
     */
    public constructor(list: ArrayList<MarkdownPlugin>) {
        this.kind = 6
        value = list
        store = ArrayList<MarkdownPlugin>(list.size)
        extra = HashSet<MarkdownPlugin>(3)
    }

    /**
     * value starts with an empty thread map, and store is a private lock object that
     * storeForCurrentThread synchronizes on.
     */
    public constructor() {
        this.kind = 11
        value = AtomicReference(ThreadMapDefaults.empty)
        store = Any()
    }

    public constructor(app: AppHandle?, messaging: FirebaseMessaging?, installations: InstallationsHandle?) {
        this.kind = 12
        value = installations
        store = app
        extra = messaging
    }

    /**
     * The queue starts empty; createQueue fills it from the preferences.
     */
    public constructor(sharedPreferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        this.kind = 10
        store = ArrayDeque<String>()
        value = sharedPreferences
        extra = executor
    }

    public constructor(target: InvocationTarget, lists: Array<List<*>>?, method: Method?) {
        this.kind = 15
        value = target
        store = lists
        extra = method
    }

    public constructor(session: CameraSessionState?, callbacks: ArrayList<CameraCaptureCallback>?, cameraInfo: CameraInfo?) {
        this.kind = 4
        extra = session
        value = callbacks
        store = cameraInfo
    }

    public constructor(cache: ListCache?, key: String?, entry: ListEntry?) {
        this.kind = 7
        store = cache
        value = key
        extra = entry
    }

    public constructor(first: String?, second: String, third: String?) {
        this.kind = 14
        value = first
        store = second
        extra = third
    }

    public constructor(kind: Byte) {
        this.kind = kind
    }

    /**
     * ref.current is captured now, so hasPendingParent can tell later whether the ref has moved on
     * since construction.
     */
    public constructor(ref: MutableRef, parent: PluginHost?) {
        this.kind = 13
        value = ref
        store = parent
        extra = ref.current
    }

    /**
     * The sample time is the last unadjusted timestamp plus the offset, or the adjuster's first
     * sample timestamp if none has been seen; for example, last 1000 plus offset 500 gives 1500.
     * Both reads lock the adjuster. If either time is unset, the sample is dropped. When the
     * offset differs from the format's subsample offset, a rebuilt format is stored and sent to
     * the output before the bytes, so the output never writes a sample under a stale offset. All
     * remaining bytes become one sample.
     */
    final override fun writeSample(d4a1: SampleBuffer) {
        val adjuster = store as TimestampSource
        val l = synchronized(adjuster) {
            val last = adjuster.lastUnadjustedTimestampUs
            if (last != -9223372036854775807L) last + adjuster.timestampOffsetUs else adjuster.firstSampleTimestampUs()
        }
        val l2 = synchronized(adjuster) {
            adjuster.timestampOffsetUs
        }
        // -9223372036854775807 marks an unset time
        if (l != -9223372036854775807L && l2 != -9223372036854775807L) {
            val format = value as TrackFormat
            if (l2 != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.subsampleOffsetUs = l2
                val updated = TrackFormat(builder)
                value = updated
                (extra as SampleOutput).setFormat(updated)
            }
            val size = d4a1.bytesLeft()
            (extra as SampleOutput).appendFrom(size, d4a1)
            (extra as SampleOutput).writeSampleMetadata(l, 1, size, 0, null)
        }
    }

    /**
     * Appends the number as text, with str as its label.
     */
    public fun enqueueWithCode(i: Int, str: String?) {
        enqueue(i.toString(), str)
    }

    /**
     * A new track id is generated before it is read, and the current format is pushed to the fresh
     * output at once. Both store and extra must be set here before writeSample can run.
     */
    final override fun attach(c: TimestampSource, ep: TrackSink, k7e: TrackIdSource) {
        store = c
        k7e.generateNewId()
        k7e.checkInitialized()
        val output = ep.track(k7e.trackId, 5)
        extra = output
        output.setFormat(value as TrackFormat)
    }

    /**
     * Appends "true" or "false", with str as its label.
     */
    public fun enqueueBoolean(str: String?, b: Boolean) {
        enqueue(b.toString(), str)
    }

    /**
     * The new node is linked after the current tail before extra moves to it. Reversing the two
     * steps would detach the node from the chain. This only works on the chain-building kinds,
     * where extra holds a node.
     */
    public fun enqueue(obj: Any?, str2: String?) {
        val lbVar = WalletCallbackWrapper(29.toByte(), false)
        (extra as WalletCallbackWrapper).next = lbVar
        extra = lbVar
        lbVar.payload = obj
        lbVar.label = str2
    }

    /**
     * Plugins already registered are ignored. A plugin is marked in-progress while its configure
     * runs, so configure can register its own dependencies first through withPlugin. For example,
     * if A's configure asks for B, the list ends as [B, A]. Core plugins always go to the front;
     * others are appended.
     */
    public fun register(obj: MarkdownPlugin) {
        val c = extra as HashSet<MarkdownPlugin>
        val d = store as ArrayList<MarkdownPlugin>
        if (!d.contains(obj)) {
            if (!c.contains(obj)) {
                c.add(obj)
                obj.configure(this)
                c.remove(obj)
                if (!d.contains(obj)) {
                    if (CoreMarkdownPlugin::class.java.isAssignableFrom(obj.javaClass)) {
                        d.add(0, obj)
                        return
                    }
                    d.add(obj)
                    return
                }
            } else {
                // Reaching this branch means obj is already being configured further up the call
                // stack, so the dependency chain loops back on itself.
                CycleErrors.raise(c, "Cyclic dependency chain found: ")
            }
        }
    }

    /**
     * Kinds 5 and 8 build a new object from their three providers on every call. Every other kind
     * returns the value stored for the calling thread, or null if that thread has none. That read
     * takes no lock and goes through the atomic reference.
     */
    final override fun get(): Any? {
        when (kind.toInt()) {
            5 -> {
                val callback = (value as InstanceProvider).get() as BleCallback
                val gatt = (store as GattHolder).get() as BluetoothGatt
                val timeout = (extra as TimeoutProvider).get() as OperationTimeout
                return GattOperation(gatt, callback, BleDefaults.instance, timeout)
            }

            8 -> {
                val context = (value as ContextHolder).context as Context
                val config = (store as Provider<*>).get() as ClientConfig
                val service = (extra as ApiServiceProvider).get() as ApiService
                return CompositeService(24.toByte(), context, config, service, false)
            }

            else -> {
                // The main thread keeps its value in a dedicated slot, other threads in the shared map
                val threadId = CursorStringReader.currentThreadId()
                if (threadId == MainThread.id) {
                    return extra
                }
                val map = (value as AtomicReference<*>).get() as ThreadValueMap
                val index = map.indexOf(threadId)
                return if (index >= 0) map.values[index] else null
            }
        }
    }

    /**
     * A hand-written suspend state machine. Label 0 fetches, label 1 resumes after the fetch,
     * label 2 resumes after the reducer, and label 3 resumes after publishing. After the fetch, it
     * stops if the screen already holds a non-success open result. An error, empty or skipped
     * outcome is recorded and returns without reducing or publishing. A success records the
     * outcome and its response, runs the reducer, then publishes.
     */
    public fun collectState(state: StateFlowHolder, event: MessengerEvent?, continuation: Continuation<*>): Any? {
        var host = this
        // A frame whose label has the sign bit set is being resumed, so the bit is cleared and its
        // saved fields are reused. Otherwise a new frame wraps the caller's continuation.
        val frame = if (continuation is CollectStateContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            CollectStateContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val currentState: StateFlowHolder
        var currentEvent: MessengerEvent? = null
        // Resuming after the reducer goes straight to publishing
        var loaded = true
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val fetcher = extra as RemoteFetcher
                // State and event are saved into the frame before the possible suspension, so
                // label 1 can restore them.
                frame.host = this
                currentState = state
                frame.state = state
                currentEvent = event
                frame.event = event
                frame.label = 1
                result = fetcher.fetch(frame)
                if (result === suspended) {
                    return suspended
                }
            }

            1 -> {
                currentEvent = frame.event
                currentState = frame.state
                host = frame.host
                ResultChecks.throwOnFailure(result)
            }

            2 -> {
                currentState = frame.state
                host = frame.host
                ResultChecks.throwOnFailure(result)
                loaded = false
            }

            3 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }

            else -> {
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (loaded) {
            val outcome = result as OpenResult
            if ((currentState.value as MessengerScreenState).openResult != null &&
                (currentState.value as MessengerScreenState).openResult !is OpenSuccess
            ) {
                return Unit
            }
            if (outcome !is OpenSuccess) {
                if (outcome !is OpenErrorResult && outcome !is OpenEmptyResult && outcome !is OpenSkippedResult) {
                    Assertions.noWhenBranch()
                    return null
                }
                // Compare-and-set retry loop: if another writer changed the state between the read
                // and the swap, the copy is rebuilt from the newer value.
                var current: Any?
                do {
                    current = currentState.value
                } while (!currentState.compareAndSet(
                        current,
                        MessengerScreenState.copyOf(current as MessengerScreenState, null, null, null, null, null, null, outcome, null, null, null, null, null, 0, 0,
                            null, null, false, null, null, null, 8380287)
                    )
                )
                return Unit
            }
            var expected: Any?
            var updated: MessengerScreenState
            do {
                val current = currentState.value
                expected = current
                updated = MessengerScreenState.copyOf(current as MessengerScreenState, null, null, null, null, null, null, outcome, null, null, null, null,
                    outcome.response as OpenMessengerResponse, 0, 0, null, null, false, null, null, null, 8380287)
            } while (!currentState.compareAndSet(expected, updated))
            // host and state are saved before the reducer runs, because resuming at label 2 reads
            // them back.
            val reducer = host.value as StateReducer
            frame.host = host
            frame.state = currentState
            frame.event = null
            frame.label = 2
            if (reducer.reduce(currentState, currentEvent, frame) === suspended) {
                return suspended
            }
        }
        val notifier = host.store as StateNotifier
        // The frame's references are cleared before publishing, since resuming at label 3 only
        // checks the result.
        frame.host = null
        frame.state = null
        frame.label = 3
        if (notifier.publish(currentState, frame) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Returns true if this ref's current value changed since construction. Otherwise it asks the
     * parent, and returns false at an unchanged root with no parent.
     */
    public fun hasPendingParent(): Boolean {
        if ((value as MutableRef).current === extra) {
            val lheVar = store as PluginHost?
            if (lheVar == null || !lheVar.hasPendingParent()) {
                return false
            }
        }
        return true
    }

    /**
     * Checks run in order: a null token or installation id is rejected first, then a null project
     * id. It sends a bodyless POST carrying the API key and installation auth headers. A 2xx
     * response returns normally. 403 and 404 throw with the server's message. Other codes below
     * 500 throw with the status, for example "failed with status: 429". Codes of 500 or more go to
     * the internal-server-error path.
     */
    @Throws(IOException::class)
    public fun sendTopicRequest(
        topic: String?,
        authToken: String?,
        installationId: String?,
        operation: String?
    ) {
        val app = store as AppHandle
        if (authToken != null && installationId != null) {
            app.checkNotDeleted()
            val options = app.options
            val projectId = options.projectId
            app.checkNotDeleted()
            val apiKey = options.apiKey
            if (projectId != null) {
                val uRL = URL(TextConcat.appendAndBuild(TextBuilders.of("https://fcmregistrations.googleapis.com/v1/projects/", projectId,
                    "/registrations/", installationId, "/topicSubscriptions/"), topic, ":", operation))
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", TextBuilders.of("Topic ", operation, " for: ", topic, " with url: ").append(uRL).toString())
                }
                val httpURLConnection = uRL.openConnection() as HttpURLConnection
                httpURLConnection.setRequestMethod("POST")
                httpURLConnection.setRequestProperty("x-goog-api-key", apiKey)
                httpURLConnection.setRequestProperty("x-goog-firebase-installations-auth", authToken)
                httpURLConnection.setDoOutput(false)
                // A connection failure is rethrown as SERVICE_NOT_AVAILABLE. The connection is
                // disconnected as soon as the code has been read.
                val responseCode = try {
                    httpURLConnection.getResponseCode()
                } catch (e: IOException) {
                    throw IOException("SERVICE_NOT_AVAILABLE", e)
                } finally {
                    httpURLConnection.disconnect()
                }
                if (responseCode >= 200 && responseCode < 300) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", TextJoin.join("Topic ", operation, " for: ", topic, " succeeded."))
                    }
                    return
                }
                if (responseCode != 404 && responseCode != 403) {
                    if (responseCode < 500) {
                        throw IOException("Topic " + operation + " failed with status: " + responseCode)
                    }
                    IoErrors.raise("INTERNAL_SERVER_ERROR")
                    return
                }
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging",
                        TextConcat.builderOf("Topic ", operation, " failed: ").append(httpURLConnection.getResponseMessage()).toString())
                }
                throw IOException(TextConcat.builderOf("Topic ", operation, " failed: ").append(httpURLConnection.getResponseMessage())
                    .toString())
            }
            IoErrors.raise("Project ID or API Key is missing")
            return
        }
        IoErrors.raise("FIS auth token or FIS ID is empty")
    }

    /**
     * The new layout is stored before posting, and nothing is sent when it equals the current one.
     * This keeps repeated identical layouts from causing state updates.
     */
    public fun updateHostLayout(stateWrapper: StateWrapper, c: HostLayout) {
        if (!(store as HostLayout).equals(c)) {
            store = c
            val createMap = Arguments.createMap()
            createMap.putDouble("hostWidth", c.width.toDouble())
            createMap.putDouble("hostHeight", c.height.toDouble())
            createMap.putDouble("offsetX", c.offsetX.toDouble())
            createMap.putDouble("offsetY", c.offsetY.toDouble())
            stateWrapper.updateState(createMap)
        }
    }

    /**
     * The registered plugins are searched first. If none matches, the first assignable plugin
     * among all available ones is registered on demand, along with its dependencies. If there is
     * no match at all, an error is raised before the action runs.
     */
    public fun withPlugin(c: Class<*>, hb: PluginAction) {
        val d = value as ArrayList<MarkdownPlugin>
        val it = (store as ArrayList<MarkdownPlugin>).iterator()
        var found: MarkdownPlugin? = null
        while (it.hasNext()) {
            val next = it.next()
            if (c.isAssignableFrom(next.javaClass)) {
                found = next
                break
            }
        }
        if (found == null) {
            var match: MarkdownPlugin? = null
            for (next2 in d) {
                if (c.isAssignableFrom(next2.javaClass)) {
                    match = next2
                    break
                }
            }
            if (match == null) {
                PluginErrors.raise("Requested plugin is not added: ", c.getName(), ", plugins: ", d)
                return
            }
            register(match)
            found = match
        }
        hb.apply(found)
    }

    /**
     * The main thread writes extra with no lock. Other threads lock store, then either overwrite
     * their existing entry in place or publish a new map containing the entry through the atomic
     * reference.
     */
    public fun storeForCurrentThread(obj: Any?) {
        val threadId = CursorStringReader.currentThreadId()
        if (threadId == MainThread.id) {
            extra = obj
            return
        }
        synchronized(store!!) {
            val map = (value as AtomicReference<ThreadValueMap>).get()
            val index = map.indexOf(threadId)
            if (index < 0) {
                (value as AtomicReference<ThreadValueMap>).set(map.withEntry(threadId, obj))
            } else {
                map.values[index] = obj
            }
        }
    }

    /**
     * The entry is removed from the cached list, and the list is written back only if it still has
     * items.
     */
    public fun removeFromList() {
        val n09Var = store as ListCache
        val str = value as String
        val list = n09Var.lookup(str) as MutableList<Any?>?
        if (list != null) {
            list.remove(extra as ListEntry)
            if (!list.isEmpty()) {
                n09Var.put(str, list)
            }
        }
    }

    /**
     * Clears the pending marker, then detaches every capture callback from the camera and empties
     * the list, so no callback stays registered after a failed session.
     */
    final override fun onFailure(th: Throwable) {
        (extra as CameraSessionState).pending = null
        val list2 = value as ArrayList<CameraCaptureCallback>
        if (!list2.isEmpty()) {
            for (cameraCaptureCallback in list2) {
                (store as CameraInfoInternal).removeSessionCaptureCallback(cameraCaptureCallback)
            }
            list2.clear()
        }
    }

    /**
     * On success only the pending marker is cleared, and the callbacks stay registered.
     */
    final override fun onSuccess(r: Any?) {
        (extra as CameraSessionState).pending = null
    }

    /**
     * The target counts as absent if it has no name, is null, or either view is detached. Absent
     * resets the reported layout to EMPTY. Otherwise size and offset relative to the host are sent
     * in density-independent units. For example, at density 2.0 with a target 200 px wide at x 300
     * and the host at x 100, width is 100 and offsetX is 100. Nothing happens without a state
     * wrapper.
     */
    public fun updateLayout(str3: String?, c: PortalTargetView?) {
        val fha2: View = value as PortalHostView
        val stateWrapper = extra as StateWrapper?
        var target = c
        if (str3 == null || target == null || !fha2.isAttachedToWindow() || !target.isAttachedToWindow()) {
            target = null
        }
        if (stateWrapper != null) {
            if (target == null) {
                val current = extra as StateWrapper?
                if (current != null) {
                    updateHostLayout(current, HostLayout.EMPTY)
                    return
                }
            } else {
                val iArr = IntArray(2)
                fha2.getLocationOnScreen(iArr)
                val iArr2 = IntArray(2)
                target.getLocationOnScreen(iArr2)
                updateHostLayout(
                    stateWrapper,
                    HostLayout(
                        target.width / Resources.getSystem().getDisplayMetrics().density,
                        target.height / Resources.getSystem().getDisplayMetrics().density,
                        (iArr2[0] - iArr[0]) / Resources.getSystem().getDisplayMetrics().density,
                        (iArr2[1] - iArr[1]) / Resources.getSystem().getDisplayMetrics().density
                    )
                )
            }
        }
    }

    /**
     * Walking starts at the head in store, so the head's own payload is never printed, and the
     * loop ends when a node has no next.
     */
    final override fun toString(): String {
        when (this.kind.toInt()) {
            0 -> {
                // Renders "name{key=value, ...}" from the linked holder chain
                val stringBuilder = StringBuilder(32)
                stringBuilder.append(value as String?)
                stringBuilder.append('{')
                var lbVar = store as WalletCallbackWrapper
                var separator = ""
                while (true) {
                    val next = lbVar.next as WalletCallbackWrapper? ?: return stringBuilder.append('}').toString()
                    lbVar = next
                    val obj = lbVar.payload
                    stringBuilder.append(separator)
                    val str = lbVar.label as String?
                    if (str != null) {
                        stringBuilder.append(str)
                        stringBuilder.append('=')
                    }
                    // An array is wrapped in a one-element array and passed to deepToString, then
                    // the outer brackets are cut. This way nested contents print; for example, an
                    // int array 1, 2 becomes "[1, 2]".
                    if (obj != null && obj.javaClass.isArray()) {
                        val deepToString = Arrays.deepToString(arrayOf<Any?>(obj))
                        stringBuilder.append(deepToString, 1, deepToString.length - 1)
                    } else {
                        stringBuilder.append(obj)
                    }
                    separator = ", "
                }
            }

            else -> return super.toString()
        }
    }

    public companion object {
        @JvmStatic
        @Throws(IOException::class)
        public fun awaitTask(task: PendingTask): Any? {
            try {
                return TaskAwaiter.await(task, 30L, TimeUnit.SECONDS)
            } catch (e: ExecutionException) {
                val cause = e.cause
                if (cause is IOException) {
                    throw cause
                }
                if (cause is RuntimeException) {
                    throw cause
                }
                throw IOException(e)
            } catch (e: InterruptedException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e)
            } catch (e: TimeoutException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e)
            }
        }

        @JvmStatic
        public fun createQueue(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?): PluginHost {
            val host = PluginHost(preferences, executor)
            val queue = host.store as ArrayDeque<String>
            synchronized(queue) {
                queue.clear()
                val string = (host.value as SharedPreferences).getString("topic_operation_queue", "")
                if (TextUtils.isEmpty(string) || !string!!.contains(",")) {
                    return host
                }
                val parts = string.split(",")
                if (parts.isEmpty()) {
                    Log.e("FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided")
                }
                for (s in parts) {
                    if (!TextUtils.isEmpty(s)) {
                        queue.add(s)
                    }
                }
            }
            return host
        }
    }
}
