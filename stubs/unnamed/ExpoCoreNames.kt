// The names the first commit gives Expo's module core stand-in (expo.modules.kotlin), joined to it.
package unnamed

typealias Module = expo.modules.kotlin.modules.Module
typealias AppContextHolder = expo.modules.kotlin.modules.Module
typealias BaseModule = expo.modules.kotlin.modules.Module
typealias Promise = expo.modules.kotlin.Promise
typealias Promise2 = expo.modules.kotlin.Promise
typealias AppContext = expo.modules.kotlin.AppContext
typealias AppContextWrapper = expo.modules.kotlin.AppContext
typealias ModuleDefinition = expo.modules.kotlin.modules.ModuleDefinitionData
typealias ModuleDefinitionBuilder = expo.modules.kotlin.modules.ModuleDefinitionBuilder
typealias ExpoView = expo.modules.kotlin.views.ExpoView

fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) = expo.modules.kotlin.modules.ModuleDefinition(block)
