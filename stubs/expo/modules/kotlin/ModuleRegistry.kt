// A stand-in for Expo's module registry: the app's modules by name, called as JavaScript calls them.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import expo.modules.ExpoModulesPackageList
import expo.modules.kotlin.exception.ArgumentCastException
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.modules.ModuleEventType
import expo.modules.kotlin.modules.OnActivityResultPayload
import expo.modules.kotlin.types.JSONConverter
import org.json.JSONArray

class ModuleRegistry(val appContext: AppContext) {
    class Entry(val module: Module, val definition: ModuleDefinitionData)

    val modules = LinkedHashMap<String, Entry>()

    /** Makes each module of the package list once, builds its definition and runs its create hook. */
    init {
        for (type in ExpoModulesPackageList.getModulesList()) {
            val module = type.getDeclaredConstructor().newInstance()
            module.attach(appContext)
            val definition = module.buildDefinition()
            check(modules.put(definition.name, Entry(module, definition)) == null) { "${definition.name} registered twice" }
            definition.eventListeners[ModuleEventType.MODULE_CREATE]?.invoke()
        }
    }

    /** Calls [function] of [module] with the JSON array [args], settling [promise] with its result or error. */
    fun call(module: String, function: String, args: String, promise: Promise) {
        val fn = modules[module]?.definition?.function(function)
            ?: return promise.reject("ERR_FUNCTION_NOT_FOUND", "No function '$function' in module '$module'", null)
        val run = Runnable {
            try {
                val json = JSONArray(args)
                val types = fn.argTypes
                // Trailing arguments of nullable types may be left out.
                val required = types.indexOfLast { !it.isMarkedNullable } + 1
                if (json.length() < required || json.length() > types.size) {
                    throw CodedException("ERR_ARGUMENTS_COUNT", "$function takes ${types.size} arguments, ${json.length()} given", null)
                }
                val values = arrayOfNulls<Any?>(types.size + if (fn.takesPromise) 1 else 0)
                types.forEachIndexed { i, t ->
                    values[i] = try { JSONConverter.convert(json.opt(i), t) } catch (e: Exception) { throw ArgumentCastException(i, (t.classifier as? kotlin.reflect.KClass<*>)?.simpleName ?: t.toString(), e) }
                }
                if (fn.takesPromise) {
                    values[types.size] = promise
                    fn.body(values)
                } else {
                    promise.resolve(JSONConverter.toJS(fn.body(values)))
                }
            } catch (e: CodedException) {
                promise.reject(e)
            } catch (e: Throwable) {
                promise.reject(UnexpectedException(e))
            }
        }
        if (fn.queue == Queues.MAIN && Looper.myLooper() != Looper.getMainLooper()) Handler(Looper.getMainLooper()).post(run) else run.run()
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        val payload = OnActivityResultPayload(requestCode, resultCode, data)
        modules.values.forEach { e -> e.definition.activityResultListeners.forEach { it(activity, payload) } }
    }

    fun onNewIntent(intent: Intent) = modules.values.forEach { e -> e.definition.newIntentListeners.forEach { it(intent) } }

    /** Runs each module's destroy hook. */
    fun destroy() = modules.values.forEach { it.definition.eventListeners[ModuleEventType.MODULE_DESTROY]?.invoke() }

    companion object {
        /** The registry of the running app, made by the Expo package of the start's package list. */
        @JvmStatic
        var instance: ModuleRegistry? = null

        /** The running app's registry, made once per application. */
        @JvmStatic
        fun create(context: Context) = instance?.takeIf { it.appContext.reactContext === context.applicationContext }
            ?: ModuleRegistry(AppContext(context)).also { instance = it }
    }
}
