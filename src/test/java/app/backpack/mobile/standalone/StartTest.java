/*
 * Checks the startup path under Robolectric. Creating the application must set static state in
 * SoLoader, LifecycleListenerCache and IntercomModule; launching MainActivity must then leave one
 * shared React host, resumed with that activity and showing a "main" surface, and back press must
 * finish it.
 */
package app.backpack.mobile.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactSurfaceView;
import com.facebook.soloader.SoLoader;
import com.intercom.reactnative.IntercomModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LifecycleListenerCache;
import unnamed.ReactHostHolder;
import unnamed.SwitchingThunk;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void applicationThenLauncherActivity() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(SoLoader.a);
        assertTrue(LifecycleListenerCache.listeners != null);
        assertSame(application, IntercomModule.application);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactHostImpl host = ReactHostHolder.instance;
        // The lazy reactHost, the holder's static and SwitchingThunk kind 5 must all yield this
        // same instance, so only one host exists.
        assertSame(host, application.reactHost.getValue());
        assertSame(host, new SwitchingThunk(application, (byte) 5).invoke());
        assertEquals(43, host.getPackages().size());
        assertEquals("assets://index.android.bundle", host.bundleLoader.url);
        assertSame(activity, host.resumedActivity);
        // The React surface is expected as the content root's first child.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("main", ((ReactSurfaceView) content.getChildAt(0)).moduleName);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
