// A stand-in for Expo's module definition builder in the form LocalAuthenticationModule and ExpoStoreReviewModule use: functions and event listeners stored by name, built through the core's builder.
package unnamed

import android.app.Activity
import expo.modules.kotlin.modules.ModuleDefinitionBuilder
import expo.modules.kotlin.modules.ModuleFunction
import expo.modules.kotlin.modules.OnActivityResultPayload

enum class ModuleEvent { ON_ACTIVITY_RESULT }

class EventHandler(val body: (Activity, OnActivityResultPayload) -> Unit)

class ModuleBuilder(val module: ExpoModuleBase, val isView: Boolean) {
    var name: String? = null
    val functions = LinkedHashMap<String, ModuleFunction>()
    /** The converters argument types are read with; the core converts from JSON by type alone. */
    val converters: Any? = null
    val converterProvider get() = converters
    val eventListeners = LinkedHashMap<ModuleEvent, EventHandler>()

    fun build() = ModuleDefinitionBuilder(module).also { builder ->
        builder.name = name
        functions.values.forEach { builder.add(it) }
        eventListeners[ModuleEvent.ON_ACTIVITY_RESULT]?.let { builder.activityResultListeners += it.body }
    }.build()
}
