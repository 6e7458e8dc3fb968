/*
 * Reacts to lifecycle events for one BaseActivity in a way chosen by kind. Kind 0 cancels pending
 * input events on the window's decor view when ON_STOP arrives, and every other kind hands each
 * event, with its source, to BaseActivity.dispatchLifecycleEvent.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class ActivityStopObserver implements LifecycleCallback {
    public final byte kind;
    public final BaseActivity activity;

    public ActivityStopObserver(BaseActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        byte kind = this.kind;
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Drops pending input events once the activity stops.
                if (event == LifecycleEvent.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView does not create the decor view, so if none exists yet
                        // nothing is cancelled.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            default:
                BaseActivity.dispatchLifecycleEvent(activity, source, event);
                return;
        }
    }
}
