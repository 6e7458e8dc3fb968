/*
 * Gathers many unrelated callbacks in one class: Hermes executor creation and sampling-profiler
 * control, profile-installer result logging, console logging, message dispatch and several no-op
 * listener hooks. The kind value decides what get() and toString() return; the other instance
 * methods ignore it. The companion holds standalone helpers that use no instance state: font setup
 * for a text paint, typeface creation, session creation and an exclusive file lock with backoff.
 */
package unnamed

import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.util.Log
import com.facebook.hermes.instrumentation.HermesSamplingProfiler
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.jni.HybridData
import com.facebook.react.bridge.JavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutorFactory
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level

/**
 * kind is fixed at construction. A kind of 0 makes get() build a thread pool, and 15 gives the
 * executor label in toString().
 */
class HermesProfileSupport(val kind: Int) :
    ErrorConsumer,
    SpecModifier,
    InstallDiagnostics,
    InstanceProvider,
    EventObserver,
    InputEventHandler,
    CompletionCallback,
    JavaScriptExecutorFactory,
    MessageHandler,
    ItemPredicate,
    LogSink,
    NodeVisitor,
    ServiceHook {

    override fun visit(node: TreeNode) = Unit
    override fun onOpened(event: OpenedEvent) = Unit

    /**
     * Ignores config and always sets kind to 20, so get() returns a placeholder and toString()
     * falls back to the default.
     */
    constructor(config: ComponentConfig) : this(kind = 20)
    /**
     * Reports a fixed message and neither rethrows nor uses the received value.
     */
    override fun accept(value: Any?) {
        val error = value as AdapterError?
        ErrorReporter.report("An exception received, indicating that the adapter has became unusable.")
    }

    /**
     * The cast throws ClassCastException unless spec is a CompositeModuleSpec. Each call appends a
     * fresh DefaultModule, so repeated calls add more modules.
     */
    override fun apply(spec: ModuleSpec) {
        val composite = spec as CompositeModuleSpec
        val module = DefaultModule()
        composite.modules.add(module)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Builds a new HermesExecutor around freshly created HybridData on each call.
     */
    override fun create(): JavaScriptExecutor {
        val instance: Any? = HermesExecutor.a
        val factory: HybridDataFactory = HermesExecutor.a
        val data: HybridData = HybridDataFactory.newHybridData()
        return HermesExecutor(data)
    }

    /**
     * Turns an installer result code into its name; for example, 7 becomes RESULT_IO_EXCEPTION.
     * Unlisted codes such as 9 give an empty string.
     */
    override fun onResult(code: Int, data: Any?) {
        val s: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log at error level, with data attached as the throwable. All other
        // codes log at debug level without data.
        when (code) {
            6, 7, 8 -> Log.e("ProfileInstaller", s, data as Throwable?)
            else -> Log.d("ProfileInstaller", s)
        }
    }

    override fun onComplete() = Unit
    override fun handleEvents(event: InputEvent, list: List<*>?) = Unit
    /**
     * Each call with kind 0 creates a new cached pool and registers it with ExecutorTracker before
     * returning it. Any other kind yields a new PlaceholderValue.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val service: ExecutorService = Executors.newCachedThreadPool()
                ExecutorTracker.track(service)
                service
            }
            else -> PlaceholderValue()
        }
    }
    override fun eventsFor(event: InputEvent): List<*> = EmptyItems.value
    override fun onClosed(event: ClosedEvent) = Unit
    /**
     * Writes to standard output rather than Logcat; a missing level or message prints as null.
     */
    override fun logException(level: Level?, message: String?, throwable: Throwable) {
        println("[$level] $message")
        throwable.printStackTrace(System.out)
    }

    override fun logMessage(level: Level?, message: String?) {
        println("[$level] $message")
    }

    /**
     * Every message is parsed and dispatched with the DEFAULT type's attributes, whatever its
     * content.
     */
    override fun handleMessage(text: String) {
        val message = ParsedMessage.parse(text)
        val attributes = MessageTypes.DEFAULT.attributes
        MessageDispatcher.dispatch(attributes, message, 2)
    }

    override fun startSamplingProfiler() {
        HermesSamplingProfiler.enable()
    }

    /**
     * Writes the sampled trace to filename first, then turns sampling off.
     */
    override fun stopSamplingProfiler(filename: String) {
        HermesSamplingProfiler.dumpSampledTraceToFile(filename)
        HermesSamplingProfiler.disable()
    }

    /**
     * Accepts every item.
     */
    override fun test(value: Any?): Boolean = true

    override fun toString(): String {
        return when (kind) {
            15 -> "JSIExecutor+HermesRuntime"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun applyFontSettings(
            paint: TextPaint,
            style: Int,
            weight: Int,
            fontFeatureSettings: String?,
            fontVariationSettings: String?,
            fontFamily: String?,
            manager: AssetManager?,
            variant: Int,
        ) {
            val flags = ReactFlags.flags
            // Style, weight and family are resolved onto the paint's current typeface, and the
            // variant is then applied to that result.
            val styled = FontResolver.applyStyles(paint.typeface, style, weight, fontFamily, manager)
            val typeface = FontResolver.applyVariant(styled, variant)
            paint.setFontFeatureSettings(fontFeatureSettings)
            paint.typeface = typeface
            // Variation settings are applied last. If the paint rejects the string with
            // IllegalArgumentException, the settings are cleared and a warning is logged, so a bad
            // value never reaches the caller.
            try {
                paint.setFontVariationSettings(fontVariationSettings)
            } catch (e: IllegalArgumentException) {
                paint.setFontVariationSettings(null)
                ReactLog.warn("ReactNative", "Invalid fontVariationSettings: $fontVariationSettings", e)
            }
            // Subpixel and linear text are switched on for every paint this helper handles.
            paint.setSubpixelText(true)
            paint.setLinearText(true)
        }

        // Retries while locking reports a deadlock, doubling the wait each time.
        @JvmStatic
        @Throws(IOException::class)
        suspend fun lockChannelWithRetry(stream: FileOutputStream): FileLock {
            // The waits run 10, 20, 40 ms and so on up to 40960 ms. Doubling to 81920 exceeds
            // 60000, which ends the loop after 13 waits totalling about 82 seconds.
            var delayMs = 10L
            while (delayMs <= 60000L) {
                try {
                    return stream.channel.lock(0L, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    val message = e.message
                    // Only the deadlock message leads to a retry. Any other IOException, or one
                    // without a message, is rethrown at once.
                    if (message != null && StringUtils.contains(false, message, "Resource deadlock would occur")) {
                        ReactBridgeUtils.delayCoroutine(delayMs)
                        delayMs *= 2L
                    } else {
                        throw e
                    }
                }
            }
            // This final attempt sits outside the try, so a deadlock at this point propagates to
            // the caller.
            return stream.channel.lock(0L, Long.MAX_VALUE, false)
        }

        @JvmStatic
        fun createSession(
            host: HostContext?,
            config: ModelConfig,
            bundle: Bundle?,
            callbacks: Callbacks,
            listener: SessionListener?,
        ): SessionState {
            // Each session gets a fresh random UUID string as its identifier.
            val s = UUID.randomUUID().toString()
            return SessionState(host, config, bundle, callbacks, listener, s, null)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, fontStyle: FontStyle, style: Int): Typeface {
            // Typeface.DEFAULT is returned unchanged only for style 0 with the default font style
            // and no family name.
            return if (style == 0 && fontStyle == FontStyle.DEFAULT && (familyName == null || familyName.isEmpty())) {
                Typeface.DEFAULT
            } else {
                // Otherwise the named family, or the default, is recreated at fontStyle.weight,
                // italic only when style is 1; for example, style 2 gives upright text.
                Typeface.create(if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0), fontStyle.weight, style == 1)
            }
        }
    }
}
