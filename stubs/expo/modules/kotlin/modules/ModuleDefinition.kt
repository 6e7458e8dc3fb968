// A stand-in for Expo's module definition: the ModuleDefinition { ... } form, its builder and what it builds.
package expo.modules.kotlin.modules

import android.app.Activity
import android.content.Intent
import android.view.View
import expo.modules.kotlin.Promise
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.views.ViewDefinition
import expo.modules.kotlin.views.ViewDefinitionBuilder
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * One function JavaScript can call: its declared argument types and its body over converted arguments.
 * A function that takes a Promise (its last declared type, or [takesPromise] given) gets it after its
 * arguments and settles it itself; any other function's result resolves the call.
 */
open class ModuleFunction(
    val name: String,
    argTypes: List<KType>,
    val async: Boolean,
    val takesPromise: Boolean,
    val body: (Array<Any?>) -> Any?,
) {
    /**
     * A Promise is detected only by the last declared type's classifier, so a function whose
     * Promise is declared anywhere else is treated as one that resolves with its result.
     */
    constructor(name: String, argTypes: List<KType>, async: Boolean, body: (Array<Any?>) -> Any?) :
        this(name, argTypes, async, argTypes.lastOrNull()?.classifier == Promise::class, body)

    /** The types of the arguments JavaScript passes (a Promise is not one of them). */
    val argTypes = if (takesPromise && argTypes.lastOrNull()?.classifier == Promise::class) argTypes.dropLast(1) else argTypes
    var queue = Queues.DEFAULT
    fun runOnQueue(queue: Queues) = apply { this.queue = queue }
}

class OnActivityResultPayload(val requestCode: Int, val resultCode: Int, val data: Intent?)

enum class ModuleEventType { MODULE_CREATE, MODULE_DESTROY }

class ModuleDefinitionData(
    val name: String,
    val constants: Map<String, Any?>,
    val syncFunctions: Map<String, ModuleFunction>,
    val asyncFunctions: Map<String, ModuleFunction>,
    val eventListeners: Map<ModuleEventType, () -> Unit>,
    val activityResultListeners: List<(Activity, OnActivityResultPayload) -> Unit>,
    val newIntentListeners: List<(Intent) -> Unit>,
    val eventNames: List<String>,
    val views: List<ViewDefinition<*>>,
) {
    fun function(name: String) = syncFunctions[name] ?: asyncFunctions[name]
}

/**
 * In Expo this is an extension of Module that hands the module to its builder; this top-level form
 * finds the module only through Module.defining, which only buildDefinition sets, so outside that
 * call the builder has no module.
 */
fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) = ModuleDefinitionBuilder().apply(block).build()

open class ModuleDefinitionBuilder(module: Module? = null) {
    /** The builder form's constructor (the module and an unused flag). */
    constructor(module: Module?, flag: Boolean) : this(module)

    /** The module whose definition this builds: the one given, else the one being defined. */
    val module = module ?: Module.defining.get()

    var name: String? = null
    /** Functions of the builder form, sync or async by their own flag. */
    val functions = LinkedHashMap<String, ModuleFunction>()
    val constants = LinkedHashMap<String, Any?>()
    val syncFunctions = LinkedHashMap<String, ModuleFunction>()
    val asyncFunctions = LinkedHashMap<String, ModuleFunction>()
    val eventListeners = LinkedHashMap<ModuleEventType, () -> Unit>()
    val activityResultListeners = ArrayList<(Activity, OnActivityResultPayload) -> Unit>()
    val newIntentListeners = ArrayList<(Intent) -> Unit>()
    val eventNames = ArrayList<String>()
    val views = ArrayList<ViewDefinition<*>>()

    fun build() = ModuleDefinitionData(name ?: module?.javaClass?.simpleName ?: "", constants,
        syncFunctions + functions.filterValues { !it.async }, asyncFunctions + functions.filterValues { it.async }, eventListeners, activityResultListeners, newIntentListeners, eventNames, views)

