// A stand-in for Expo module core pieces under the names BuildWalletModule gives them, joined to the core stand-in.
package unnamed

import expo.modules.kotlin.Promise
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionBuilder
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.modules.ModuleFunction
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

typealias BaseAsyncFunction = ModuleFunction
typealias HostActivity = androidx.activity.ComponentActivity

object ModuleTrace {
    @JvmStatic fun begin(name: String) {}
    @JvmStatic fun end() {}
}

enum class LifecycleEvent { ON_NEW_INTENT, ON_ACTIVITY_RESULT }

/** The body of a function or listener of the builder form: its arguments, and the promise of an async function. */
interface FunctionBody {
    fun call(args: Array<Any?>, promise: Promise?): Any?
}

/** Lifecycle listeners of the builder form. */
open class LifecycleListener(val body: FunctionBody)
class NewIntentListener(body: FunctionBody) : LifecycleListener(body)
class ActivityResultListener(body: FunctionBody) : LifecycleListener(body)

/** The builder form of a module definition: maps of functions and lifecycle listeners by name. */
class ModuleSpecBuilder(module: Module) : ModuleDefinitionBuilder(module) {
    private val listeners = object : LinkedHashMap<LifecycleEvent, LifecycleListener>() {
        override fun put(key: LifecycleEvent, value: LifecycleListener): LifecycleListener? {
            if (value is ActivityResultListener) activityResultListeners += { a, p -> value.body.call(arrayOf(a, p), null) }
            if (value is NewIntentListener) newIntentListeners += { i -> value.body.call(arrayOf(i), null) }
            return super.put(key, value)
        }
    }
    fun name(name: String) { this.name = name }
    fun converters(): Any? = null
    fun asyncFunctions(): MutableMap<String, ModuleFunction> = asyncFunctions
    fun syncFunctions(): MutableMap<String, ModuleFunction> = syncFunctions
    fun eventListeners(): MutableMap<LifecycleEvent, LifecycleListener> = listeners
}

/** Types as the builder form describes them (TypeDescriptor is LazyTypeInfo): a class, its nullability and its type arguments. */
private fun described(type: Class<*>, nullable: Boolean, args: List<LazyTypeInfo>): LazyTypeInfo = LazyTypeInfo(object : KType {
    override val classifier: KClassifier = type.kotlin
    override val arguments = args.map { KTypeProjection.invariant(it.type) }
    override val isMarkedNullable = nullable
    override val annotations = listOf<Annotation>()
    override fun toString() = type.simpleName + (if (arguments.isEmpty()) "" else arguments.toString()) + (if (nullable) "?" else "")
}, TypeOrigin.STATIC)

val TypeInfoFactory.STRING get() = described(String::class.java, false, listOf())
val TypeInfoFactory.NULLABLE_STRING get() = described(String::class.java, true, listOf())
val TypeInfoFactory.BOOLEAN get() = described(java.lang.Boolean::class.java, false, listOf())
fun TypeInfoFactory.parameterized(type: Class<*>, nullable: Boolean, args: List<LazyTypeInfo>) = described(type, nullable, args)
fun TypeInfoFactory.ofClass(type: Class<*>, nullable: Boolean, args: List<LazyTypeInfo>?) = described(type, nullable, args ?: listOf())

object DescriptorTypes {
    fun toKType(d: LazyTypeInfo): KType = d.type
}

class LazyKType(val type: KType, val tag: Any?)
object LazyKTypes { fun of(type: KType) = LazyKType(type, null) }

/** Tags of the argument types, named by their functions. */
enum class ArgumentTypes {
    INIT_GOOGLE_CONFIG, BOUNCE_ENABLED, TOKEN_STATUS_ARG, RESUME_FIRST_ARG, RESUME_SECOND_ARG, RESUME_OPTIONAL_ARG,
    ADD_GOOGLE_FIRST_ARG, ADD_GOOGLE_SECOND_ARG, BOUNCE_FIRST_ARG, BOUNCE_SECOND_ARG, INIT_APPLE_CONFIG, APPLE_INFO_LIST,
    ADD_APPLE_FIRST_ARG, ADD_APPLE_SECOND_ARG, CARD_DETAIL_FIRST_ARG, CARD_DETAIL_SECOND_ARG,
}

class ArgumentType(val lazyType: LazyKType, val converters: Any?)
object ArgumentTypeCache { private val types = HashMap<Any, ArgumentType>(); fun types() = types }

class ReturnType(val converter: Any)
object ReturnTypeCache { private val types = HashMap<Any, ReturnType>(); fun types() = types }
object ReturnConverters {
    fun find(type: Class<*>): Any? = null
    fun create(type: Class<*>, options: Any?): Any = type
}

/** An async function of the builder form: the body gets the converted arguments and the promise. */
open class AsyncFunctionSpec(name: String, args: Array<ArgumentType>, body: FunctionBody, kind: Int) :
    ModuleFunction(name, args.map { it.lazyType.type }, true, true, { a -> body.call(a.copyOf(a.size - 1), a.last() as Promise) })

fun ModuleFunction.runOnMainQueue() = runOnQueue(Queues.MAIN)

class PrimitiveAsyncFunctionSpec(name: String, args: Array<ArgumentType>, body: FunctionBody, kind: Int) :
    AsyncFunctionSpec(name, args, body, kind)

class SyncFunctionSpec(name: String, args: Array<ArgumentType>, returnType: ReturnType, body: FunctionBody) :
    ModuleFunction(name, args.map { it.lazyType.type }, false, false, { a -> body.call(a, null) })

fun Module.getAppContext() = appContext
fun expo.modules.kotlin.AppContext.currentActivity() = currentActivity
fun androidx.activity.ComponentActivity.getActivityResultRegistry() = activityResultRegistry
