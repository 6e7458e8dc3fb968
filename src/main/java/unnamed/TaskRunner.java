/*
 * Runs one of many deferred actions on a single target object, with the action chosen by a byte
 * tag fixed at construction, so the instance can be handed anywhere a Runnable is accepted. Each
 * branch casts the target to the type it expects, so the tag and the target must be paired
 * correctly at construction or run throws ClassCastException. Most branches forward to one call on
 * the target. The longer ones resize a WebView after an orientation change, move Iterable
 * credentials into a keychain, restart registry subscriptions, release a looper thread and reset
 * network bandwidth statistics.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.google.android.material.button.MaterialButton;
import com.margelo.nitro.nitrofetch.HybridUrlRequestBuilder;
import com.reactnative.skia.PlatformContext;
import com.swmansion.reanimated.css.MainThreadCommandQueue;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.models.OverlayState;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Semaphore;

import kotlin.jvm.functions.Function1;

public final class TaskRunner implements Runnable {

	/**
	 * Selects the branch of run. Any value outside 0 to 28, including a negative byte, falls to
	 * the default branch, which treats the target as a PlatformContext.
	 */
	public final byte $tag;
	/**
	 * Receiver of the action, whose runtime type must match what the branch for the tag casts it
	 * to. Only the branch for tag 9 checks it for null.
	 */
	public final Object target;

	public TaskRunner(Object target, byte tag) {
		$tag = tag;
		this.target = target;
	}

	@Override
	public final void run() {

		switch ($tag) {
			case 0: {
				ResponseStreamHandler streamHandler = (ResponseStreamHandler) target;
				// Draining under the handler's lock keeps it from interleaving with any other code
				// that takes that same lock while touching the buffer.
				synchronized (streamHandler.lock) {
					streamHandler.drainBuffered();
				}
				return;
			}
			case 1:
				HybridUrlRequestBuilder.c((HybridUrlRequestBuilder) this.target);
				return;
			case 2:
				((Function1) this.target).invoke(null);
				return;
			case 3: {
				OrientationHolder orientationHolder = (OrientationHolder) target;
				Logger4.debug("InAppOrientService", "Orientation changed, triggering callback");

				final AppContext context = (AppContext) orientationHolder.owner;
				// The resize script runs only when resizing is enabled and a WebView is attached.
				// An exception from evaluateJavascript is logged and not rethrown.
				if (context.resizeEnabled) {
					final WebView webView = context.webView;
					if (webView != null) {
						// getClass throws NullPointerException if jsRunner is null, and this call
						// sits outside the try, so that failure does propagate.
						context.jsRunner.getClass();
						try {
							webView.evaluateJavascript("window.resize()", null);
							Logger4.debug("InAppWebViewService", "Triggered WebView resize script");
						} catch (Exception e) {
							Logger4.error("InAppWebViewService", "Error running resize script", e);
						}
					}
				}
				return;
			}
			case 4: {
				OverlayHost overlayHostView = (OverlayHost) target;
				OverlayController controller = overlayHostView.controller;
				OverlayStateHolder orchestrator = controller.stateHolder;
				// Both state flows are read when the task runs, so render gets the latest overlay
				// count and state rather than values captured when the task was queued.
				int overlaysSize = ((Set) ((StateFlowHolder) orchestrator.openOverlays.flow).getValue()).size();
				OverlayState overlayState = (OverlayState) ((StateFlowHolder) orchestrator.overlayState.flow).getValue();
				controller.render(overlaysSize, overlayState);
				return;
			}
			case 5: {
				IntercomCarouselActivity activity = (IntercomCarouselActivity) this.target;
				int i5 = IntercomCarouselActivity.B;
				activity.L(activity.i.getCurrentItem());
				return;
			}
			case 6: {
				// Moves the stored Iterable credentials from EncryptedSharedPreferences into the keychain
				KeychainMigrationTask task = (KeychainMigrationTask) this.target;
				Context context2 = (Context) task.context;
				// Any exception while building the master key or opening the prefs is swallowed
				// and leaves encryptedPrefs null, which the next block reports as a
				// KeychainException.
				EncryptedPrefs encryptedPrefs = null;
				try {
					TaggedPayload builder = new TaggedPayload((byte) 12, false);
					context2.getApplicationContext();
					if (Ordinals.of(1) != 0) throw new IllegalArgumentException("Unsupported scheme: AES256_GCM");
					if ((KeyGenParameterSpec)builder.payload != null) throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
					builder.count = 1;
					encryptedPrefs = EncryptedPrefs.create(context2, MasterKeyFactory.build(builder));
				} catch (Exception e) {
					// ignore
				}

				// finish runs before the callback in both outcomes. The callback gets the
				// exception on failure and null on success, and is skipped when it is null.
				if (encryptedPrefs == null) {
					task.finish();
					KeychainException exception = new KeychainException("Failed to load EncryptedSharedPreferences", null);
					Callback2 callback2 = (Callback2) task.callback;
					if (callback2 != null) {
						callback2.invoke(exception);
					}
				} else {
					KeychainStorage keychainStorage = (KeychainStorage) task.keychain;
					// Each value is saved to the keychain before its key is removed through the
					// editor, and the removals take effect only at the single apply below. A
					// missing key is just logged and the next one is tried.
					SharedPreferences.Editor editor = encryptedPrefs.edit();
					String email = encryptedPrefs.getString("iterable-email", null);

					if (email != null) {
						keychainStorage.save("iterable-email", email);
						((EditorWrapper) editor).remove("iterable-email");
						Logger4.debug("IterableKeychainMigrator", "Email migrated: ".concat(email));
					} else {
						Logger4.debug("IterableKeychainMigrator", "No email found to migrate.");
					}

					String userId = encryptedPrefs.getString("iterable-user-id", null);

					if (userId != null) {
						keychainStorage.save("iterable-user-id", userId);
						((EditorWrapper) editor).remove("iterable-user-id");
						Logger4.debug("IterableKeychainMigrator", "User ID migrated: ".concat(userId));
					} else {
						Logger4.warn("IterableKeychainMigrator", "No user ID found to migrate.");
					}

					String authToken = encryptedPrefs.getString("iterable-auth-token", null);

					if (authToken != null) {
						keychainStorage.save("iterable-auth-token", authToken);
						((EditorWrapper) editor).remove("iterable-auth-token");
						Logger4.debug("IterableKeychainMigrator", "Auth token migrated.");
					} else {
						Logger4.debug("IterableKeychainMigrator", "No auth token found to migrate.");
					}

					((EditorWrapper)editor).apply();
					task.finish();
					Callback2 callback2 = (Callback2) task.callback;
					if (callback2 != null) {
						callback2.invoke(null);
					}
				}
				return;
			}
			case 7:
				((ConversationLoader) this.target).refresh();
				return;
			case 8: {
				SubscriptionTask task = (SubscriptionTask)this.target;
				// Nothing happens without a live connection. After disconnecting, each of this
				// task's keys is looked up under the registry lock, and only keys still present
				// get their subscription restarted, so unknown keys are skipped.
				if (task.connection != null) {
					task.disconnect();
					SubscriptionRegistry reg = task.registry;
					// getClass throws NullPointerException here if the task has no registry,
					// before any lock is taken.
					reg.getClass();
					Set<ItemKey> keys = task.keys;
					Object sync = reg.lock;
					synchronized (sync) {
						Iterator<ItemKey> key = keys.iterator();
						while (key.hasNext()) {
							ItemKey itemKeys = key.next();
							if (reg.subscriptions.containsKey(itemKeys)) {
								Subscription subscriptionValue = (Subscription)reg.subscriptions.get(itemKeys);
								reg.restart(subscriptionValue);
							}
						}
					}
				}
				return;
			}
			case 9: {
				ContextElement ce = (ContextElement)this.target;
				if (ce != null) {
					ce.complete(null);
				}
				return;
			}
			case 10: {
				LooperThread looperThread = (LooperThread) this.target;
				// The whole release runs under the thread's monitor, and the nested synchronized
				// blocks reenter it. onReleased fires only when released was false on entry and
				// ready is true, while quitSafely runs on every call.
				synchronized (looperThread) {
					if (!looperThread.released) {
						looperThread.released = true;
						synchronized (looperThread) {
							if (looperThread.ready && looperThread.released) {
								looperThread.onReleased(null);
							}
						}
					}
					synchronized (looperThread) {
						looperThread.released = true;
						looperThread.handlerThread.quitSafely();
					}
				}
				return;
			}
			case 11: {
				SignTransactionsRequest callback = (SignTransactionsRequest)this.target;
				callback.reject(new NotAuthorizedException("Session not authorized for privileged requests"));
				return;
			}
			case 12: {
				ResponseCallback2 callback3 = (ResponseCallback2)this.target;
				callback3.complete(null);
				return;
			}
			case 13: {
				PrivilegedCallback callback4 = (PrivilegedCallback)this.target;
				callback4.reject(new NotAuthorizedException("Session not authorized for privileged requests"));
				return;
			}
			case 14: {
				FlagSetter setter3 = (FlagSetter)this.target;
				setter3.setFlag(false);
				return;
			}
			case 15: {
				ByteArrayInputStream stream1 = (ByteArrayInputStream)this.target;
				StreamUtils.process(stream1);
				return;
			}
			case 16: {
				SemaphoreTask task = (SemaphoreTask)this.target;
				Semaphore sync2 = task.semaphore;
				Receiver receiver = task.receiver;
				if (receiver != null) {
					boolean acquired = false;
					try {
						// A permit is held while reading, so tasks that share this semaphore
						// deliver to their receivers one at a time. An interrupt while waiting
						// skips delivery, and without a receiver the source is never read.
						sync2.acquire();
						acquired = true;
						receiver.accept(task.source.read());
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					} finally {
						if (acquired) {
							sync2.release();
						}
					}
				}
				return;
			}
			case 17:
				((Starter) this.target).start();
				return;
			case 18: {
				MainThreadCommandQueue queue2 = (MainThreadCommandQueue)this.target;
				MainThreadCommandQueue.a(queue2);
				return;
			}
			case 19: {
				Runner runner = (Runner)this.target;
				runner.execute();
				return;
			}
			case 20: {
				MaterialButton materialButton = (MaterialButton)this.target;
				int ignoredField = MaterialButton.a_4;
				materialButton.d();
				return;
			}
			case 21: {
				FragmentHost hostInstance = (FragmentHost)this.target;
				ComponentHolder holder = hostInstance.holder;
				if (holder instanceof Component) {
					ComponentHolder componentHolder = holder;
					Component componentInstance = (Component)componentHolder;
					componentInstance.refresh();
				}
				return;
			}
			case 22: {
				SimpleSettableFuture future = (SimpleSettableFuture)this.target;
				MessageQueueThreadImpl.Companion.a(future);
				return;
			}
			case 23: {
				ViewState viewState = (ViewState)this.target;
				Boolean informParent = Boolean.FALSE;
				Double timestamp = 0.0;
				viewState.update(informParent, timestamp);
				return;
			}
			case 24: {
				ProviderHolder holder = (ProviderHolder)target;
				ViewState state = (ViewState) holder.provider.invoke();
				// The provider may yield null, and then nothing is deactivated.
				if (state != null) state.active = false;
				return;
			}
			case 25: {
				NetworkMonitor monitor = (NetworkMonitor) this.target;
				try {
					// If reading the capabilities throws SecurityException, the field keeps its
					// previous value and onCapabilitiesChanged is not called.
					monitor.capabilities = monitor.connectivityManager.getNetworkCapabilities(monitor.network);
					monitor.onCapabilitiesChanged();
				} catch(SecurityException e) {
					// ignore;
				}
				return;
			}
			case 26: {
				WeakRefHolder refHolder = (WeakRefHolder) this.target;
				CallRecord callRecord = (CallRecord) refHolder.ref.get();
				if (callRecord != null) {
					// The network type is read on every run. The state is locked so that the type,
					// country code, estimate and counters change together for concurrent callers.
					int callState = refHolder.networkInfo.getNetworkType();
					CallState state2 = callRecord.state;

					synchronized (state2) {
						// Skip when resets are not allowed or nothing changed
						if ((state2.networkType == 0 || state2.allowReset) && (state2.networkType != callState || state2.countryCode == null)) {
							state2.networkType = callState;
							// For type values 1, 0 and 8 only networkType is stored, and the
							// country code, estimate, counters and buffer keep their values.
							if (!(callState == 1 || callState == 0 || callState == 8)) {

								// The country code is resolved once and then kept. It is the
								// network country from TelephonyManager when a context, the
								// service and a non-empty value all exist, and otherwise the
								// default locale's country, normalized by CountryCodes in both
								// cases.
								if (state2.countryCode == null) {
									Context context2 = state2.context;
									String ignored = DefaultLocale.value;
									TelephonyManager telephonyManager;
									String networkCountryIso;
									String countryCode;
									if (context2 != null
											&& (telephonyManager = (TelephonyManager) context2.getSystemService("phone")) != null
											&& !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
										countryCode = CountryCodes.normalize(networkCountryIso);
									} else {
										countryCode = CountryCodes.normalize(Locale.getDefault().getCountry());
									}

									state2.countryCode = countryCode;
								}
								state2.estimate = state2.estimateFor(callState);

								// getClass throws NullPointerException if no clock is set, even
								// though the time itself comes from SystemClock.
								state2.clock.getClass();
								long timestamp2 = SystemClock.elapsedRealtime();

								// Elapsed time is counted only while activeCount is positive. For
								// example, with lastResetTime 10000, now 12500 and activeCount 2
								// it is 2500, and with activeCount 0 it is 0. The long difference
								// is truncated to int.
								int elapsedMs = 0;
								int activeCount = state2.activeCount;
								if (activeCount > 0) {
									elapsedMs = (int) (timestamp2 - state2.lastResetTime);
								}

								// The bytes gathered so far are reported with the new estimate
								// before every counter and the sample buffer are reset, so a fresh
								// window starts at timestamp2.
								state2.report(state2.bytes, elapsedMs, state2.estimate);
								state2.lastResetTime = timestamp2;
								state2.bytes = 0L;
								state2.accumulatedTime = 0L;
								state2.accumulatedBytes = 0L;
								ListBuffer f = state2.buffer;
								((ArrayList) f.items).clear();
								f.sortOrder = -1;
								f.nextIndex = 0;
								f.total = 0;
							}
						}
					}
				}
				return;
			}
			case 27: {
				Cancellable cancellable = (Cancellable)this.target;
				cancellable.cancel();
				return;
			}
			case 28: {
				ToggleTarget setter = (ToggleTarget)this.target;
				setter.setActive(false);
				return;
			}
			// Every tag not matched above, including negative values, lands here.
			default: {
				PlatformContext context = (PlatformContext)this.target;
				PlatformContext.a(context);
				return;
			}
		}
	}
}
