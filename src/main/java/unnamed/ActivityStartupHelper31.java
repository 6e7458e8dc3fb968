package unnamed;

import android.app.Activity;

/** The splash screen on API 31 and above, where the platform shows it. */
public final class ActivityStartupHelper31 extends ActivityStartupHelper {
    public ActivityStartupHelper31(Activity activity) {
        super(activity);
    }
}
