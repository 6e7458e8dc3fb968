// A stand-in for Expo's generated package list: the app's Expo packages and modules, each module once (the copy that is built).
package expo.modules

import expo.modules.kotlin.modules.Module

object ExpoModulesPackageList {
    /** The Expo packages (lifecycle listeners, host handlers): none of the app's is in the project. */
    @JvmStatic
    fun getPackageList(): List<Any> = listOf()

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
