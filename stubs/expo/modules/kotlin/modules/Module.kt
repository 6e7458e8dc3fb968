// A stand-in for Expo's module base class: a module built from the definition it returns, in an AppContext.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
    private var context: AppContext? = null
    val appContext: AppContext
        get() = context ?: throw IllegalStateException("The module is not attached to an AppContext")

    abstract fun definition(): ModuleDefinitionData

    /** Attaches the module to [appContext]; the registry calls this before [definition]. */
    fun attach(appContext: AppContext) { context = appContext }

    fun sendEvent(name: String, body: Any? = null) = appContext.eventListener(name, body)
}
