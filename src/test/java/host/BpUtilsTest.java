/*
 * Drives the BpUtils module through ModuleRegistry, with ModuleRun as the caller. ModuleRun.call
 * returns a resolved value, or a rejection as a "CODE: message" string. The first test checks
 * ModuleRun's whole run-through, the storage path, rejected input and the performance class when
 * no activity is current. The second test checks which view captureWebView draws, and that
 * extractZip keeps entries inside the target.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import expo.modules.kotlin.ModuleRegistry;
import expo.modules.kotlin.functions.Queues;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** BpUtils through the module registry: the run of each function, storage path, a zip extracted, bad input rejected. */
@RunWith(RobolectricTestRunner.class)
public class BpUtilsTest {
    @Test
    public void bpUtils() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ModuleRun.run(activity);
        // The run-through extracts a zip into run-storage, and the entry dir/b.txt holds text
        // naming its own path.
        assertEquals("entry dir/b.txt", new String(Files.readAllBytes(new File(activity.getFilesDir(), "run-storage/dir/b.txt").toPath())));
        ModuleRegistry registry = ModuleRegistry.create(activity.getApplication());
        String dir = (String) ModuleRun.call(registry, "BpUtils", "createStoragePath", "[\"t\"]");
        assertEquals(new File(activity.getFilesDir(), "t").getAbsolutePath(), dir);
        // JSONArray builds the argument list so the file paths are quoted and escaped as JSON.
        Object missing = ModuleRun.call(registry, "BpUtils", "extractZip", new JSONArray().put(dir + "/none.zip").put(dir).toString());
        assertTrue(missing.toString(), missing.toString().startsWith("ERR_UNEXPECTED: java.nio.file.NoSuchFileException"));
        Object count = ModuleRun.call(registry, "BpUtils", "createStoragePath", "[]");
        // The argument count is checked before the function body runs, and the rejection names the
        // expected and given counts.
        assertEquals("ERR_ARGUMENTS_COUNT: createStoragePath takes 1 arguments, 0 given", count);
        // With no current activity the performance class still comes from the app's context.
        controller.pause().stop().destroy();
        assertEquals("low", ModuleRun.call(registry, "BpUtils", "getDevicePerformanceClass", "[]"));
    }

    /** captureWebView: above 20 by id, at 20 or less the first WebView depth-first; missing or unsized views give null. extractZip skips entries outside the target. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captureChoiceAndZipBounds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout nested = new FrameLayout(activity);
        WebView first = new WebView(activity), second = new WebView(activity);
        // The first WebView is inside a nested layout added before the second, so a depth-first
        // search reaches it first.
        nested.addView(first);
        content.addView(nested);
        content.addView(second);
        // Each row is id, width, height. Id 20 is at the cut-off, 30 has zero height and 31 has
        // zero width.
        int[][] views = {{21, 7, 3}, {20, 9, 3}, {30, 5, 0}, {31, 0, 5}};
        for (int[] v : views) {
            View view = new View(activity);
            view.setId(v[0]);
            content.addView(view, new FrameLayout.LayoutParams(v[1], v[2]));
        }
        // Draining the main looper lets layout give each plain view the size from its layout
        // params.
        shadowOf(Looper.getMainLooper()).idle();
        // This host's WebView takes no frame from layout; its size is set here.
        first.setRight(5);
        first.setBottom(4);
        second.setRight(6);
        second.setBottom(4);
        ModuleRegistry registry = ModuleRegistry.create(activity);
        // Views are drawn on the main thread, not on the queue async functions run on by default.
        assertEquals(Queues.MAIN, registry.getModules().get("BpUtils").getDefinition().function("captureWebView").getQueue());
        // 21 is above 20, so the view with id 21 is drawn, at 7x3. 20 is not above 20, so the
        // first WebView is drawn, at 5x4, not view 20 at 9x3.
        assertEquals("7x3", captured(registry, 21));
        assertEquals("5x4", captured(registry, 20));
        // Views 30 and 31 have no area and 99 matches no view, so each gives null.
        assertNull(ModuleRun.call(registry, "BpUtils", "captureWebView", "[30, {}]"));
        assertNull(ModuleRun.call(registry, "BpUtils", "captureWebView", "[31, {}]"));
        assertNull(ModuleRun.call(registry, "BpUtils", "captureWebView", "[99, {}]"));

        File zip = new File(activity.getCacheDir(), "outside.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Two entries climb out with .. and one stays inside. Each holds a single byte.
            for (String name : new String[] {"../out.txt", "../t2/x.txt", "in.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(1);
            }
        }
        File files = activity.getFilesDir();
        new File(files, "t").mkdirs();
        // Relative to files/t, ../out.txt resolves to files/out.txt and ../t2/x.txt to
        // files/t2/x.txt. t2 starts with the same characters as t, but it is still a separate
        // folder outside the target.
        ModuleRun.call(registry, "BpUtils", "extractZip", new JSONArray().put(zip.getPath()).put(new File(files, "t").getPath()).toString());
        assertTrue(new File(files, "t/in.txt").exists());
        assertFalse(new File(files, "out.txt").exists());
        assertFalse(new File(files, "t2/x.txt").exists());
    }

    private static String captured(ModuleRegistry registry, int tag) {
        String uri = (String) ModuleRun.call(registry, "BpUtils", "captureWebView", "[" + tag + ", {}]");
        // The data URI prefix is removed before decoding, so a URI with another prefix would
        // decode wrongly or throw.
        byte[] png = Base64.getDecoder().decode(uri.substring("data:image/png;base64,".length()));
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
