// A stand-in for Expo's generated package list: the app's Expo modules, each once (the copy that is built).
package expo.modules

import expo.modules.kotlin.modules.Module

object ExpoModulesPackageList {
    @JvmStatic
    fun getModulesList(): List<Class<out Module>> = listOf(
        unnamed.BpUiAnimatedNumberModule::class.java,
        unnamed.BpUiRulerSliderModule::class.java,
        unnamed.BpSegmentedControlModule::class.java,
        unnamed.BpUtilsModule::class.java,
        unnamed.LocalAuthenticationModule::class.java,
        unnamed.ExpoStoreReviewModule::class.java,
        unnamed.BuildWalletModule::class.java,
    )
}
