/*
 * Checks three calls directly against the application context: RootChecker flags, each raised by
 * its own signal; the virtual camera checker's report on a control file; and the updates record
 * descriptor reading and writing properties by index. ShadowBuild tags and installed packages are
 * set just before each checker is built, so each result reflects that setup.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import com.ixrevan.sns.internal.util.camera.XposedVirtualCameraChecker;
import com.ixrevan.sns.internal.util.root.RootCheckResult;
import com.ixrevan.sns.internal.util.root.RootChecker;
import com.ixrevan.sns.internal.util.root.RootInfo;
import com.ixrevan.sns.internal.util.root.RootInfoProvider;

import expo.modules.updates.UpdatesConfigurationOverrideParamProperties;
import expo.modules.updates.UpdatesModule.UpdatesConfigurationOverrideParam;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.PropertyDescriptor;

/** Jobs 12 and 13 (root check, camera report, updates record descriptor): public calls that nothing reaches from the start, so a plain Application hosts them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChecksTest {
    @Test
    public void rootCheckSeesTestKeys() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowBuild.setTags("test-keys");
        RootCheckResult rooted = new RootChecker(context).getResult();
        // Two checkers are built under different tags, so testKeys must follow the tags present
        // when getResult runs.
        ShadowBuild.setTags("release-keys");
        RootCheckResult clean = new RootChecker(context).getResult();
        assertTrue(rooted.testKeys);
        assertFalse(clean.testKeys);
        // A fresh sandbox has neither root package installed.
        assertFalse(clean.rootApps);
    }

    @Test
    public void cameraCheckReportsControlFile() throws Exception {
        // The control file goes in DCIM/Camera1 under external storage, so only the external key
        // reports true.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera1");
        dir.mkdirs();
        new File(dir, "virtual.mp4").createNewFile();
        Map report = new XposedVirtualCameraChecker(RuntimeEnvironment.getApplication()).check().toMap();
        assertEquals("true", report.get("xposed_virtual_camera_external_virtualMp4"));
        assertEquals("false", report.get("xposed_virtual_camera_internal_virtualMp4"));
        // The count pins the report at 15 entries, so an added or dropped key fails the test.
        assertEquals(15, report.size());
    }

    @Test
    public void descriptorReadsAndWritesByIndex() {
        UpdatesConfigurationOverrideParam param = new UpdatesConfigurationOverrideParam(Uri.parse("https://u.example/a"), Collections.emptyMap());
        // The first property is the URL and the second is the headers. The accessor takes the
        // index as well, which it uses to choose the field.
        PropertyDescriptor url = UpdatesConfigurationOverrideParamProperties.descriptor.properties[0];
        PropertyDescriptor headers = UpdatesConfigurationOverrideParamProperties.descriptor.properties[1];
        url.accessor.__pika$PropertySet(param, url.index, Uri.parse("https://u.example/b"));
        headers.accessor.__pika$PropertySet(param, headers.index, Map.of("k", "v"));
        assertEquals("https://u.example/b", url.accessor.__pika$PropertyGet(param, url.index).toString());
        assertEquals(Map.of("k", "v"), headers.accessor.__pika$PropertyGet(param, headers.index));
    }

    /** Each root flag from its own signal: a root manager or a tampering app installed, an su binary on the search path
     * (none for magisk here), the build tags (null gives false); root info takes the tags second. */
    @Test
    public void rootFlagsRaisedBySignal() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.topjohnwu.magisk";
        // The first package raises only rootApps. It is then removed and the second package
        // installed, which raises only dangerousApps.
        packages.installPackage(app);
        RootCheckResult rootApp = new RootChecker(context).getResult();
        packages.removePackage(app.packageName);
        app.packageName = "com.chelpus.luckypatcher";
        packages.installPackage(app);
        // Null tags must give false for testKeys, not throw.
        ShadowBuild.setTags(null);
        RootCheckResult dangerousApp = new RootChecker(context).getResult();
        assertTrue(rootApp.rootApps && !rootApp.dangerousApps);
        assertTrue(dangerousApp.dangerousApps && !dangerousApp.rootApps);
        assertFalse(dangerousApp.testKeys);
        // The expected value comes from this machine's own PATH, so the assertion holds whether or
        // not an su binary is present there.
        boolean suOnPath = Stream.of(System.getenv("PATH").split(":")).anyMatch(dir -> new File(dir, "su").exists());
        assertEquals(suOnPath, rootApp.suBinary);
        assertFalse(rootApp.magiskBinary);
        ShadowBuild.setTags("test-keys");
        // The tags are set again here because RootInfoProvider reports them as its secondary
        // value.
        RootInfo info = new RootInfoProvider().getInfo();
        assertEquals("test-keys", info.secondary);
    }
}