    fun Name(name: String) { this.name = name }
    fun Constants(vararg pairs: Pair<String, Any?>) { constants.putAll(pairs) }
    fun Events(vararg names: String) { eventNames += names }
    fun OnCreate(body: () -> Unit) { eventListeners[ModuleEventType.MODULE_CREATE] = body }
    fun OnDestroy(body: () -> Unit) { eventListeners[ModuleEventType.MODULE_DESTROY] = body }
    fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) { activityResultListeners += body }
    inline fun <reified V : View> View(viewClass: KClass<V>, block: ViewDefinitionBuilder<V>.() -> Unit) {
        views += ViewDefinitionBuilder(viewClass).apply(block).build()
    }

    fun add(function: ModuleFunction) = function.also { (if (it.async) asyncFunctions else syncFunctions)[it.name] = it }

    @Suppress("UNCHECKED_CAST")
    fun <T> arg(args: Array<Any?>, i: Int) = args[i] as T

    // Functions with arguments are extensions, so a lambda without declared arguments takes the member.
    inline fun <reified R> AsyncFunction(name: String, crossinline body: () -> R) =
        add(ModuleFunction(name, listOf(), true) { body() })
    inline fun <reified R, reified P0> ModuleDefinitionBuilder.AsyncFunction(name: String, crossinline body: (P0) -> R) =
        add(ModuleFunction(name, listOf(typeOf<P0>()), true) { body(arg(it, 0)) })
    inline fun <reified R, reified P0, reified P1> ModuleDefinitionBuilder.AsyncFunction(name: String, crossinline body: (P0, P1) -> R) =
        add(ModuleFunction(name, listOf(typeOf<P0>(), typeOf<P1>()), true) { body(arg(it, 0), arg(it, 1)) })
    inline fun <reified R, reified P0, reified P1, reified P2> ModuleDefinitionBuilder.AsyncFunction(name: String, crossinline body: (P0, P1, P2) -> R) =
        add(ModuleFunction(name, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>()), true) { body(arg(it, 0), arg(it, 1), arg(it, 2)) })
    inline fun <reified R, reified P0, reified P1, reified P2, reified P3> ModuleDefinitionBuilder.AsyncFunction(name: String, crossinline body: (P0, P1, P2, P3) -> R) =
        add(ModuleFunction(name, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>(), typeOf<P3>()), true) {
            body(arg(it, 0), arg(it, 1), arg(it, 2), arg(it, 3))
        })
    // AsyncFunction stops at five declared arguments here and Function at three; Expo's builder
    // has overloads for more.
    inline fun <reified R, reified P0, reified P1, reified P2, reified P3, reified P4> ModuleDefinitionBuilder.AsyncFunction(name: String, crossinline body: (P0, P1, P2, P3, P4) -> R) =
        add(ModuleFunction(name, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>(), typeOf<P3>(), typeOf<P4>()), true) {
            body(arg(it, 0), arg(it, 1), arg(it, 2), arg(it, 3), arg(it, 4))
        })

    inline fun <reified R> Function(name: String, crossinline body: () -> R) =
        add(ModuleFunction(name, listOf(), false) { body() })
    inline fun <reified R, reified P0> ModuleDefinitionBuilder.Function(name: String, crossinline body: (P0) -> R) =
        add(ModuleFunction(name, listOf(typeOf<P0>()), false) { body(arg(it, 0)) })
    inline fun <reified R, reified P0, reified P1> ModuleDefinitionBuilder.Function(name: String, crossinline body: (P0, P1) -> R) =
        add(ModuleFunction(name, listOf(typeOf<P0>(), typeOf<P1>()), false) { body(arg(it, 0), arg(it, 1)) })
    inline fun <reified R, reified P0, reified P1, reified P2> ModuleDefinitionBuilder.Function(name: String, crossinline body: (P0, P1, P2) -> R) =
        add(ModuleFunction(name, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>()), false) { body(arg(it, 0), arg(it, 1), arg(it, 2)) })
}
