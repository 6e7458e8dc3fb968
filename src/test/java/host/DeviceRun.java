/*
 * Prints, for the given activity, the root check result, the root info, the virtual camera report,
 * and the updates record after writing through its descriptor. System properties can first set the
 * build tags, create a control file, or choose the URL to write.
 */
package host;

import android.app.Activity;
import android.net.Uri;

import com.ixrevan.sns.internal.util.camera.XposedVirtualCameraChecker;
import com.ixrevan.sns.internal.util.camera.XposedVirtualCameraDirectory;
import com.ixrevan.sns.internal.util.root.RootChecker;
import com.ixrevan.sns.internal.util.root.RootInfoProvider;

import expo.modules.updates.UpdatesConfigurationOverrideParamProperties;
import expo.modules.updates.UpdatesModule.UpdatesConfigurationOverrideParam;

import java.io.File;
import java.util.Map;

import org.robolectric.shadows.ShadowBuild;

import unnamed.PropertyDescriptor;

/**
 * -Drun=device (jobs 12 and 13): the root check and root info (-Dtags=test-keys sets the build
 * tags first), the virtual camera report (-Dcontrol=virtual.mp4 first makes that control file in
 * the external folder), and the updates record descriptor writing -Durl and a header by index.
 */
public class DeviceRun {
    public static void run(Activity activity) throws Exception {
        String tags = System.getProperty("tags");
        if (tags != null) {
            // The tags are set before both root calls, so the check and the info see the same
            // tags.
            ShadowBuild.setTags(tags);
        }
        System.out.println("root check: " + new RootChecker(activity).getResult());
        System.out.println("root info: " + new RootInfoProvider().getInfo());
        String control = System.getProperty("control");
        if (control != null) {
            // The directory comes from the same EXTERNAL entry the checker reads. createNewFile
            // prints false if the file is already there.
            File dir = XposedVirtualCameraDirectory.EXTERNAL.getDirectory(activity);
            dir.mkdirs();
            System.out.println("control file made: " + new File(dir, control).createNewFile() + " " + new File(dir, control));
        }
        System.out.println("camera report: " + new XposedVirtualCameraChecker(activity).check().toMap());
        // The record starts with a null URL and an empty header map, and both are overwritten
        // through the descriptor.
        UpdatesConfigurationOverrideParam param = new UpdatesConfigurationOverrideParam(null, Map.of());
        PropertyDescriptor[] properties = UpdatesConfigurationOverrideParamProperties.descriptor.properties;
        // The URL comes from -Durl, with a default used when the property is not set.
        properties[0].accessor.__pika$PropertySet(param, properties[0].index, Uri.parse(System.getProperty("url", "https://updates.example/manifest")));
        properties[1].accessor.__pika$PropertySet(param, properties[1].index, Map.of("expo-channel-name", "production"));
        // Each property is read back through its own accessor and index, so the printed values
        // show what the writes stored.
        for (PropertyDescriptor property : properties) {
            System.out.println("record " + property.name + " [" + property.index + "] = " + property.accessor.__pika$PropertyGet(param, property.index));
        }
    }
}
