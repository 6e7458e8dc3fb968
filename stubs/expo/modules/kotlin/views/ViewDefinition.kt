// A stand-in for Expo's view definitions: the View(Class) { Prop(...) } form, creating views and setting props by name.
package expo.modules.kotlin.views

import android.content.Context
import android.view.View
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.types.JSONConverter
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class ViewProp(val name: String, val type: KType, val setter: (View, Any?) -> Unit)

class ViewDefinition<V : View>(val viewClass: KClass<V>, val props: Map<String, ViewProp>, val eventNames: List<String>) {
    /** Makes the view with its (Context, AppContext) constructor, else its (Context) one. */
    fun createView(context: Context, appContext: AppContext): V {
        val constructors = viewClass.java.constructors
        constructors.firstOrNull { it.parameterTypes.size == 2 && it.parameterTypes[1].isInstance(appContext) }
            ?.let { return viewClass.java.cast(it.newInstance(context, appContext)) }
        return viewClass.java.getConstructor(Context::class.java).newInstance(context)
    }

    /** Sets a prop from its JSON value, converted to the type the prop declares. */
    fun setProp(view: View, name: String, json: Any?) {
        val prop = props[name] ?: throw IllegalArgumentException("No prop '$name' on ${viewClass.simpleName}")
        prop.setter(view, JSONConverter.convert(json, prop.type))
    }
}

class ViewDefinitionBuilder<V : View>(val viewClass: KClass<V>) {
    val props = LinkedHashMap<String, ViewProp>()
    val eventNames = ArrayList<String>()

    fun Events(vararg names: String) { eventNames += names }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> Prop(name: String, crossinline setter: (V, T) -> Unit) {
        props[name] = ViewProp(name, typeOf<T>()) { view, value -> setter(view as V, value as T) }
    }

    fun build() = ViewDefinition(viewClass, props, eventNames)
}
