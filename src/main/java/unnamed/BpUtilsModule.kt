/*
 * Exposes a module named BpUtils whose functions capture a view as a PNG data URI, manage
 * app-private directories and a backup-exclusion attribute, unpack zip archives, minimize or
 * restart the app, and rate the device's memory, cores and screen corners. OnCreate stores the
 * Application and hooks a global focus listener onto the current activity's decor view, and
 * OnDestroy removes it. attachFocusListener and detachFocusListener always set or clear
 * backListener and decorView together. The companion searches walk the view tree for
 * captureWebView.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.Base64
import android.view.RoundedCorner
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import expo.modules.kotlin.functions.Queues
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipFile
import kotlin.math.roundToInt

class BpUtilsModule : ExpoModuleBase() {
    var storagePath: String? = null
    var activityCallbacks: Application.ActivityLifecycleCallbacks? = null
    var application: Application? = null
    var pendingTask: Runnable? = null
    var observerHandle: ObserverHandle? = null
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())

    var decorView: View? = null

    var backListener: FocusListener? = null

    /**
     * Removes the listener only while the tree observer is alive, since a dead observer throws on
     * any call. Both fields are cleared even when the removal was skipped.
     */
    fun detachFocusListener() {
        backListener?.let { listener ->
            decorView?.let { view ->
                val observer = view.viewTreeObserver
                if (observer.isAlive) observer.removeOnGlobalFocusChangeListener(listener)
            }
        }
        backListener = null
        decorView = null
    }

    fun attachFocusListener(activity: Activity) {
        val window = activity.window ?: return
        val cur = window.decorView ?: return
        // Reattaching to the same decor view does nothing, so repeated calls never add a second
        // listener to it.
        if (cur === decorView) return
        // A listener on a previous decor view is removed before the new one is registered.
        detachFocusListener()
        val listener = FocusListener(this, 0)
        cur.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
        backListener = listener
        decorView = cur
    }

    override fun definition() = ModuleDefinition {
        Name("BpUtils")

        Constants("isTestFlight" to false)

        OnCreate {
            // Stays null when the React context is missing or its application context is not an
            // Application, and createStoragePath then throws.
            application = appContext.reactContext?.applicationContext as? Application
            appContext.currentActivity?.let { activity -> attachFocusListener(activity) }
        }

        OnDestroy {
            detachFocusListener()
        }

        AsyncFunction("captureWebView") { tag: Int, _: Map<String, Any?> ->
            val rootView = appContext.currentActivity?.window?.decorView
                ?: return@AsyncFunction null
            // Tags above 20 select a view by id or numeric tag, and smaller tags search for the
            // first WebView under the window root. For example, tag 42 finds a view with id 42 or
            // tag 42, while tag 5 ignores its value.
            val view = if (tag > 20) {
                findViewByIdDeep(rootView, tag)
            } else findWebView(rootView.rootView)

            // A missing view, or one that has not been laid out, gives null rather than a
            // zero-sized bitmap, which createBitmap would reject.
            if (view == null || view.width <= 0 || view.height <= 0) {
                return@AsyncFunction null
            }

            // The view draws itself onto a full-size ARGB bitmap. The bitmap is PNG-encoded and
            // returned as a base64 data URI, using NO_WRAP so the string has no line breaks.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val bytes = ByteArrayOutputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.toByteArray()
            }

            "data:image/png;base64,${
                Base64.encodeToString(
                    bytes,
                    Base64.NO_WRAP
                )
            }"
        }.runOnQueue(Queues.MAIN)

        // Returns the absolute path of a subdirectory of the app's files directory, creating it
        // and any parents when absent. An existing directory is returned unchanged.
        Function("createStoragePath") { name: String ->
            val dir = File(application!!.filesDir, name)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            dir.absolutePath
        }

        // A present user.excluded_from_backup attribute gives true. When getxattr throws, the
        // result is false for ENOTSUP and for ENODATA (no such attribute), and true for any other
        // errno.
        Function("isExcludedFromBackup") { path: String ->
            try {
                return@Function Os.getxattr(path, "user.excluded_from_backup") != null
            } catch (e: ErrnoException) {
                return@Function e.errno != OsConstants.ENOTSUP && e.errno != OsConstants.ENODATA
            }
        }

        // Unpacks every entry under targetPath in archive order. Directory entries are created,
        // and file entries get their parent directories first and overwrite any existing file.
        AsyncFunction("extractZip") { zipPath: String, targetPath: String ->
            val targetDir = File(targetPath).canonicalFile
            ZipFile(zipPath).use { zip ->
                zip.entries().asSequence().forEach { entry ->
                    val outputFile = File(targetPath, entry.name)

                    // Entries that would land outside the target directory are skipped
                    if (!outputFile.canonicalPath.startsWith(targetDir.path + File.separator)) {
                        return@forEach
                    }

                    if (entry.isDirectory) {
                        outputFile.mkdirs()
                    } else {
                        outputFile.parentFile?.mkdirs()
                        zip.getInputStream(entry).use { inputStream ->
                            outputFile.outputStream().use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        }
                    }
                }
            }
        }

        Function<Any?>("minimizeApp") {
            appContext.currentActivity?.moveTaskToBack(true)
        }

        // Starts the launcher activity with NEW_TASK, which lets startActivity run from a
        // non-Activity context, and CLEAR_TOP. It then finishes every activity with the current
        // one's affinity. Either !! throws when the context or the launch intent is missing.
        Function<Any?>("forceRestart") {
            val ctx = appContext.reactContext!!
            val pm = ctx.packageManager
            val i = pm.getLaunchIntentForPackage(ctx.packageName)!!

            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            ctx.startActivity(i)
            appContext.currentActivity?.finishAffinity()
        }

        Function<Any?>("getDevicePerformanceClass") {
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> "low"

                else -> {
                    val info = android.app.ActivityManager.MemoryInfo()
                    val manager =
                        (appContext.currentActivity ?: appContext.reactContext)?.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager

                    manager.getMemoryInfo(info)

                    val totalMemory = info.totalMem
                    // The thresholds are bytes, 4 GiB and 10 GiB. A low-RAM flag, under 4 GiB of
                    // memory, or fewer than 6 cores gives low. For example, 8 GiB with 8 cores is
                    // medium, 12 GiB with 8 cores is high, and 12 GiB with 4 cores is low.
                    val ramHeavy = manager.isLowRamDevice || totalMemory < 4L * 1024 * 1024 * 1024
                    val cpuCores = Runtime.getRuntime().availableProcessors()

                    when {
                        ramHeavy -> "low"
                        cpuCores < 6  -> "low"
                        totalMemory < 10L * 1024 * 1024 * 1024 -> "medium"
                        else -> "high"
                    }
                }
            }
        }

        Function<Any?>("getScreenCornerRadius") {
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> 0.0
                else -> {
                    val activity = appContext.currentActivity!!
                    val rootInsets = activity.window.decorView.rootWindowInsets
                    // Converts the top-right corner radius from pixels to density-independent
                    // units and rounds it. For example, 120 px at density 3.0 gives 40. Missing
                    // insets or no rounded corner give 0.
                    val topRight = rootInsets?.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)

                    topRight?.let { corner ->
                        (corner.radius / activity.resources.displayMetrics.density).roundToInt()
                    } ?: 0
                }
            }
        }

        AsyncFunction("detectRootSignalsAsync") {
            val signals = mutableListOf<String>()
            // Only the build tags are checked. A build signed with test keys adds test-keys, and
            // otherwise the list is empty.
            if (Build.TAGS?.contains("test-keys") == true) {
                signals += "test-keys"
            }
            signals
        }
    }

    companion object {
        // Depth-first search for a view whose id or numeric tag matches
        @JvmStatic
        fun findViewByIdDeep(view: View, id: Int): View? {
            // The view itself is checked before its children, first by id and then by a Number tag
            // converted with toInt. Children are searched in index order, and the first match
            // wins.
            if (view.id != id) {
                val tag = view.tag
                if (tag !is Number || tag.toInt() != id) {
                    if (view is ViewGroup) {
                        for (index in 0 until view.childCount) {
                            val match = findViewByIdDeep(view.getChildAt(index), id)
                            if (match != null) {
                                return match
                            }
                        }
                    }
                    return null
                }
            }
            return view
        }

        // Depth-first search for the first WebView in the hierarchy
        @JvmStatic
        fun findWebView(view: View): WebView? {
            if (view is WebView) {
                return view
            }
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    val match = findWebView(view.getChildAt(index))
                    if (match != null) {
                        return match
                    }
                }
            }
            return null
        }
    }
}
