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

    /** The definition, built with [ModuleDefinitionBuilder]s that know this module (and so its AppContext). */
    fun buildDefinition(): ModuleDefinitionData {
        defining.set(this)
        try { return definition() } finally { defining.remove() }
    }

    companion object {
        internal val defining = ThreadLocal<Module?>()
    }

    fun sendEvent(name: String, body: Any? = null) = appContext.eventListener(name, body)
}
