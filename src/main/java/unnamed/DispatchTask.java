/*
 * Wraps one deferred action as a Runnable, so many unrelated callbacks can be posted to executors
 * through a single class. The kind byte picks the action, and the two operands first and second
 * are cast to the types that action needs. Kinds 0 through 28 each have a case, and any other
 * value takes the default. Actions include notifying or removing observers, routing codec errors
 * and format changes, applying batched playback updates, sending cart and keyboard events, and
 * settling queued heap work. One action posts another: kind 5 builds a kind 6 task and hands it to
 * the encoder's callback executor.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.LegacySessionConfig;
import androidx.camera.core.Logger;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SessionConfig;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.margelo.nitro.cover.HybridCover;
import com.solanamobile.mobilewalletadapterwalletlib.reactnative.SolanaMobileWalletAdapterWalletLibModule;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Must match the operands: each case casts first and second without checking, so a mismatched
     * pair fails with ClassCastException when run.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchTask(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ErrorCallback errorCallback = (ErrorCallback) this.first;
                Dispatcher dispatcher = (Dispatcher) this.second;
                errorCallback.dispatchers.remove(dispatcher);
                return;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) this.first;
                ObservedData data = (ObservedData) this.second;
                ((Observable.Observer) entry.getKey()).onNewData(data);
                return;
            }
            case 2:
                ((ObserverRegistry) this.first).observers.remove((Observable.Observer) this.second);
                return;
            case 3:
                ((Observable.Observer) this.first).onNewData((ObservedData) this.second);
                return;
            case 4: {
                CodecCallback codecCallback = (CodecCallback) this.first;
                Throwable codecException = (MediaCodec.CodecException) this.second;
                ErrorCallback encoder = codecCallback.owner;
                // States with ordinal 0, 7 or 8 drop the error silently, and ordinals 1 to 6 pass
                // it to handleError with code 1. Any other ordinal is reported as unexpected.
                switch (EnumOrdinals.ordinalOf(encoder.state)) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        encoder.handleError(1, codecException.getMessage(), codecException);
                        break;
                    default:
                        StateErrors.unexpected("Unknown state: ".concat(EnumNames.nameOf(encoder.state)));
                        break;
                }
                return;
            }
            case 5: {
                CodecCallback codecCallback = (CodecCallback) this.first;
                MediaFormat format = (MediaFormat) this.second;
                boolean codecReset = codecCallback.codecReset;
                ErrorCallback encoder = codecCallback.owner;
                // A format change that arrives after the codec was reset is only logged and never
                // forwarded.
                if (codecReset) {
                    Logger.w(encoder.tag, "Receives onOutputFormatChanged after codec is reset.");
                } else {
                    switch (EnumOrdinals.ordinalOf(encoder.state)) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            FormatListener listener;
                            Executor executor;
                            // read the callback and its executor together under the encoder's lock
                            synchronized (codecCallback.owner.lock) {
                                ErrorCallback current = codecCallback.owner;
                                listener = current.callback;
                                executor = current.callbackExecutor;
                            }
                            try {
                                // The listener is reached on its own executor through a kind 6
                                // task. If that executor rejects the task, the change is logged
                                // and dropped.
                                executor.execute(new DispatchTask(listener, format, (byte) 6));
                                break;
                            } catch (RejectedExecutionException e) {
                                Logger.e(codecCallback.owner.tag, "Unable to post to the supplied executor.", e);
                                break;
                            }
                        }
                        default:
                            StateErrors.unexpected("Unknown state: ".concat(EnumNames.nameOf(codecCallback.owner.state)));
                            break;
                    }
                }
                return;
            }
            case 6: {
                FormatListener listener = (FormatListener) this.first;
                MediaFormat format = (MediaFormat) this.second;
                // Runs on the listener's executor, as posted by kind 5.
                listener.deliver(new com.ixrevan.sns.internal.core.domain.f(format, (byte) 29));
                return;
            }
            case 7:
                ((FormatListener) this.first).handleEvent((CodecEvent) this.second);
                return;
            case 8: {
                UpdateState updateState = (UpdateState) this.first;
                Exception exception = (Exception) this.second;
                updateState.errors.add(exception);
                // After the error is recorded, both launch steps are removed, so proceed continues
                // with neither a new nor a cached update launch.
                updateState.remainingSteps.removeAll((Collection) ArrayHelper.toCollection(new RecoveryStep[]{RecoveryStep.LAUNCH_NEW_UPDATE, RecoveryStep.LAUNCH_CACHED_UPDATE}));
                updateState.proceed();
                return;
            }
            case 9: {
                PlayerController player = (PlayerController) this.first;
                PlaybackInfoChange update = (PlaybackInfoChange) this.second;
                boolean positionDiscontinuity = true;
                // Updates are applied only when the pending acknowledgement count reaches zero.
                // For example, with 3 pending and an update carrying 2, 1 remains and nothing is
                // applied. A later update carrying 1 brings the count to 0 and is applied.
                int remainingAcks = player.pendingAcks -= update.acks;
                // A discontinuity from an earlier, unapplied update is kept in the player's
                // fields, so the update that finally reaches zero still reports it.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.hasPendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    MediaTimeline newTimeline = update.state.timeline;
                    int windowIndex = -1;
                    // Going from a non-empty to an empty timeline clears the masked window index
                    // and position.
                    if (!player.state.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((CompositeTimeline) newTimeline).timelines);
                        // The new timeline is cast to CompositeTimeline and its children go to the
                        // source holders by index, which requires both lists to be the same
                        // length.
                        StateChecks.check(timelines.size() == player.sourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((SourceHolder) player.sourceHolders.get(index)).timeline = (MediaTimeline) timelines.get(index);
                        }
                    }
                    // -9223372036854775807 marks an unset position
                    long positionUs = -9223372036854775807L;
                    if (player.hasPendingDiscontinuity) {
                        boolean bothEmpty = update.state.timeline.isEmpty() && player.state.timeline.isEmpty();
                        boolean samePeriod = update.state.periodKey.equals(player.state.periodKey);
                        boolean samePosition = update.state.requestedPositionUs == player.state.discontinuityStartPositionUs;
                        // No discontinuity is reported when both timelines are empty, or when the
                        // period is the same and the requested position equals the recorded
                        // discontinuity start.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            windowIndex = player.currentWindowIndex();
                            // For content periods the position is moved into window time:
                            // requested 5000 plus positionInWindowUs 2000 gives 7000. Ads and
                            // empty timelines use the requested position unchanged.
                            if (!newTimeline.isEmpty() && !update.state.periodKey.isAd()) {
                                PlayerState newState = update.state;
                                MediaPeriodKey periodKey = newState.periodKey;
                                long requestedPositionUs = newState.requestedPositionUs;
                                Object periodUid = periodKey.periodUid;
                                PeriodInfo period = player.period;
                                // player.period is reused as the output object for getPeriod and
                                // read right after.
                                newTimeline.getPeriod(periodUid, period);
                                positionUs = requestedPositionUs + period.positionInWindowUs;
                            } else {
                                positionUs = update.state.requestedPositionUs;
                            }
                        }
                    } else {
                        // Without a pending discontinuity, the window index and position stay at
                        // their unset values.
                        windowIndex = -1;
                        positionUs = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    // Cleared before updateState so the next batch starts with no pending
                    // discontinuity. The reason field is left as it is until another discontinuity
                    // overwrites it.
                    player.hasPendingDiscontinuity = false;
                    player.updateState(update.state, 1, positionDiscontinuity, player.pendingDiscontinuityReason, positionUs, windowIndex, false);
                }
                return;
            }
            case 10: {
                TextWatcherWrapper textWatcherWrapper = (TextWatcherWrapper) this.first;
                EditText editText = (EditText) this.second;
                // A null watcher means none was attached, so nothing is removed.
                if (textWatcherWrapper != null) {
                    editText.removeTextChangedListener(textWatcherWrapper);
                    return;
                }
                return;
            }
            case 11:
                ((Continuation2) this.first).handle((MainDispatcher) this.second, Unit.INSTANCE);
                return;
            case 12:
                HybridCover.a((HybridCover) this.first, (View) this.second);
                return;
            case 13:
                ((ResponseStreamHandler) this.first).releaseBuffer((ByteBuffer) this.second, false);
                return;
            case 14: {
                ReleaseHandler releaseHandler = (ReleaseHandler) this.first;
                StreamRequest streamRequest = (StreamRequest) this.second;
                releaseHandler.released = true;
                streamRequest.start();
                return;
            }
            case 15:
                ImageAnalysis.a((SafeCloseImageReaderProxy) this.first, (SafeCloseImageReaderProxy) this.second);
                return;
            case 16: {
                ResultProducer resultProducer = (ResultProducer) this.first;
                ResultCallback resultCallback = (ResultCallback) this.second;
                try {
                    // An exception from produce or from onResult itself goes to onError, so
                    // onError can follow a result that was partly delivered.
                    resultCallback.onResult(resultProducer.produce());
                    return;
                } catch (Exception e) {
                    resultCallback.onError(e);
                    return;
                }
            }
            case 17:
                ((Function1) this.first).invoke((Drawable) this.second);
                return;
            case 18: {
                CartManager cartManager = (CartManager) this.first;
                ArrayList cartItems = (ArrayList) this.second;
                // Without initialization or a session, the update is dropped and nothing is sent.
                if (!cartManager.isInitialized() && cartManager.session == null) {
                    CartManager.shared.logger.getClass();
                } else {
                    ApiClient client = cartManager.client;
                    JSONObject body = new JSONObject();
                    try {
                        JSONArray items = new JSONArray();
                        // Builds a body with a "user" object and an "items" array holding one JSON
                        // object per cart item.
                        for (CartItem item : (ArrayList<CartItem>) cartItems) {
                            items.put(item.toJson());
                        }
                        JSONObject user = new JSONObject();
                        client.addUserIdentity(user);
                        body.put("user", user);
                        body.put("items", items);
                        client.track(body, "commerce/updateCart");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 19: {
                CartManager cartManager = (CartManager) this.first;
                String value = (String) this.second;
                String accountId = cartManager.accountId;
                String projectId = cartManager.projectId;
                String serverUrl = cartManager.serverUrl;
                String appId = cartManager.options.appId;
                // fall back to the package name when no app id is configured
                cartManager.initialize(accountId, projectId, serverUrl, appId == null ? cartManager.context.getPackageName() : appId, value, cartManager.listener);
                return;
            }
            case 20: {
                JobService jobService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int ignored = JobInfoSchedulerService.a;
                // Passing false tells JobScheduler that the job does not need rescheduling.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 21: {
                ViewState viewState = (ViewState) this.first;
                KeyboardEvent keyboardEvent = (KeyboardEvent) this.second;
                double computeValue = viewState.computeValue(null);
                View view = viewState.view;
                EventDispatcher2 eventDispatcher2 = viewState.eventDispatcher;
                // Height and shown state are refreshed before either branch, so a suppressed event
                // still updates them.
                viewState.keyboardShown = viewState.isKeyboardShown();
                viewState.height = computeValue;
                HashSet<KeyboardEvent> hashSet = viewState.suppressedEvents;
                // A suppressed event is consumed once: it is removed from the set, and duration
                // and animation are cleared without emitting anything.
                if (hashSet.contains(keyboardEvent)) {
                    viewState.duration = 0;
                    viewState.animation = null;
                    hashSet.remove(keyboardEvent);
                } else {
                    viewState.reset();
                    EventEmitter.emitEvent(eventDispatcher2, "KeyboardController::".concat(viewState.keyboardShown ? "keyboardDidShow" : "keyboardDidHide"), viewState.getTargetValue(computeValue));
                    view.getId();
                    // The shown flag becomes a progress of 1.0 or 0.0. The duration is read here
                    // before the next line resets it to 0.
                    EventEmitter.emitKeyboardEvent(eventDispatcher2, new KeyboardEventData(viewState.surfaceId, view.getId(), KeyboardEventData.EVENT_NAME, computeValue, viewState.keyboardShown ? 1.0 : 0.0, viewState.duration, viewState.target));
                    viewState.duration = 0;
                    int[] viewIds = {view.getId()};
                    WritableArray createArray = Arguments.createArray();
                    createArray.pushInt(viewIds[0]);
                    WritableMap createMap = Arguments.createMap();
                    // The ended event carries the view's id in a one-element tags array.
                    createMap.putArray("tags", createArray);
                    EventEmitter.emitEvent(eventDispatcher2, "onUserDrivenAnimationEnded", createMap);
                    return;
                }
                return;
            }
            case 22: {
                ResolvedFeatureGroup resolvedFeatureGroup = (ResolvedFeatureGroup) this.first;
                SessionConfig sessionConfig = (LegacySessionConfig) this.second;
                Set features = new HashSet<>();
                // A null feature group reports an empty set to the listener rather than skipping
                // the call.
                if (resolvedFeatureGroup != null) {
                    features.addAll(resolvedFeatureGroup.getFeatures());
                }
                sessionConfig.getFeatureSelectionListener().accept(features);
                return;
            }
            case 23:
                LiveDataObservable.e((LiveDataObservable) this.first, (Observable.Observer) this.second);
                return;
            case 24:
                LiveDataObservable.f((LiveDataObservable) this.first, (Dispatcher) this.second);
                return;
            case 25:
                LiveDataObservable.b((Map.Entry) this.first, (LiveDataObservable.Result) this.second);
                return;
            case 26: {
                MultiTypeHolder holder = (MultiTypeHolder) this.first;
                SignRequest signRequest = (SignRequest) this.second;
                ScenarioCallbacks callbacks = ((WalletScenario) holder.scenario).callbacks;
                WalletRequest request = new SignWalletRequest(signRequest);
                SolanaMobileWalletAdapterWalletLibModule module = (SolanaMobileWalletAdapterWalletLibModule) callbacks.module;
                // The request is stored under its id before it is sent, so it is already
                // registered when it goes out.
                module.pendingRequests.put(request.id, request);
                module.sendWalletServiceRequestToReact(request);
                return;
            }
            case 27: {
                AtomicReference atomicReference = (AtomicReference) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                IllegalStateException illegalStateException = new IllegalStateException("JavaScript heap work was cancelled before it could run.");
                // Stores the cancellation error only while the reference is empty. The loop ends
                // once the swap succeeds or another value is present, so an earlier result is
                // never overwritten.
                while (!atomicReference.compareAndSet((Object) null, illegalStateException) && atomicReference.get() == null) {
                }
                // Counting down only after the reference is settled lets a thread waiting on the
                // latch read either the result or the cancellation error.
                countDownLatch.countDown();
                return;
            }
            case 28: {
                HeapWorkScheduler heapWorkScheduler = (HeapWorkScheduler) this.first;
                HeapTask heapTask = (HeapTask) this.second;
                // The value returned by submit is stored in pendingResult for later readers.
                heapWorkScheduler.pendingResult.set(heapWorkScheduler.submit(heapTask, heapWorkScheduler.executor, 0));
                return;
            }
            default:
                ((EventConsumer) this.first).accept((EventPayload) this.second);
                return;
        }
    }
}
