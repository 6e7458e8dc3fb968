package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import expo.modules.kotlin.ModuleRegistry;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** BpUtils through the module registry: the run of each function, storage path, a zip extracted, bad input rejected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BpUtilsTest {
    @Test
    public void bpUtils() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleRun.run(activity);
        assertEquals("entry dir/b.txt", new String(Files.readAllBytes(new File(activity.getFilesDir(), "run-storage/dir/b.txt").toPath())));
        ModuleRegistry registry = ModuleRegistry.create(activity.getApplication());
        String dir = (String) ModuleRun.call(registry, "BpUtils", "createStoragePath", "[\"t\"]");
        assertEquals(new File(activity.getFilesDir(), "t").getAbsolutePath(), dir);
        Object missing = ModuleRun.call(registry, "BpUtils", "extractZip", new JSONArray().put(dir + "/none.zip").put(dir).toString());
        assertTrue(missing.toString(), missing.toString().startsWith("ERR_UNEXPECTED: java.nio.file.NoSuchFileException"));
        Object count = ModuleRun.call(registry, "BpUtils", "createStoragePath", "[]");
        assertEquals("ERR_ARGUMENTS_COUNT: createStoragePath takes 1 arguments, 0 given", count);
    }
}
