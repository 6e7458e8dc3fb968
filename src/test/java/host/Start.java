/*
 * The single JUnit test behind the start command, run under Robolectric with native graphics.
 * Robolectric has already created the manifest's application before the test body, so `start`
 * first reports static fields that startup code filled. It then builds the launcher activity by
 * naming convention and stores its controller in a static field before any part runs, so parts
 * such as the wallet run can deliver new intents through it. The part is found by reflection from
 * `-Drun`, and `-Dback` is handled only after the part returns.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.soloader.SoLoader;
import com.intercom.reactnative.IntercomModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.LifecycleListenerCache;
import unnamed.PackageList;
import unnamed.ReactHostHolder;
import unnamed.ReleaseSettings;

/**
 * The start command (README): runs the app under Robolectric from the manifest, as a device would
 * (the manifest's application, then the launcher activity created and resumed), prints what ran and
 * the activity's view tree, then the part that -Drun names: host.<Run>Run.run(activity), e.g.
 * -Drun=module runs host.ModuleRun. -Dback then presses back once and prints what the activity did.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** The launcher activity's controller, for parts that bring it new intents. */
    public static ActivityController<? extends Activity> controller;

    /**
     * The whole command is this one test method, so every step prints rather than asserts.
     */
    @Test
    public void start() throws Exception {
        // The application's `onCreate` has already finished here, which is why the next lines only
        // read what it recorded.
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application: " + application.getClass().getName() + " onCreate finished");
        // Reads static fields set during startup: the release level, the SoLoader state, and the
        // feature-flag overrides, counted and checked for presence.
        System.out.println("  release level " + ReleaseSettings.releaseLevel + ", SoLoader initialised " + SoLoader.a
                + ", libraries " + SoLoader.loaded + ", flag overrides " + ReactNativeFeatureFlagsCxxInterop.overrides.size()
                + " + forced " + (ReactNativeFeatureFlagsCxxInterop.forced != null));
        // Both lists are counted by iterating, so this works for any iterable these return.
        int packages = 0;
        for (Object p : PackageList.getPackages()) packages++;
        int listeners = 0;
        for (Object l : LifecycleListenerCache.listeners) listeners++;
        System.out.println("  Expo package list: " + packages + " packages, " + listeners + " lifecycle listeners called onApplicationCreate");
        System.out.println("  support chat initialised: " + (IntercomModule.application == application));
        // The launcher is taken as the package name plus ".MainActivity". `forName` throws if no
        // such class exists, and `asSubclass` throws if it is not an `Activity`.
        Class<? extends Activity> launcher = Class.forName(application.getPackageName() + ".MainActivity").asSubclass(Activity.class);
        // `setup` drives the activity through create, start and resume. The controller is stored
        // before the part runs because parts read it.
        controller = Robolectric.buildActivity(launcher).setup();
        Activity activity = controller.get();
        ReactHostImpl host = ReactHostHolder.instance;
        System.out.println("react host: built once, bundle " + host.bundleLoader.url + ", " + host.getPackages().size() + " packages:");
        StringBuilder names = new StringBuilder();
        for (Object p : host.getPackages()) names.append(names.length() == 0 ? "  " : ", ").append(p.getClass().getSimpleName());
        System.out.println(names);
        // Compares identity with the activity the React host recorded as resumed.
        System.out.println("activity: " + activity.getClass().getName() + " resumed: " + (host.resumedActivity == activity));
        System.out.println("  startup markers " + unnamed.StartupMarkers.markers);
        print(activity.getWindow().getDecorView(), "  ");
        String run = System.getProperty("run", "");
        if (!run.isEmpty()) {
            // Uppercases only the first character, so "module" becomes `host.ModuleRun` and
            // "wallet" becomes `host.WalletRun`. The invoked `run(Activity)` must be static, since
            // the target object is null.
            String part = "host." + Character.toUpperCase(run.charAt(0)) + run.substring(1) + "Run";
            Class.forName(part).getMethod("run", Activity.class).invoke(null, activity);
        }
        // Any value of `-Dback`, even an empty one, triggers the back press.
        if (System.getProperty("back") != null) {
            // The shadow then reports whether back moved the task to the back or finished the
            // activity.
            activity.onBackPressed();
            ShadowActivity shadow = Shadows.shadowOf(activity);
            System.out.println("back pressed: task moved to back " + shadow.isTaskMovedToBack() + ", finishing " + activity.isFinishing());
        }
    }

    /**
     * Prints depth-first, adding two spaces of indent per level. A resource name is shown only for
     * positive ids, since views without one report `NO_ID` (-1).
     */
    static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + (view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : ""));
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
