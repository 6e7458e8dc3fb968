package host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): runs the app under Robolectric from the manifest, as a device would
 * (the manifest's application, then the launcher activity created and resumed), then the part that
 * -Drun names: host.<Run>Run.run(activity), e.g. -Drun=module runs host.ModuleRun.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName() + " created");
        Class<? extends Activity> launcher = Class.forName("app.backpack.mobile.standalone.MainActivity").asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        System.out.println("activity: " + activity.getClass().getName() + " resumed");
        String run = System.getProperty("run", "");
        if (!run.isEmpty()) {
            String part = "host." + Character.toUpperCase(run.charAt(0)) + run.substring(1) + "Run";
            Class.forName(part).getMethod("run", Activity.class).invoke(null, activity);
        }
    }
}
