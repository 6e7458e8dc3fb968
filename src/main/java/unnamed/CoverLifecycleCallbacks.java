/*
 * Routes every Activity lifecycle event through one switch on kind and casts target to the object
 * that kind serves, so a target of the wrong type throws ClassCastException on the first event
 * that uses it. The cover and foreground-tracking kinds raise a count of started activities in
 * onActivityStarted, lower it in onActivityStopped, and act when it reaches zero. The cover kind
 * holds the current activity through weak references, so those references do not keep a finished
 * Activity alive. The notification kind does its work only in onActivityCreated and keeps its
 * deduplication memory in target.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.margelo.nitro.cover.HybridCover;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Activity lifecycle callbacks shared by several owners. The kind selects the job:
 * 0 for BpUtilsModule, 1 for notification-open analytics, 2 for HybridCover,
 * any other value for ForegroundTracker.
 */
public final class CoverLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
   /**
    * Selects the branch taken in every callback; any value other than 0, 1 and 2 takes the default
    * branch.
    */
   public final byte kind;
   public final Object target;

   public CoverLifecycleCallbacks() {
      this.kind = 1;
      // The capacity is only an initial size: the deque grows as needed, and nothing here removes
      // message ids, so it keeps every id it has seen.
      this.target = new ArrayDeque<>(10);
   }

   public CoverLifecycleCallbacks(final Object target, final byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      switch (this.kind) {
         case 0: {
            return;
         }
         case 1: {
            Intent intent = activity.getIntent();
            if (intent != null) {
               ArrayDeque seenMessageIds = (ArrayDeque)this.target;
               Bundle analyticsData = null;

               try {
                  Bundle extras = intent.getExtras();
                  if (extras != null) {
                     // The id is read from google.message_id first and from message_id second; an
                     // empty or missing id skips deduplication, but the intent is still processed.
                     String messageId = extras.getString("google.message_id");
                     if (messageId == null) {
                        messageId = extras.getString("message_id");
                     }

                     if (!TextUtils.isEmpty(messageId)) {
                        // Each message is handled only once
                        if (seenMessageIds.contains(messageId)) {
                           return;
                        }

                        seenMessageIds.add(messageId);
                     }

                     analyticsData = extras.getBundle("gcm.n.analytics_data");
                  }
               } catch (RuntimeException e) {
                  // A failure while reading extras is logged; if it happened before the analytics
                  // bundle was read, analyticsData stays null and no event is logged below.
                  Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
               }

               boolean loggingEnabled;
               if (analyticsData == null) {
                  loggingEnabled = false;
               } else {
                  // Event logging needs the analytics bundle to carry exactly the string 1 under
                  // google.c.a.e.
                  loggingEnabled = "1".equals(analyticsData.getString("google.c.a.e"));
               }

               if (loggingEnabled) {
                  if (analyticsData != null) {
                     if ("1".equals(analyticsData.getString("google.c.a.tc"))) {
                        FirebaseAppRegistry registry = FirebaseAppRegistry.getInstance();
                        registry.ensureNotDeleted();
                        // When the analytics component is registered, the conversion is recorded
                        // and the method returns early, so the _no event below is not logged on
                        // this path.
                        if (registry.components.get(AnalyticsModule.class) != null) {
                           ConversionTracking.recordConversion();
                           return;
                        }

                        // Level 3 is Log.DEBUG, so these lines appear only when debug output is
                        // enabled for the tag.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                           Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                        }

                        Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                     } else if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                     }
                  }

                  // Reached when conversion tracking is off, or when it is requested but the
                  // analytics component is missing.
                  AnalyticsLogger.logEvent("_no", analyticsData);
               }
            }
            return;
         }
         case 2: {
            ((HybridCover)this.target).currentActivityRef = new WeakReference<>(activity);
            return;
         }
         default: {
            return;
         }
      }
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      switch (this.kind) {
         case 0: {
            return;
         }
         case 1: {
            break;
         }
         case 2: {
            HybridCover cover = (HybridCover)this.target;
            Reference hostRef = cover.coverHostActivityRef;
            Activity hostActivity = null;
            if (hostRef != null) {
               hostActivity = (Activity)hostRef.get();
            }

            // A null or cleared host reference gives null, which never equals the destroyed
            // activity, so the cover view is detached only when its own host is destroyed.
            if (hostActivity == activity) {
               cover.detachCoverView();
            }
            break;
         }
         default: {
            return;
         }
      }
   }

   @Override
   public void onActivityPaused(Activity activity) {
      switch (this.kind) {
         case 0: {
            BpUtilsModule module = (BpUtilsModule)this.target;
            // Pausing an ExcludedActivity cancels the delayed runnable posted on resume, so it
            // cannot run after the pause.
            if (activity instanceof ExcludedActivity) {
               TypedRunnable pending = module.permissionHelper;
               if (pending != null) {
                  module.mainHandler.removeCallbacks(pending);
               }

               module.permissionHelper = null;
            }
            return;
         }
         case 1: {
            break;
         }
         case 2: {
            HybridCover cover = (HybridCover)this.target;
            cover.currentActivityRef = new WeakReference<>(activity);
            boolean enabled = cover.isEnabled();
            boolean pending = cover.pendingUserLeaveMount;
            boolean visible = cover.isVisible();
            long uptime = SystemClock.uptimeMillis();
            Log.i("Cover", "onPause: enabled=" + enabled + " pending=" + pending + " isVisible=" + visible + " t=" + uptime);
            // The three values are read again rather than reused from the log line; the deferred
            // mount runs only when the cover is enabled, a mount is pending and no cover is
            // showing.
            if (cover.isEnabled() && cover.pendingUserLeaveMount && !cover.isVisible()) {
               cover.performUserLeaveMount();
            }
            break;
         }
         default: {
            ForegroundTracker tracker = (ForegroundTracker)this.target;
            Reference currentRef = tracker.currentActivityRef;
            Activity current = null;
            if (currentRef != null) {
               current = (Activity)currentRef.get();
            }

            // The reference is cleared only if it still points at the paused activity, so a late
            // pause of an older activity does not erase a newer one.
            if (current == activity) {
               tracker.currentActivityRef = null;
            }
            return;
         }
      }
   }

   @Override
   public void onActivityResumed(Activity activity) {
      switch (this.kind) {
         case 0: {
            BpUtilsModule module = (BpUtilsModule)this.target;
            Handler handler = module.mainHandler;
            if (activity instanceof ExcludedActivity) {
               module.attachFocusListener(activity);
               TypedRunnable pending = module.permissionHelper;
               // Cancelling the previous runnable before posting the new one keeps at most one
               // pending TypedRunnable, which fires one second after the latest resume.
               if (pending != null) {
                  handler.removeCallbacks(pending);
               }

               pending = new TypedRunnable(module, activity, (byte)7);
               module.permissionHelper = pending;
               handler.postDelayed(pending, 1000L);
            }
            return;
         }
         case 1: {
            break;
         }
         case 2: {
            HybridCover cover = (HybridCover)this.target;
            cover.currentActivityRef = new WeakReference<>(activity);
            cover.ensurePreMounted();
            cover.removeCover(true);
            break;
         }
         default: {
            ForegroundTracker tracker = (ForegroundTracker)this.target;
            tracker.currentActivityRef = new WeakReference<>(activity);
            // Listeners are notified on every resume before the tracker is foregrounded; after
            // that, a resume notifies them again only if PackageChecker.isPackageAllowed returns
            // true.
            if (!tracker.foregrounded || PackageChecker.isPackageAllowed(activity.getPackageManager())) {
               tracker.foregrounded = true;
               Iterator iterator = tracker.listeners.iterator();

               while (iterator.hasNext()) {
                  Reference listenerRef = (WeakReference)iterator.next();
                  // Listeners whose weak reference has been cleared are skipped but stay in the
                  // list.
                  if (listenerRef.get() != null) {
                     ((ForegroundListener)listenerRef.get()).onForeground();
                  }
               }
            }
            return;
         }
      }
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      // No state is saved for any kind.
   }

   @Override
   public void onActivityStarted(Activity activity) {
      switch (this.kind) {
         case 0: {
            return;
         }
         case 1: {
            break;
         }
         case 2: {
            HybridCover cover = (HybridCover)this.target;
            cover.currentActivityRef = new WeakReference<>(activity);
            // Each start raises the count that onActivityStopped lowers; a start in an activity
            // other than the cover's host detaches the cover view before pre-mounting.
            cover.startedActivityCount = cover.startedActivityCount + 1;
            Reference hostRef = cover.coverHostActivityRef;
            Activity hostActivity = null;
            if (hostRef != null) {
               hostActivity = (Activity)hostRef.get();
            }

            if (hostActivity != activity) {
               cover.detachCoverView();
            }

            cover.ensurePreMounted();
            break;
         }
         default: {
            ForegroundTracker tracker = (ForegroundTracker)this.target;
            // Removing the pending check lets a start within one second of the last stop cancel
            // backgroundCheck before it runs.
            tracker.handler.removeCallbacks(tracker.backgroundCheck);
            tracker.startedCount++;
            return;
         }
      }
   }

   @Override
   public void onActivityStopped(Activity activity) {
      switch (this.kind) {
         case 0: {
            return;
         }
         case 1: {
            break;
         }
         case 2: {
            HybridCover cover = (HybridCover)this.target;
            int count = cover.startedActivityCount;
            byte canDecrement = 0;
            // The count is clamped at zero: from 3 a stop leaves 2, and from 0 it stays 0 instead
            // of going to -1.
            if (count - 1 >= 0) {
               canDecrement = 1;
            }

            if (canDecrement != 0) {
               cover.startedActivityCount = cover.startedActivityCount - 1;
            } else {
               cover.startedActivityCount = 0;
            }

            boolean visible = cover.isVisible();
            long uptime = SystemClock.uptimeMillis();
            Log.i("Cover", "onStopped: count=" + cover.startedActivityCount + " isVisible=" + visible + " t=" + uptime);
            // When the last started activity stops, no cover is visible and the activity is not
            // finishing, coverAutoDismissOnFocus is set before addCover(false) is called.
            if (cover.startedActivityCount == 0 && !cover.isVisible()) {
               if (!activity.isFinishing()) {
                  cover.coverAutoDismissOnFocus = true;
                  cover.addCover(false);
               }
            }
            break;
         }
         default: {
            ForegroundTracker tracker = (ForegroundTracker)this.target;
            int started = tracker.startedCount;
            // A stop with the count already at zero leaves it at zero, and backgroundCheck is
            // posted for 1000 ms only when the count is zero while the tracker is foregrounded.
            if (started > 0) {
               started--;
               tracker.startedCount = started;
            }

            if (started == 0 && tracker.foregrounded) {
               tracker.handler.postDelayed(tracker.backgroundCheck, 1000L);
            }
            return;
         }
      }
   }
}
