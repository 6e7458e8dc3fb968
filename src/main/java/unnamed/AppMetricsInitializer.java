/*
 * Records how the process was launched, installs a crash-capturing default uncaught exception
 * handler, and installs a client factory on OkHttpClientProvider so network traffic can be
 * observed. The launch type defaults to WARM. It becomes COLD only for a foreground process on API
 * 35 or later whose first historical start record matches the cold-start rule below, and it is
 * stored with the entry-time uptime in MetricsRegistry.launchInfo. An atomic flag limits the crash
 * handler to one install, and the static factoryInstalled flag stops the factory step from running
 * twice.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationStartInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.backpack.mobile.standalone.MainApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppMetricsInitializer implements Initializer {
    @Override
    public final void initialize(MainApplication application) {
        MetricsRegistry registry = MetricsRegistry.INSTANCE;
        MetricsState trigger = MetricsStates.DEFAULT;
        // Taken at entry so the stored launch time marks when initialization began; uptimeMillis
        // does not advance during deep sleep.
        long clockTimeMillis = SystemClock.uptimeMillis();
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);

        StartType startType = StartType.WARM;

        // ApplicationStartInfo exists only from VANILLA_ICE_CREAM, so older devices and any
        // non-foreground process keep WARM.
        if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ActivityManager am = application.getSystemService(ActivityManager.class);
            if (am != null) {
                List<ApplicationStartInfo> startInfos = ApiHelpers.historicalStartReasons(am);
                // firstOrNull returns null for an empty list, which also leaves the start type
                // WARM.
                ApplicationStartInfo info = (ApplicationStartInfo) CollectionUtils.firstOrNull(startInfos);
                if (info != null) {
                    int reason = info.getReason();
                    // Start reasons 6 and 7 with start type 1 are treated as a cold start.
                    if ((reason == 6 ||
                            reason == 7) &&
                            info.getStartType() == 1) {
                        startType = StartType.COLD;
                    }
                }
            }
        }

        MetricsRegistry.launchInfo = new ExecutionState(startType, clockTimeMillis, null);

        AtomicBoolean installed = CrashReporter.installed;
        OneShotAndroidLogger logger = AndroidLogger.defaultLogger;
        File dir = new File(application.getNoBackupFilesDir(), "expo-app-metrics/crashes");
        TypedDelegate crashDelegate = new TypedDelegate(dir, 14);

        // Only the first successful compareAndSet saves the current default handler and wraps it
        // in a CrashReporter; later calls to initialize skip this block.
        if (CrashReporter.installed.compareAndSet(false, true)) {
            CrashReporter.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(crashDelegate, CrashReporter.previousHandler));
        }

        // Checked after the crash step, so a repeat call still reaches the atomic guard above
        // before returning here.
        if (NetworkMetrics.factoryInstalled) {
            return;
        }

        NetworkMetrics.factoryInstalled = true;

        // The reflective read only decides whether to log a warning; any failure is swallowed and
        // the factory below is installed anyway.
        try {
            // A non-null client field means the provider has already built its client.
            Field field = OkHttpClientProvider.class.getDeclaredField("b");
            field.setAccessible(true);
            if (field.get(OkHttpClientProvider.a) != null) {
                Log.w("ExpoAppMetrics", "OkHttpClientProvider.client was already created before expo-app-metrics could install its factory. Network requests that went through the existing client won't be observed. Either move expo-app-metrics earlier in your initialization or add NetworkRequestInterceptor.instance to your custom OkHttp client manually.");
            }
        } catch (Throwable unused) {
        }
        OkHttpClientProvider.c = new ClientFactory(25);
    }
}
