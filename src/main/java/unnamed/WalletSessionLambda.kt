/*
 * Builds suspend lambdas that callers launch as coroutines: two priority mutation runners, a
 * wallet session starter, camera capture resubmission and a flow of the animator duration scale.
 * The mutation runners share one rule: the new mutator is installed in currentMutator and any
 * older one's job is cancelled before the mutex is taken, so the slot always names the newest
 * claimant. startSessionTask installs its result callback and launches the association activity,
 * then blocks on the association and settles the promise exactly once, either resolved or rejected
 * after cleanup. The two camera tasks add to and drain the same control.e queue, each inside
 * control.c.withLock.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.camera.core.Logger
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.solanamobile.mobilewalletadapter.reactnative.SolanaMobileWalletAdapterModule
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// Replaces the current mutator unless it has a higher priority, then runs the block under the mutex.
fun <R> mutateTask(
    priority: MutationPriority,
    mutex: PriorityMutex,
    block: suspend () -> R
): suspend CoroutineScope.() -> R = {
    val mutator = PriorityMutator(priority, coroutineContext[Job]!!)
    while (true) {
        // Each pass re-reads the slot, so a lost race sees whichever mutator won.
        val oldMutator = mutex.currentMutator.get()
        // Only a strictly higher current priority rejects the caller; with equal priorities the
        // newcomer replaces the old mutator.
        if (oldMutator != null && mutator.priority < oldMutator.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // This fails if another coroutine changed the slot since the read, and the loop then
        // retries.
        if (mutex.currentMutator.compareAndSet(oldMutator, mutator)) {
            if (oldMutator != null) {
                // The old job is cancelled only after the slot is taken, so its own finally cannot
                // clear the new mutator.
                oldMutator.job.cancel()
            }
            break
        }
    }
    mutex.mutex.withLock {
        // The slot is cleared even when the block throws or is cancelled.
        try {
            block()
        } finally {
            // If a newer mutator has already replaced this one, the compare fails and the newer
            // one stays installed.
            mutex.currentMutator.compareAndSet(mutator, null)
        }
    }
}

// Same as mutateTask, with the replacement of the current mutator done by the mutex itself.
fun <R> internalMutateTask(
    priority: MutationPriority,
    mutex: InternalPriorityMutex,
    block: suspend () -> R
): suspend CoroutineScope.() -> R = {
    val mutator = InternalPriorityMutator(priority, coroutineContext[Job]!!)
    mutex.tryMutateOrCancel(mutator)
    mutex.mutex.withLock {
        // As in mutateTask, the slot is released on every exit from the block.
        try {
            block()
        } finally {
            // This clears the slot only while it still holds this mutator.
            mutex.currentMutator.compareAndSet(mutator, null)
        }
    }
}

fun startSessionTask(
    module: SolanaMobileWalletAdapterModule,
    config: ReadableMap?,
    promise: Promise
): suspend CoroutineScope.() -> Unit = {
    // The mutex is not released by this task.
    module.mutex.lock()
    Log.d("SolanaMobileWalletAdapterModule", "startSession with config $config")

    val credential = Ref.ObjectRef<Any?>()
    val connectionIdentity = WalletRegistryProvider.provide(module.reactApplicationContext)
    val onFinished = RegistryAction(connectionIdentity, 10)

    try {
        // A missing config or baseUri leaves this null when it is passed to createIntent.
        val baseUri = config?.getString("baseUri")?.let(Uri::parse)
        val localAssociationState = LocalAssociationState()

        val associationIntent: Intent = LocalAssociationIntentFactory.createIntent(
            baseUri,
            localAssociationState.port,
            localAssociationState.config
        )
        // Suspends until MainThreadTask has run on the main dispatcher, before any callback is set
        // or activity launched.
        withContext(Dispatchers.Main, MainThreadTask(credential, connectionIdentity, module, null, 21))
        // This is set before startActivityForResult, so a result that arrives after launch finds
        // the callback in place.
        module.associationResultCallback =
            CompletionCallback(promise, localAssociationState, onFinished, credential, 15)
        // With no current activity this throws a NullPointerException, which falls to the
        // Throwable branch below.
        module.reactApplicationContext.currentActivity?.startActivityForResult(associationIntent, 0)
            ?: throw NullPointerException("Could not find a current activity from which to launch a local association")

        // This blocks for at most 10000 ms, i.e. 10 seconds; running out raises TimeoutException
        // and a failed start raises ExecutionException.
        val session = localAssociationState.start().get(10000L, TimeUnit.MILLISECONDS)
        module.sessionState =
            WalletSessionState(Objects.requireNonNull(session), localAssociationState)
        val result = WritableNativeMap()
        // Exhaustive over ProtocolVersion: LEGACY gives "legacy" and V1 gives "v1".
        result.putString("protocol_version", when (localAssociationState.config.sessionProperties().protocolVersion) {
            ProtocolVersion.LEGACY -> "legacy"
            ProtocolVersion.V1 -> "v1"
        })
        promise.resolve(result)
    } catch (e: ActivityNotFoundException) {
        Log.e("SolanaMobileWalletAdapterModule", "Found no installed wallet that supports the mobile wallet protocol", e)
        // Every failure branch repeats this order: onFinished, cleanup, then reject;
        // credential.element may still be null if nothing filled it.
        onFinished.invoke(credential.element)
        module.cleanup()
        promise.reject("ERROR_WALLET_NOT_FOUND", e)
    } catch (e: TimeoutException) {
        Log.e("SolanaMobileWalletAdapterModule", "Timed out waiting for local association to be ready", e)
        onFinished.invoke(credential.element)
        module.cleanup()
        // The message string itself is passed as the rejection code.
        promise.reject("Timed out waiting for local association to be ready", e)
    } catch (e: InterruptedException) {
        Log.w("SolanaMobileWalletAdapterModule", "Interrupted while waiting for local association to be ready", e)
        onFinished.invoke(credential.element)
        module.cleanup()
        promise.reject(e)
    } catch (e: ExecutionException) {
        // The wrapped cause, not the wrapper, is logged.
        Log.e("SolanaMobileWalletAdapterModule", "Failed establishing local association with wallet", e.cause)
        onFinished.invoke(credential.element)
        module.cleanup()
        promise.reject(e)
    } catch (e: Throwable) {
        Log.e("SolanaMobileWalletAdapterModule", "Failed to start session", e)
        onFinished.invoke(credential.element)
        module.cleanup()
        promise.reject(e)
    }
}

// Submits the request to the current camera if it differs from the given one, otherwise queues it for a later camera.
fun retrySubmitTask(
    control: StillCaptureRequestControl,
    camera: UseCaseCamera,
    request: PendingCaptureRequest
): suspend CoroutineScope.() -> Unit = {
    var needsEnqueue = true
    val currentCamera = control.d
    if (currentCamera != null && camera != currentCamera) {
        // Runs only when a camera is present and differs from the one passed in; a null or
        // identical camera falls through to the queue.
        val deferred = control.a(request, currentCamera)
        deferred.invokeOnCompletion(CompletionCallback(control, deferred, request, currentCamera, 16))
        needsEnqueue = false
    }
    if (needsEnqueue) {
        // The append runs under the same lock that resubmitPendingTask holds while draining, so
        // the two never interleave.
        control.c.withLock {
            control.e.add(request)
        }
        // Logging happens only when CameraX debug logging is enabled for the "CXCP" tag.
        if (Logger.isDebugEnabled("CXCP")) {
            Log.d(
                "CXCP",
                "StillCaptureRequestControl: failed to submit $request, will be retried with a future UseCaseCamera"
            )
        }
    }
}

// Drains the queued requests into the current camera.
fun resubmitPendingTask(
    control: StillCaptureRequestControl
): suspend CoroutineScope.() -> Unit = {
    val camera = control.d
    if (camera != null && camera.b()) {
        // The queue is drained only while control.d is non-null and its b() returns true;
        // otherwise requests stay queued.
        control.c.withLock {
            while (!control.e.isEmpty()) {
                // A null poll result is skipped, and the loop exits once the queue reports empty.
                val request = control.e.poll()
                if (request != null) {
                    val deferred = control.a(request, camera)
                    deferred.invokeOnCompletion(CompletionCallback(control, deferred, request, camera, 16))
                }
            }
        }
    }
}

// Emits the animator duration scale each time the observer signals a change.
fun animationScaleUpdates(
    contentResolver: ContentResolver,
    uri: Uri,
    observer: ContentObserver,
    changes: Channel<*>,
    context: Context
): suspend FlowCollector<Float>.() -> Unit = {
    contentResolver.registerContentObserver(uri, false, observer)
    try {
        // Each received element only triggers a fresh read and its value is ignored; the loop ends
        // when the channel closes.
        for (change in changes) {
            // If the setting is absent, 1.0f is emitted.
            val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
            emit(scale)
        }
    } finally {
        // The observer is removed on every exit, including cancellation of the collector.
        contentResolver.unregisterContentObserver(observer)
    }
}
