package host;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.ModuleRegistry;
import expo.modules.kotlin.Promise;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.BpUtilsModule;

import static org.robolectric.Shadows.shadowOf;

/**
 * -Drun=module: calls -Dfunction of -Dmodule (default BpUtils) with the JSON array -Dargs through the
 * app's Expo module registry, as JavaScript would, and prints what it returns, resolves or rejects with.
 * Without -Dfunction it calls each BpUtils function on input made here (a zip of two entries, a
 * storage name, a view tagged 42), then extractZip on a missing zip.
 */
public class ModuleRun {
    public static void run(Activity activity) throws Exception {
        ModuleRegistry registry = ModuleRegistry.getInstance();
        if (registry == null) {
            AppContext context = new AppContext(activity.getApplication());
            context.setCurrentActivity(activity);
            ModuleRegistry.setInstance(registry = new ModuleRegistry(context));
        }
        if (registry.getAppContext().getCurrentActivity() == null) registry.getAppContext().setCurrentActivity(activity);
        registry.getAppContext().setEventListener((name, body) -> {
            System.out.println("event " + name + ": " + JSONObject.wrap(body));
            return kotlin.Unit.INSTANCE;
        });
        String module = System.getProperty("module", "BpUtils");
        String function = System.getProperty("function");
        if (function != null) {
            call(registry, module, function, System.getProperty("args", "[]"));
            return;
        }
        ModuleRegistry.Entry bpUtils = registry.getModules().get("BpUtils");
        BpUtilsModule hooked = (BpUtilsModule) bpUtils.getModule();
        System.out.println("BpUtils constants: " + bpUtils.getDefinition().getConstants());
        System.out.println("BpUtils create hook: application " + hooked.getApplication() + ", focus listener on " + hooked.getDecorView());
        File zip = new File(activity.getCacheDir(), "run.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[] {"a.txt", "dir/b.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(("entry " + name).getBytes());
            }
        }
        View tagged = new View(activity);
        tagged.setTag(42);
        tagged.setBackgroundColor(Color.RED);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(tagged, new FrameLayout.LayoutParams(4, 3));
        shadowOf(Looper.getMainLooper()).idle();
        String dir = call(registry, module, "createStoragePath", "[\"run-storage\"]").toString();
        call(registry, module, "isExcludedFromBackup", new JSONArray().put(dir).toString());
        call(registry, module, "extractZip", new JSONArray().put(zip.getPath()).put(dir).toString());
        System.out.println("  extracted: " + new File(dir, "a.txt").length() + " + " + new File(dir, "dir/b.txt").length() + " bytes");
        call(registry, module, "captureWebView", "[42, {}]");
        for (String f : new String[] {"getDevicePerformanceClass", "getScreenCornerRadius", "detectRootSignalsAsync", "minimizeApp", "forceRestart"}) {
            call(registry, module, f, "[]");
        }
        call(registry, module, "extractZip", new JSONArray().put(zip.getPath() + ".missing").put(dir).toString());
        registry.destroy();
        System.out.println("BpUtils destroy hook: focus listener " + hooked.getBackListener() + ", decor view " + hooked.getDecorView());
    }

    /** Calls the function and waits for it to settle; returns what it resolved with (or null). */
    static Object call(ModuleRegistry registry, String module, String function, String args) {
        Object[] settled = new Object[2];
        registry.call(module, function, args, new Promise() {
            public void resolve(Object value) { settled[0] = "resolve"; settled[1] = value; }
            public void reject(String code, String message, Throwable cause) { settled[0] = "reject"; settled[1] = code + ": " + message; }
        });
        for (long end = System.currentTimeMillis() + 30000; settled[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        Object shown = settled[1] instanceof String ? settled[1] : JSONObject.wrap(settled[1]);
        System.out.println(module + "." + function + args + " -> " + settled[0] + " " + shown);
        return settled[1];
    }
}
