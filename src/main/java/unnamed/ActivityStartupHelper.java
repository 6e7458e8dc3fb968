package unnamed;

import android.app.Activity;

/** The splash screen of an activity: shown from install until its condition lets go. */
public class ActivityStartupHelper {
    public final Activity activity;
    public StartupCondition condition;
    public boolean installed;

    public ActivityStartupHelper(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        installed = true;
    }

    public void setCondition(StartupCondition condition) {
        this.condition = condition;
    }

    public boolean isShown() {
        return installed && condition != null && condition.shouldKeepOnScreen();
    }
}
