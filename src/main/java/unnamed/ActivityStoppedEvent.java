/*
 * Immutable event carrying a non-null Activity; two events are equal, and hash alike, exactly when
 * their activities compare equal.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStoppedEvent
extends ActivityEvent {
    public final Activity activity;

    /**
     * getClass forces a NullPointerException for a null activity, so hashCode never meets null.
     */
    public ActivityStoppedEvent(Activity activity) {
        super();
        activity.getClass();
        this.activity = activity;
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActivityStoppedEvent)) {
            return false;
        }
        ActivityStoppedEvent activityStoppedEvent = (ActivityStoppedEvent)object;
        return FlowEquality.areEqual(this.activity, activityStoppedEvent.activity);
    }

    @Override
    public final String toString() {
        return "ActivityStopped(activity=" + this.activity + ")";
    }
}
