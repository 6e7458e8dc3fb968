/*
 * Defines an Expo module named BpUtils. Its definition registers constants, create and destroy
 * lifecycle handlers, several synchronous functions and three asynchronous ones. Each argument
 * type is first looked up in a shared cache and, on a miss, built from a type descriptor, or from
 * plain reflection if building the descriptor throws. Return types go through a second cache that
 * is filled on a miss. The companion keeps one global-focus listener attached to the current decor
 * view, settles promises from resultPath, and searches view trees depth-first.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NativeUtilsModule : BaseModule() {
    /**
     * A single-thread executor, so any tasks submitted to it run one at a time in submission
     * order.
     */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * When this is non-null, resolveResult resolves the promise with it instead of rejecting.
     */
    @JvmField
    var resultPath: String? = null

    @JvmField
    var pendingListener: LifecycleDispatcher? = null

    /**
     * Set together with decorView by trackDecorView and cleared together with it by
     * removeFocusListener; this listener is the one registered on that decor view's tree observer.
     */
    @JvmField
    var focusListener: FocusListener? = null

    @JvmField
    var decorView: View? = null

    @JvmField
    var application: Application? = null

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    var activityCallbacks: ActivityCallbacks? = null

    @JvmField
    var pendingTask: PendingTask? = null

    override fun definition(): ModuleDefinition {
        // The primitive int class; the result-class checks further down compare against it.
        val intClass = Int::class.java
        // The trace section opened here is closed in the finally block, so it also ends when
        // building the definition throws.
        Trace2.beginSection("[ExpoModulesCore] " + (NativeUtilsModule::class.java.toString() + ".ModuleDefinition"))
        try {
            // Collects the function and listener maps filled below; build() at the end turns them
            // into the definition.
            val builder = DefinitionBuilder(this, false)
            val asyncFunctions = builder.asyncFunctions
            val syncFunctions = builder.syncFunctions
            val eventListeners = builder.eventListeners
            val converters = builder.converterProvider
            builder.moduleName = "BpUtils"
            // The only constant exposed is isTestFlight, fixed to false.
            builder.constantsProvider = MultiTaskRunner(arrayOf<Pair<*, *>>(Pair("isTestFlight", false)), 12)

            // Create and destroy each get a LifecycleHandler on this module, told apart only by
            // its second argument.
            eventListeners.put(
                ModuleEventType.MODULE_CREATE,
                ModuleEventListener(ModuleEventType.MODULE_CREATE, LifecycleHandler(this, 0))
            )
            eventListeners.put(
                ModuleEventType.MODULE_DESTROY,
                ModuleEventListener(ModuleEventType.MODULE_DESTROY, LifecycleHandler(this, 1))
            )

            // createStoragePath(String): String
            var storagePathArg = AnyTypeCache.cache.get(
                Pair(ReflectionHelper.factory.getOrCreateClass(String::class.java), false)
            ) as ArgumentType?
            if (storagePathArg == null) {
                // The cache key is the non-nullable String class. If building the descriptor
                // throws, the null here selects the reflection-based fallback just below.
                val descriptor = try {
                    TypeDescriptor(TypeResolver.toType(TypeDescriptors.stringType), TypeSupplier.STORAGE_PATH_TYPE)
                } catch (e: Throwable) {
                    null
                }
                // Pairs the resolved type with the module's converter provider, which turns
                // incoming JS values into this argument's type.
                storagePathArg = ArgumentType(
                    descriptor ?: TypeFactory.fromType(ReflectionHelper.typeOf(String::class.java)),
                    converters
                )
            }
            // Unlike the argument lookups, a result built on a miss is stored back here. The Any
            // result created for minimizeApp is therefore what forceRestart,
            // getDevicePerformanceClass and getScreenCornerRadius get from their own lookups.
            val returnTypes = ReturnTypeCache.cache
            var stringResult = returnTypes.get(String::class.java) as ResultType?
            if (stringResult == null) {
                // Uses an existing converter for String if one is found, and otherwise creates one
                // with a null second argument.
                val converter = ConverterLookup.find(String::class.java)
                    ?: ConverterLookup.create(String::class.java, null)
                stringResult = ResultType(converter)
                returnTypes.put(String::class.java, stringResult)
            }
            // Exposed to JS under this name; the body is variant 1 of SyncFunctionBody bound to
            // this module.
            syncFunctions.put(
                "createStoragePath",
                SyncFunction("createStoragePath", arrayOf(storagePathArg), stringResult, SyncFunctionBody(this, 1))
            )

            // isExcludedFromBackup(String): Boolean
            var backupPathArg = AnyTypeCache.cache.get(
                Pair(ReflectionHelper.factory.getOrCreateClass(String::class.java), false)
            ) as ArgumentType?
            if (backupPathArg == null) {
                val descriptor = try {
                    TypeDescriptor(TypeResolver.toType(TypeDescriptors.stringType), TypeSupplier.BACKUP_PATH_TYPE)
                } catch (e: Throwable) {
                    null
                }
                backupPathArg = ArgumentType(
                    descriptor ?: TypeFactory.fromType(ReflectionHelper.typeOf(String::class.java)),
                    converters
                )
            }
            // Keyed by the boxed Boolean class, which is a different key from the primitive
            // booleanClass used in the result-class checks.
            var booleanResult = returnTypes.get(Boolean::class.javaObjectType) as ResultType?
            if (booleanResult == null) {
                val converter = ConverterLookup.find(Boolean::class.javaObjectType)
                    ?: ConverterLookup.create(Boolean::class.javaObjectType, null)
                booleanResult = ResultType(converter)
                returnTypes.put(Boolean::class.javaObjectType, booleanResult)
            }
            syncFunctions.put(
                "isExcludedFromBackup",
                SyncFunction("isExcludedFromBackup", arrayOf(backupPathArg), booleanResult, SyncFunctionBody(this, 2))
            )

            // minimizeApp(): Any
            var minimizeResult = returnTypes.get(Any::class.java) as ResultType?
            if (minimizeResult == null) {
                // On a cache hit this block is skipped; only the first miss for Any creates and
                // stores the result type.
                val converter = ConverterLookup.find(Any::class.java)
                    ?: ConverterLookup.create(Any::class.java, null)
                minimizeResult = ResultType(converter)
                returnTypes.put(Any::class.java, minimizeResult)
            }
            syncFunctions.put(
                "minimizeApp",
                SyncFunction("minimizeApp", emptyArray<ArgumentType>(), minimizeResult, SyncFunctionBody(this, 3))
            )

            // forceRestart(): Any
            var restartResult = returnTypes.get(Any::class.java) as ResultType?
            if (restartResult == null) {
                val converter = ConverterLookup.find(Any::class.java)
                    ?: ConverterLookup.create(Any::class.java, null)
                restartResult = ResultType(converter)
                returnTypes.put(Any::class.java, restartResult)
            }
            syncFunctions.put(
                "forceRestart",
                SyncFunction("forceRestart", emptyArray<ArgumentType>(), restartResult, SyncFunctionBody(this, 4))
            )

            // getDevicePerformanceClass(): Any
            var performanceResult = returnTypes.get(Any::class.java) as ResultType?
            if (performanceResult == null) {
                val converter = ConverterLookup.find(Any::class.java)
                    ?: ConverterLookup.create(Any::class.java, null)
                performanceResult = ResultType(converter)
                returnTypes.put(Any::class.java, performanceResult)
            }
            syncFunctions.put(
                "getDevicePerformanceClass",
                SyncFunction(
                    "getDevicePerformanceClass",
                    emptyArray<ArgumentType>(),
                    performanceResult,
                    SyncFunctionBody(this, 5)
                )
            )

            // getScreenCornerRadius(): Any
            var cornerRadiusResult = returnTypes.get(Any::class.java) as ResultType?
            if (cornerRadiusResult == null) {
                val converter = ConverterLookup.find(Any::class.java)
                    ?: ConverterLookup.create(Any::class.java, null)
                cornerRadiusResult = ResultType(converter)
                returnTypes.put(Any::class.java, cornerRadiusResult)
            }
            syncFunctions.put(
                "getScreenCornerRadius",
                SyncFunction(
                    "getScreenCornerRadius",
                    emptyArray<ArgumentType>(),
                    cornerRadiusResult,
                    SyncFunctionBody(this, 6)
                )
            )

            // Primitive classes that, together with String, pick a TypedAsyncCall variant by
            // declared result class.
            val floatClass = Float::class.java
            val doubleClass = Double::class.java
            val booleanClass = Boolean::class.java

            // detectRootSignalsAsync(): List; the call variant depends on the declared result class
            val rootSignalsArgs = emptyArray<ArgumentType>()
            // Variant 0 of SyncFunctionBody, used here as the body of an asynchronous call.
            val rootSignalsBody = SyncFunctionBody(this, 0)
            // List's class equals none of int, boolean, double, float or String, so every branch
            // test fails and the plain AsyncCall with 1 is the one built.
            val rootSignals: AsyncCall = if (List::class.java.equals(intClass)) {
                TypedAsyncCall("detectRootSignalsAsync", rootSignalsArgs, rootSignalsBody, false, 3)
            } else if (List::class.java.equals(booleanClass)) {
                TypedAsyncCall("detectRootSignalsAsync", rootSignalsArgs, rootSignalsBody, false, 0)
            } else if (List::class.java.equals(doubleClass)) {
                TypedAsyncCall("detectRootSignalsAsync", rootSignalsArgs, rootSignalsBody, false, 1)
            } else if (List::class.java.equals(floatClass)) {
                TypedAsyncCall("detectRootSignalsAsync", rootSignalsArgs, rootSignalsBody, false, 2)
            } else if (List::class.java.equals(String::class.java)) {
                TypedAsyncCall("detectRootSignalsAsync", rootSignalsArgs, rootSignalsBody, false, 4)
            } else {
                AsyncCall("detectRootSignalsAsync", rootSignalsArgs, rootSignalsBody, 1)
            }
            asyncFunctions.put("detectRootSignalsAsync", rootSignals)

            // captureWebView(Int, Map<String, Any?>)
            var tagArg = AnyTypeCache.cache.get(
                Pair(ReflectionHelper.factory.getOrCreateClass(Int::class.javaObjectType), false)
            ) as ArgumentType?
            if (tagArg == null) {
                // Looked up by the boxed Int class, while the fallback type is built from the
                // primitive intClass.
                val descriptor = try {
                    TypeDescriptor(TypeResolver.toType(TypeDescriptors.intType), TypeSupplier.CAPTURE_TAG_TYPE)
                } catch (e: Throwable) {
                    null
                }
                tagArg = ArgumentType(
                    descriptor ?: TypeFactory.fromType(ReflectionHelper.typeOf(intClass)),
                    converters
                )
            }
            // Second argument of captureWebView, typed as a map from String to nullable Any.
            var optionsArg = AnyTypeCache.cache.get(
                Pair(ReflectionHelper.factory.getOrCreateClass(Map::class.java), false)
            ) as ArgumentType?
            if (optionsArg == null) {
                // Tries a parameterized Map<String, Any?> descriptor; any exception leaves
                // descriptor null so the reflection fallback below is used.
                var descriptor = try {
                    val valueType = TypeDescriptors.simpleType(Any::class.java, true, null)
                    TypeDescriptor(
                        TypeResolver.toType(
                            TypeDescriptors.parameterizedType(
                                Map::class.java,
                                false,
                                listOf(TypeDescriptors.stringType, valueType)
                            )
                        ),
                        TypeSupplier.CAPTURE_OPTIONS_TYPE
                    )
                } catch (e: Throwable) {
                    null
                }
                if (descriptor == null) {
                    // Builds the same map shape from reflection, with both type arguments as
                    // invariant projections.
                    descriptor = TypeFactory.fromType(
                        ReflectionHelper.genericTypeOf(
                            Map::class.java,
                            KotlinHelpers.invariant(ReflectionHelper.typeOf(String::class.java)),
                            KotlinHelpers.invariant(ReflectionHelper.nullableTypeOf(Any::class.java))
                        )
                    )
                }
                optionsArg = ArgumentType(descriptor, converters)
            }
            // Registered directly as an AsyncCall whose body is PromiseBody variant 2 and whose
            // last argument is 0, unlike the other two async functions, which use 1.
            asyncFunctions.put(
                "captureWebView",
                AsyncCall("captureWebView", arrayOf(tagArg, optionsArg), PromiseBody(this, 2), 0)
            )

            // extractZip(String, String): Unit
            var zipSourceArg = AnyTypeCache.cache.get(
                Pair(ReflectionHelper.factory.getOrCreateClass(String::class.java), false)
            ) as ArgumentType?
            if (zipSourceArg == null) {
                // Both zip arguments are looked up with the same String key, so on a hit they
                // share one cached ArgumentType. Their descriptors differ only on the miss path.
                val descriptor = try {
                    TypeDescriptor(TypeResolver.toType(TypeDescriptors.stringType), TypeSupplier.ZIP_SOURCE_TYPE)
                } catch (e: Throwable) {
                    null
                }
                zipSourceArg = ArgumentType(
                    descriptor ?: TypeFactory.fromType(ReflectionHelper.typeOf(String::class.java)),
                    converters
                )
            }
            var zipTargetArg = AnyTypeCache.cache.get(
                Pair(ReflectionHelper.factory.getOrCreateClass(String::class.java), false)
            ) as ArgumentType?
            if (zipTargetArg == null) {
                val descriptor = try {
                    TypeDescriptor(TypeResolver.toType(TypeDescriptors.stringType), TypeSupplier.ZIP_TARGET_TYPE)
                } catch (e: Throwable) {
                    null
                }
                zipTargetArg = ArgumentType(
                    descriptor ?: TypeFactory.fromType(ReflectionHelper.typeOf(String::class.java)),
                    converters
                )
            }
            val extractArgs = arrayOf(zipSourceArg, zipTargetArg)
            // Variant 25 of ArgumentsBody, which receives both string arguments.
            val extractBody = ArgumentsBody(this, 25)
            // As with the root-signal call, Unit's class matches none of the compared classes, so
            // this always ends in the plain AsyncCall.
            val extractZip: AsyncCall = if (Unit::class.java.equals(intClass)) {
                TypedAsyncCall("extractZip", extractArgs, extractBody, false, 3)
            } else if (Unit::class.java.equals(booleanClass)) {
                TypedAsyncCall("extractZip", extractArgs, extractBody, false, 0)
            } else if (Unit::class.java.equals(doubleClass)) {
                TypedAsyncCall("extractZip", extractArgs, extractBody, false, 1)
            } else if (Unit::class.java.equals(floatClass)) {
                TypedAsyncCall("extractZip", extractArgs, extractBody, false, 2)
            } else if (Unit::class.java.equals(String::class.java)) {
                TypedAsyncCall("extractZip", extractArgs, extractBody, false, 4)
            } else {
                AsyncCall("extractZip", extractArgs, extractBody, 1)
            }
            asyncFunctions.put("extractZip", extractZip)
            // Called only after every function and listener has been registered, so the built
            // definition contains all of them.
            return builder.build()
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Detaches only through a live tree observer, because Android throws IllegalStateException for
     * calls on a dead one. Both fields are cleared either way, so repeat calls or calls with
     * nothing tracked just leave them null.
     */
    fun removeFocusListener() {
        val listener = focusListener
        if (listener != null) {
            val view = decorView
            if (view != null) {
                val observer = view.viewTreeObserver
                if (observer != null && observer.isAlive) {
                    observer.removeOnGlobalFocusChangeListener(listener)
                }
            }
        }
        focusListener = null
        decorView = null
    }

    companion object {
        @JvmStatic
        fun trackDecorView(module: NativeUtilsModule, activity: Activity) {
            val window = activity.window
            if (window != null) {
                val decorView = window.decorView
                // Compared by identity, so repeated calls for the same window do not add a second
                // listener.
                if (decorView != null && module.decorView !== decorView) {
                    module.removeFocusListener()
                    val listener = FocusListener(module, 0)
                    decorView.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
                    module.focusListener = listener
                    module.decorView = decorView
                }
            }
        }

        @JvmStatic
        fun resolveResult(module: NativeUtilsModule, promise: Promise2, code: String, message: String, cause: Exception?) {
            val result = module.resultPath
            if (result != null) {
                promise.resolve(result)
                return
            }
            promise.reject(code, message, cause)
        }

        @JvmStatic
        fun findViewByIdOrTag(id: Int, view: View): View? {
            if (view.id == id) return view
            val tag = view.tag
            if (tag is Number && tag.toInt() == id) return view
            if (view is ViewGroup) {
                val childCount = view.childCount
                // Children are visited in index order, and the first subtree that yields a match
                // ends the search.
                for (index in 0 until childCount) {
                    val child = view.getChildAt(index)
                    val found = findViewByIdOrTag(id, child)
                    if (found != null) return found
                }
            }
            return null
        }

        @JvmStatic
        fun findWebView(view: View): WebView? {
            if (view is WebView) return view
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (index in 0 until childCount) {
                    val child = view.getChildAt(index)
                    val found = findWebView(child)
                    if (found != null) return found
                }
            }
            return null
        }
    }
}
