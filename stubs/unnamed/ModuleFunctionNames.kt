// The names LocalAuthenticationModule and ExpoStoreReviewModule give the Expo core's functions, promise, queues and argument types, joined to the core stand-in.
package unnamed

import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.modules.ModuleFunction
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

typealias CallbackStore = expo.modules.kotlin.Promise
typealias ModuleSpec = ModuleDefinitionData
typealias DispatchQueue = Queues
typealias PromiseFunction = ModuleFunction
typealias AsyncFunctionDef = ModuleFunction
typealias PropType = ArgType
typealias PropTypeCache = ArgTypeCache
typealias ReflectionHelper = ReflectionBridge
typealias TypeBuilder = TypeFactory
typealias TypeSupport = TypeWrapping
typealias TypeDescriptor = LazyTypeInfo
typealias TypeDescriptors = TypeInfoFactory

/** A function whose body returns its result. */
fun PromiseFunction(name: String, args: Array<ArgType>, body: (Array<Any?>) -> Any?) =
    ModuleFunction(name, args.map { it.type }, true, body)

/** A function whose body settles the promise given after its arguments. */
fun PromiseFunction(name: String, args: Array<ArgType>, body: (Any?, Any?) -> Unit) =
    ModuleFunction(name, args.map { it.type }, true, true) { values ->
        body(values.copyOf(args.size), values[args.size])
    }

/** A function returning a primitive (kind: int 3, boolean 0, double 1, float 2, String 4); the core boxes every result alike. */
fun PrimitivePromiseFunction(name: String, args: Array<ArgType>, body: (Array<Any?>) -> Any?, nullable: Boolean, kind: Byte) =
    PromiseFunction(name, args, body)

fun AsyncFunctionDef(name: String, args: Array<PropType>, body: (Array<Any?>) -> Any?) = PromiseFunction(name, args, body)

fun AsyncFunctionDef(name: String, args: Array<PropType>, body: (Any?, Any?) -> Unit) = PromiseFunction(name, args, body)

fun PrimitiveAsyncFunctionDef(name: String, args: Array<PropType>, body: (Array<Any?>) -> Any?, nullable: Boolean, kind: Int) =
    PromiseFunction(name, args, body)

/** The type of one argument, as the core converts it. */
class ArgType(val info: LazyTypeInfo, val converters: Any?) {
    val type get() = info.type
}

enum class TypeOrigin { STATIC }

class LazyTypeInfo(val type: KType, val origin: TypeOrigin)

object TypeFlags {
    @JvmField
    val standard = TypeOrigin.STATIC
}

object ArgTypeCache {
    @JvmField
    val types = HashMap<Pair<KClass<*>, Boolean>, ArgType>()
    val entries get() = types
}

class ReflectionFactory {
    fun kotlinClass(type: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(type)
    fun classFor(type: Class<*>) = kotlinClass(type)
}

object ReflectionBridge {
    @JvmField
    val factory = ReflectionFactory()
    fun typeOf(type: Class<*>): KType = Reflection.typeOf(type)
    fun typeFor(type: Class<*>) = typeOf(type)
}

val EmptyTypeArguments = emptyList<KTypeProjection>()

object TypeFactory {
    fun create(type: Class<*>, nullable: Boolean, arguments: List<KTypeProjection>?): KType =
        if (nullable) Reflection.nullableTypeOf(type) else Reflection.typeOf(type)
}

object TypeWrapping {
    fun wrap(type: KType) = type
    fun normalize(type: KType) = type
}

object TypeInfoFactory {
    fun fromType(type: KType) = LazyTypeInfo(type, TypeOrigin.STATIC)
}

/** The context the module's bridge holds: the app's React context. */
val expo.modules.kotlin.AppContext.bridge get() = this
fun expo.modules.kotlin.AppContext.currentContext() = reactContext
