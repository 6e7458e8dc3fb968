// A stand-in for the pieces of Expo's view DSL (View { Prop(...) }) as the first commit names them once compiled, over the expo.modules.kotlin stand-in.
package unnamed

import android.os.Trace
import android.view.View
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ViewDefinition
import expo.modules.kotlin.views.ViewProp
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** A prop type resolved lazily: the descriptor and the Kotlin type it stands for. */
class LazyType(val descriptor: Any?, private val kType: () -> KType) {
  val type: KType get() = kType()
}

class AnyType(val lazyType: LazyType, val converter: Any?)

object LazyTypes {
  fun fromKType(type: KType) = LazyType(type) { type }
}

// The descriptors of prop types, on TypeDescriptors (TypeInfoFactory).
val TypeInfoFactory.DOUBLE: Any get() = Double::class.java
val TypeInfoFactory.FLOAT: Any get() = Float::class.java

fun TypeInfoFactory.forClass(type: Class<*>, nullable: Boolean, parameters: Any?): Any = type

object TypeResolver {
  fun resolve(descriptor: Any): Any = descriptor
}

/** Prop types already made, by Kotlin class and nullability. */
object KnownTypes {
  val byClass = HashMap<Pair<KClass<*>, Boolean>, AnyType>()
}

class PropDefinition(val name: String, val type: AnyType, val setter: Function2<Any?, Any?, Any?>)

class ViewComponentBuilder<V : View>(val viewClass: KClass<V>, val viewType: LazyType, val appContext: AppContext) {
  val props = LinkedHashMap<String, PropDefinition>()
  var callback: ViewCallback? = null

  fun build() = ViewDefinition(viewClass, props.mapValues { (name, prop) ->
    ViewProp(name, prop.type.lazyType.type) { view, value -> prop.setter.invoke(view, value) }
  }, emptyList()).also { definition -> callback?.let { propsUpdated[definition] = it } }

  companion object {
    /** What runs after the host has set a batch of props on a view of a definition (OnViewDidUpdateProps). */
    val propsUpdated = HashMap<ViewDefinition<*>, (View) -> Unit>()
  }
}

object TraceSections {
  /** Opens a trace section "<prefix><class name><suffix>", cut to the 127 characters Trace allows. */
  fun begin(suffix: String, prefix: String, type: Class<*>) {
    val label = prefix + type.simpleName + suffix
    Trace.beginSection(if (label.length > 127) label.substring(0, 127) else label)
  }
}

/** The compiled module DSL's builder: (module, lazy). */
fun ModuleDefinitionBuilder(module: expo.modules.kotlin.modules.Module, lazy: Boolean) = CompiledModuleBuilder(module)

class CompiledModuleBuilder(module: expo.modules.kotlin.modules.Module) : expo.modules.kotlin.modules.ModuleDefinitionBuilder(module) {
  val appContext: AppContext get() = module!!.appContext

  fun registerView(view: ViewDefinition<*>) = views.add(view)

  fun buildModule() = build()
}
