/*
 * Implements a single Function1 whose functionId, fixed at construction, selects one of seven
 * operations. These are: listing root indicators, resolving a storage path by name, checking a
 * string against the no-backup directory path, posting a runnable to the current activity,
 * relaunching the app and exiting the process, rating device performance, and reading the
 * display's rounded-corner radius. Every branch receives an Object[] of arguments, and every
 * branch except the activity one reads the context from module.getAppContext().contextHolder. When
 * that context is missing, a branch returns an empty list, null, false, Unit or the default
 * performance class instead of failing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.RoundedCorner;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.scottyab.rootbeer.RootBeerNative;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each instance always runs the same operation. The module is the only state it holds, and it is
 * used just to reach the app context or the current activity.
 */
public final class DeviceCheckFunction implements Function1 {
    public final int functionId;
    public final NativeUtilsModule module;

    public DeviceCheckFunction(NativeUtilsModule nativeUtilsModule, int functionId) {
        this.functionId = functionId;
        this.module = nativeUtilsModule;
    }

    @Override
    public final Object invoke(Object objArr) {
        int functionId = this.functionId;
        // The performance class starts at 1, so the performance branch returns 1 when there is no
        // context or no ActivityManager.
        int performanceClass = 1;
        ActivityManager activityManager = null;
        ComponentName componentName = null;
        String path = null;
        Object result = null;
        ModuleBase module = this.module;
        switch (functionId) {
            case 0:
                {
                    ((Object[]) objArr).getClass();
                    ReactApplicationContext context = module.getAppContext().contextHolder.get();
                    Object rootChecks;
                    // On an emulator, or when no context is available, the result is an empty
                    // list, which looks the same as a device with no indicators.
                    if (context != null && !EmulatorCheck.isEmulator()) {
                        RootDetector detector = new RootDetector(context, 9);
                        detector.loggingEnabled = false;
                        RootCheckSettings.level = 0;
                        // Each check that passes appends a fixed label in the order checked. For
                        // example, a device with an su binary and test-keys tags yields
                        // ["suBinary", "testKeys"].
                        ListBuilder checks = Lists.createListBuilder();
                        List knownApps = Arrays.asList(RootConstants.ROOT_APP_PACKAGES);
                        // The known packages are copied into a new ArrayList, because the list
                        // returned by Arrays.asList is backed by the RootConstants array.
                        if (detector.detectRootManagementApps(new ArrayList<>(knownApps))) {
                            checks.add("rootManagementApps");
                        }
                        if (RootDetector.checkForBinary("su")) {
                            checks.add("suBinary");
                        }
                        if (RootDetector.checkForBinary("magisk")) {
                            checks.add("magiskBinary");
                        }
                        if (RootDetector.checkForDangerousProps()) {
                            checks.add("dangerousProps");
                        }
                        if (RootDetector.checkForRWPaths()) {
                            checks.add("rwPaths");
                        }
                        String tags = Build.TAGS;
                        // Build.TAGS may be null, so both tag checks guard against it before
                        // searching.
                        if (tags != null && tags.contains("test-keys")) {
                            checks.add("testKeys");
                        }
                        if (RootDetector.checkSuExists()) {
                            checks.add("suExists");
                        }
                        boolean nativeAvailable = RootBeerNative.a;
                        // The native check is called only when RootBeerNative.a is true.
                        if (RootBeerNative.a && detector.checkForRootNative()) {
                            checks.add("rootNative");
                        }
                        if (tags != null && StringChecks.contains(false, tags, "dev-keys")) {
                            checks.add("devKeys");
                        }
                        rootChecks = Lists.build(checks);
                    } else {
                        rootChecks = EmptyList.INSTANCE;
                    }
                    return rootChecks;
                }
            case 1:
                {
                    Object[] args = (Object[]) objArr;
                    args.getClass();
                    // The first argument must be a String, otherwise the cast throws.
                    String name = (String) args[0];
                    String storagePath;
                    // Examples, with <files> as the absolute files directory:
                    // "backpack-wallet-storage" gives "<files>/mmkv", and
                    // "backpack-wallet-storage-v3" gives "<files>/backpack-wallet-storage-v3". Any
                    // other name, such as "cache", is joined onto the no-backup directory instead.
                    if (name.equals("backpack-wallet-storage")) {
                        AppContextWrapper appContext = module.getAppContext();
                        if (appContext != null) {
                            Context context = appContext.contextHolder.get();
                            if (context != null) {
                                File filesDir = context.getFilesDir();
                                if (filesDir != null) {
                                    path = filesDir.getAbsolutePath();
                                    result = path;
                                }
                            }
                        }
                        // path stays null when the context or directory is unavailable, and null
                        // is then returned.
                        storagePath = path == null ? null : StringConcat.concat(path, "/mmkv");
                    } else if (name.equals("backpack-wallet-storage-v3")) {
                        AppContextWrapper appContext = module.getAppContext();
                        if (appContext != null) {
                            Context context = appContext.contextHolder.get();
                            if (context != null) {
                                File filesDir = context.getFilesDir();
                                if (filesDir != null) {
                                    path = filesDir.getAbsolutePath();
                                    result = path;
                                }
                            }
                        }
                        storagePath = path == null ? null : StringJoin.join(path, "/", name);
                    } else {
                        AppContextWrapper appContext = module.getAppContext();
                        if (appContext != null) {
                            Context context = appContext.contextHolder.get();
                            if (context != null) {
                                File noBackupFilesDir = context.getNoBackupFilesDir();
                                if (noBackupFilesDir != null) {
                                    path = noBackupFilesDir.getAbsolutePath();
                                    result = path;
                                }
                            }
                        }
                        storagePath = path == null ? null : StringJoin.join(path, "/", name);
                    }
                    return storagePath;
                }
            case 2:
                {
                    Object[] args = (Object[]) objArr;
                    args.getClass();
                    String candidate = (String) args[0];
                    AppContextWrapper appContext = module.getAppContext();
                    Context context;
                    File noBackupFilesDir;
                    String absolutePath;
                    // Each step is evaluated only when the previous one produced a non-null value.
                    // If any of them is null, the method answers false rather than throwing.
                    if (appContext == null || (context = appContext.contextHolder.get()) == null
                            || (noBackupFilesDir = context.getNoBackupFilesDir()) == null
                            || (absolutePath = noBackupFilesDir.getAbsolutePath()) == null) {
                        return false;
                    }
                    // The result comes from StringChecks.contains applied to the argument and the
                    // absolute no-backup path.
                    return StringChecks.contains(false, candidate, absolutePath);
                }
            case 3:
                {
                    ((Object[]) objArr).getClass();
                    // The work is posted to the activity's UI thread. The branch returns Unit only
                    // when there was a current activity, and null otherwise.
                    Activity activity = module.getAppContext().getCurrentActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new ActivityRunnable(activity, 11));
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 4:
                {
                    ((Object[]) objArr).getClass();
                    Context context = module.getAppContext().contextHolder.get();
                    if (context != null) {
                        Intent launchIntentForPackage = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        // On API 31 and above, a fresh restart-task intent is built from the
                        // launch intent's component. Below that, the clear-task flags are added to
                        // the launch intent itself.
                        if (Build.VERSION.SDK_INT >= 31) {
                            if (launchIntentForPackage != null) {
                                componentName = launchIntentForPackage.getComponent();
                                result = componentName;
                            }
                            launchIntentForPackage = Intent.makeRestartActivityTask(componentName);
                        } else if (launchIntentForPackage != null) {
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                            launchIntentForPackage.addFlags(268468224);
                        }
                        if (launchIntentForPackage != null) {
                            context.startActivity(launchIntentForPackage);
                        }
                        // Runtime.exit does not return, so with a context present the process ends
                        // right after the activity is started. The Unit below is returned only
                        // when there is no context.
                        Runtime.getRuntime().exit(0);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ((Object[]) objArr).getClass();
                    ReactContext context = module.getAppContext().contextHolder.get();
                    if (context != null) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        int availableProcessors = Runtime.getRuntime().availableProcessors();
                        Object systemService = context.getSystemService("activity");
                        if (systemService instanceof ActivityManager) {
                            activityManager = (ActivityManager) systemService;
                            result = activityManager;
                        }
                        if (result != null) {
                            int memoryClass = activityManager.getMemoryClass();
                            // Average of the per-core maximum frequencies, in MHz.
                            int coresRead = 0;
                            int totalMhz = 0;
                            // Every core index from 0 up to the processor count is tried, and a
                            // core whose frequency file cannot be opened is skipped without being
                            // counted.
                            for (int cpu = 0; cpu < availableProcessors; cpu++) {
                                RandomAccessFile file;
                                try {
                                    String freqPath = String.format(Locale.ENGLISH,
                                            "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq",
                                            Arrays.copyOf(new Object[]{Integer.valueOf(cpu)}, 1));
                                    file = new RandomAccessFile(freqPath, "r");
                                } catch (Throwable e) {
                                    continue;
                                }
                                try {
                                    String line = file.readLine();
                                    if (line != null) {
                                        Integer khz = StringParser.toIntOrNull(line);
                                        if (khz != null) {
                                            // The file holds kHz, and integer division truncates
                                            // the value, for example 2841600 becomes 2841 MHz.
                                            totalMhz += khz.intValue() / 1000;
                                            coresRead++;
                                        }
                                    }
                                } catch (Throwable e) {
                                    try {
                                        // When a read fails, the file is closed here and that core
                                        // is not counted.
                                        ResourceCloser.closeFinally(file, e);
                                    } catch (Throwable ignored) {
                                    }
                                    continue;
                                }
                                try {
                                    file.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            int maxFreqMhz;
                            if (coresRead == 0) {
                                maxFreqMhz = -1;
                            } else {
                                // Example: three cores read as 1800, 2400 and 2841 MHz give a
                                // total of 7041, and 7041/3 = 2347.0, which ceil keeps at 2347.
                                // With no core read, -1 marks the frequency as unknown, so neither
                                // frequency flag can be set.
                                maxFreqMhz = (int) (float) Math.ceil((float) totalMhz / coresRead);
                            }
                            long totalMem = -1L;
                            try {
                                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                                activityManager.getMemoryInfo(memoryInfo);
                                // If getMemoryInfo throws, totalMem stays -1, which leads to an
                                // ramGb of -1 so that both RAM flags are false.
                                totalMem = memoryInfo.totalMem;
                            } catch (Exception e) {
                            }
                            float ramGb;
                            if (totalMem > 0L) {
                                // The byte count is divided by 1024³, so 6442450944 bytes gives
                                // 6.0.
                                ramGb = totalMem / 1.0737418E09F;
                            } else {
                                ramGb = -1.0F;
                            }
                            // A high tier needs at least 8 GB of RAM and at least 2300 MHz. Any
                            // one of these marks the low tier: positive RAM up to 4 GB, a known
                            // frequency below 1900 MHz, a heap of 160 MB or less, or 4 cores or
                            // fewer. The highCores flag is only logged.
                            boolean highRam = ramGb >= 8.0F;
                            boolean highFreq = maxFreqMhz != -1 && maxFreqMhz >= 2300;
                            boolean lowRam = ramGb > 0.0F && ramGb <= 4.0F;
                            boolean lowFreq = maxFreqMhz != -1 && maxFreqMhz < 1900;
                            boolean lowHeap = memoryClass <= 160;
                            boolean lowCores = availableProcessors <= 4;
                            boolean highCores = availableProcessors >= 8;
                            Log.d("DevicePerformance", "--- Device Performance Metrics ---");
                            Log.d("DevicePerformance", "Android Version (API): " + sdkInt);
                            Log.d("DevicePerformance", "CPU Cores: " + availableProcessors);
                            Log.d("DevicePerformance", "Max CPU Freq (MHz): " + maxFreqMhz);
                            Log.d("DevicePerformance",
                                    "RAM (GB): "
                                    .concat(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(ramGb)}, 1))));
                            Log.d("DevicePerformance", "Memory Class (Heap MB): " + memoryClass);
                            Log.d("DevicePerformance", "------------------------------------");
                            Log.d("DevicePerformance",
                                    StringBuilders.concat("High Tier Checks -> Cores>=8: ", highCores, ", RAM>6GB: ", highRam, ", Freq>=2.4GHz: ")
                                    .append(highFreq).toString());
                            Log.d("DevicePerformance",
                                    "Low Tier Checks  -> Cores<=4: " + lowCores + ", RAM<=4GB: " + lowRam + ", Heap<=160MB: " + lowHeap
                                    + ", Freq<2.0GHz: " + lowFreq);
                            Log.d("DevicePerformance", "------------------------------------");
                            // Any low-tier signal gives 0; high RAM and high frequency give 2; otherwise 1.
                            if (!lowRam && !lowFreq && !lowHeap && !lowCores) {
                                if (highRam && highFreq) {
                                    performanceClass = 2;
                                }
                            } else {
                                performanceClass = 0;
                            }
                            Log.d("DevicePerformance", "Final Performance Class: " + performanceClass + " (0=Low, 1=Avg, 2=High)");
                        }
                    }
                    return performanceClass;
                }
            default:
                {
                    ((Object[]) objArr).getClass();
                    // On API levels below 31, and whenever the context, the display or the corner
                    // is missing, the branch returns null.
                    if (Build.VERSION.SDK_INT >= 31) {
                        Context context = module.getAppContext().contextHolder.get();
                        if (context != null) {
                            // Display id 0 is the default display.
                            Display display = context.getSystemService(DisplayManager.class).getDisplay(0);
                            if (display != null) {
                                RoundedCorner corner = DisplayCorners.getRoundedCorner(display);
                                if (corner != null) {
                                    // The radius in pixels is divided by the density to give dp,
                                    // so 96 px at density 3.0 returns 32.0 as a Double.
                                    result = (double) corner.getRadius()
                                            / context.getResources().getDisplayMetrics().density;
                                }
                            }
                        }
                    }
                    return result;
                }
        }
    }
}
