/*
 * Dispatches Android activity lifecycle callbacks to one of three kinds of target, chosen by the
 * kind number given at construction: 0 for a NativeUtilsModule, 1 for a HybridCover, and any other
 * value for an ActivityTracker. Each callback switches on kind and casts target to match, so the
 * kind and the target's type must agree or the cast throws. Kind 0 acts only on HostActivity
 * pauses and resumes, keeping at most one delayed task queued. Kind 1 holds the current activity
 * weakly, counts started activities and shows or removes the cover. The other kinds track the
 * resumed activity and a started count, queue a background task after the last stop and notify
 * resume listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.margelo.nitro.cover.HybridCover;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Cast in every callback to the type that kind selects; it is never reassigned.
     */
    public final Object target;
    public final int kind;

    public LifecycleDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the cover kind reacts to creation, recording the new activity as the current one.
     */
    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0: return;
            case 1: ((HybridCover) this.target).currentActivityRef = new WeakReference<>(activity); return;
            default: return;
        }
    }

    @Override public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0: return;
            case 1: return;
            default: return;
        }
    }

    @Override public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0: {
                NativeUtilsModule module = (NativeUtilsModule) this.target;
                // Pauses of any other activity type leave the queued task alone.
                if (activity instanceof HostActivity) {
                    DelayedTask pending = module.pendingTask;
                    if (pending != null) {
                        module.handler.removeCallbacks(pending);
                    }
                    // A null field means nothing is queued, so the next resume has nothing to
                    // cancel.
                    module.pendingTask = null;
                }
                return;
            }
            case 1: {
                HybridCover cover = (HybridCover) this.target;
                cover.currentActivityRef = new WeakReference<>(activity);
                boolean enabled = cover.isEnabled();
                boolean pending = cover.pendingUserLeaveMount;
                boolean visible = cover.isVisible();
                long uptimeMillis = SystemClock.uptimeMillis();
                Log.i("Cover",
                        StringConcat.builder("onPause: enabled=", enabled, " pending=", pending, " isVisible=").append(visible)
                        .append(" t=").append(uptimeMillis).toString());
                // The condition re-reads all three values rather than reusing the logged ones, so
                // the mount runs only if the cover is enabled, a user-leave mount is pending and
                // the cover is not already visible at this moment.
                if (cover.isEnabled() && cover.pendingUserLeaveMount && !cover.isVisible()) {
                    cover.performUserLeaveMount();
                }
                return;
            }
            default: {
                ActivityTracker tracker = (ActivityTracker) this.target;
                Reference activityRef = tracker.activityRef;
                // A null or collected reference yields null, which never equals the activity, so
                // only a pause of the exact tracked activity clears it.
                if ((activityRef != null ? (Activity) activityRef.get() : null) == activity) {
                    tracker.activityRef = null;
                }
                return;
            }
        }
    }

    @Override public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0: {
                NativeUtilsModule module = (NativeUtilsModule) this.target;
                Handler handler = module.handler;
                if (activity instanceof HostActivity) {
                    NativeUtilsModule.onHostActivityResumed(module, activity);
                    DelayedTask pending = module.pendingTask;
                    // The earlier task is cancelled before a new one is posted, so back-to-back
                    // resumes leave a single task on the handler; keeping it in pendingTask is
                    // what lets a pause cancel it.
                    if (pending != null) {
                        handler.removeCallbacks(pending);
                    }
                    // Schedule a follow-up for this activity one second after it resumes
                    handler.postDelayed(module.pendingTask = new DelayedTask(module, 6, activity, false), 1000L);
                }
                return;
            }
            case 1: {
                HybridCover cover = (HybridCover) this.target;
                cover.currentActivityRef = new WeakReference<>(activity);
                // The cover is pre-mounted first and only then removed, so it is ready for the
                // next time the app leaves.
                cover.ensurePreMounted();
                cover.removeCover(true);
                return;
            }
            default: {
                ActivityTracker tracker = (ActivityTracker) this.target;
                tracker.activityRef = new WeakReference<>(activity);
                // Listeners fire on the switch into the foreground, and on every later resume as
                // well when PackageChecks.matches returns true.
                if (!tracker.foreground || PackageChecks.matches(activity.getPackageManager())) {
                    tracker.foreground = true;
                    Iterator iterator = tracker.listeners.iterator();
                    while (iterator.hasNext()) {
                        Reference reference = (WeakReference) iterator.next();
                        // Listeners whose referent was collected are skipped but stay in the list.
                        if (reference.get() != null) {
                            ((ResumeListener) reference.get()).onResume();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0: return;
            case 1: return;
            default: return;
        }
    }

    @Override public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0: return;
            case 1: {
                HybridCover cover = (HybridCover) this.target;
                cover.currentActivityRef = new WeakReference<>(activity);
                cover.startedActivityCount = cover.startedActivityCount + 1;
                Reference reference = cover.coverHostActivityRef;
                // The cover view is detached whenever the started activity is not the one hosting
                // it, including when no host is recorded or it was collected.
                if ((reference != null ? (Activity) reference.get() : null) != activity) {
                    cover.detachCoverView();
                }
                cover.ensurePreMounted();
                return;
            }
            default: {
                ActivityTracker tracker = (ActivityTracker) this.target;
                // An activity starting within the one-second delay cancels the queued background
                // task, so a quick switch between activities does not count as going to the
                // background.
                tracker.handler.removeCallbacks(tracker.backgroundTask);
                tracker.startedCount++;
                return;
            }
        }
    }

    @Override public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0: return;
            case 1: {
                HybridCover cover = (HybridCover) this.target;
                int count = cover.startedActivityCount - 1;
                // The count is clamped at zero: a stop with no matching start gives 0 - 1 = -1,
                // which is stored as 0, so the zero check below still works.
                cover.startedActivityCount = count < 0 ? 0 : count;
                Log.i("Cover",
                        "onStopped: count=" + cover.startedActivityCount + " isVisible=" + cover.isVisible() + " t="
                        + SystemClock.uptimeMillis());
                // Once the last started activity stops and the cover is hidden, the cover is added
                // and flagged to dismiss itself when focus returns.
                if (cover.startedActivityCount == 0 && !cover.isVisible()) {
                    cover.coverAutoDismissOnFocus = true;
                    cover.addCover(false);
                }
                return;
            }
            default: {
                ActivityTracker tracker = (ActivityTracker) this.target;
                int started = tracker.startedCount;
                // The decrement is guarded so that an unmatched stop cannot make the count
                // negative.
                if (started > 0) {
                    tracker.startedCount = started - 1;
                }
                // Once no activity is started, run the background task after a second
                if (tracker.startedCount == 0 && tracker.foreground) {
                    tracker.handler.postDelayed(tracker.backgroundTask, 1000L);
                }
                return;
            }
        }
    }

    private void onDestroyNoOp(Activity activity) {
    }

    private void onCreateNoOp(Activity activity, Bundle bundle) {
    }

    private void onSaveNoOp(Activity activity, Bundle bundle) {
    }
}
