/*
 * On each activity creation, null-checks the activity through getClass() and passes it to tjb.b.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedTracker extends s84 {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        int i = vjb.a;
        tjb.b(activity);
    }
}
