package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.ixrevan.sns.internal.util.camera.XposedVirtualCameraChecker;
import com.ixrevan.sns.internal.util.root.RootCheckResult;
import com.ixrevan.sns.internal.util.root.RootChecker;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** Jobs 12 and 13: public calls that nothing reaches from the start, so a plain Application hosts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceChecksTest {
    @Test
    public void rootCheckSeesTestKeys() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowBuild.setTags("test-keys");
        RootCheckResult rooted = new RootChecker(context).getResult();
        ShadowBuild.setTags("release-keys");
        RootCheckResult clean = new RootChecker(context).getResult();
        assertTrue(rooted.testKeys);
        assertFalse(clean.testKeys);
        assertFalse(clean.rootApps);
    }

    @Test
    public void cameraCheckReportsControlFile() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera1");
        dir.mkdirs();
        new File(dir, "virtual.mp4").createNewFile();
        Map report = new XposedVirtualCameraChecker(RuntimeEnvironment.getApplication()).check().toMap();
        assertEquals("true", report.get("xposed_virtual_camera_external_virtualMp4"));
        assertEquals("false", report.get("xposed_virtual_camera_internal_virtualMp4"));
        assertEquals(15, report.size());
    }
}
