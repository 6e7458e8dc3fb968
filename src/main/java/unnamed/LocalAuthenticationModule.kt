/*
 * Defines the ExpoLocalAuthentication module. definition registers promise functions that report
 * authentication hardware, enrollment and level, and run or cancel authentication, plus an
 * activity-result listener, all inside a trace section that is always closed. context and
 * packageManager resolve lazily through the module. The public mutable fields start as null or
 * false. createStatusBundle builds the success, error and warning bundle.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Trace
import expo.modules.localauthentication.AuthOptions

class LocalAuthenticationModule : ExpoModuleBase() {
  val context: Context by LazyFactory(ModuleValueProvider(this, 0.toByte()))
  val packageManager: PackageManager by LazyFactory(ModuleValueProvider(this, 1.toByte()))
  var channelFlags: FlagChannel? = null
  var weakContext: CallbackStore? = null
  var pending = false
  var useDeviceCredential = false

  override fun definition(): ModuleSpec {
    val sectionName = TraceNames.sectionName(".ModuleDefinition", "[ExpoModulesCore] ", LocalAuthenticationModule::class.java)
    // Trace section names are limited to 127 characters.
    Trace.beginSection(if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName)
    try {
      val builder = ModuleBuilder(this, false)
      val functions = builder.functions
      builder.name = "ExpoLocalAuthentication"

      functions["supportedAuthenticationTypesAsync"] = promiseFunction(
        "supportedAuthenticationTypesAsync",
        arrayOf(),
        ModuleFunctionLambda(this, 0.toByte()),
        Set::class.java,
      )

      functions["hasHardwareAsync"] = promiseFunction(
        "hasHardwareAsync",
        arrayOf(),
        ModuleFunctionLambda(this, 1.toByte()),
        Boolean::class.javaObjectType,
      )

      functions["isEnrolledAsync"] = promiseFunction(
        "isEnrolledAsync",
        arrayOf(),
        ModuleFunctionLambda(this, 2.toByte()),
        Boolean::class.javaObjectType,
      )

      functions["getEnrolledLevelAsync"] = promiseFunction(
        "getEnrolledLevelAsync",
        arrayOf(),
        ModuleFunctionLambda(this, 3.toByte()),
        Int::class.javaObjectType,
      )

      val converters = builder.converters
      // Looks up a cached ArgType for AuthOptions. On a miss, a new one is built for this
      // definition and is not written back to ArgTypeCache here.
      val optionsKey = Pair(ReflectionBridge.factory.kotlinClass(AuthOptions::class.java), false)
      var optionsType = ArgTypeCache.types[optionsKey] as ArgType?
      if (optionsType == null) {
        // If building the lazy type info throws, runCatching yields null and the reflection-based
        // TypeInfoFactory path is used instead.
        val lazyType = runCatching {
          LazyTypeInfo(
            TypeWrapping.wrap(TypeFactory.create(AuthOptions::class.java, false, EmptyTypeArguments)),
            TypeOrigin.STATIC,
          )
        }.getOrNull()
        optionsType = ArgType(
          lazyType ?: TypeInfoFactory.fromType(ReflectionBridge.typeOf(AuthOptions::class.java)),
          converters,
        )
      }
      // authenticateAsync takes the options argument and is built directly as a PromiseFunction
      // with a ModuleCallbackLambda, so it skips the return-type selection in promiseFunction.
      functions["authenticateAsync"] = PromiseFunction(
        "authenticateAsync",
        arrayOf(optionsType),
        ModuleCallbackLambda(this, 0.toByte()),
      )

      val cancelFunction = promiseFunction(
        "cancelAuthenticate",
        arrayOf(),
        ModuleFunctionLambda(this, 4.toByte()),
        Unit::class.java,
      )
      functions["cancelAuthenticate"] = cancelFunction
      // The queue is set after the function is stored; the map holds the same object, so
      // cancelAuthenticate still runs on the main queue.
      cancelFunction.queue = DispatchQueue.MAIN

      builder.eventListeners[ModuleEvent.ON_ACTIVITY_RESULT] = EventHandler(ModuleCallbackLambda(this, 1.toByte()))

      return builder.build()
    } finally {
      Trace.endSection()
    }
  }

  /**
   * Passes the feature name straight to the lazily resolved PackageManager.
   */
  fun hasSystemFeature2(feature: String) = packageManager.hasSystemFeature(feature)

  // Picks a primitive-aware function wrapper from the declared return type.
  private fun promiseFunction(
    name: String,
    args: Array<ArgType>,
    body: ModuleFunctionLambda,
    returnType: Class<*>,
  ): PromiseFunction = when (returnType) {
    // Only primitive classes and String match these branches; boxed classes such as
    // Boolean::class.javaObjectType, and Set or Unit, go to the else branch.
    Int::class.javaPrimitiveType -> PrimitivePromiseFunction(name, args, body, false, 3.toByte())
    Boolean::class.javaPrimitiveType -> PrimitivePromiseFunction(name, args, body, false, 0.toByte())
    Double::class.javaPrimitiveType -> PrimitivePromiseFunction(name, args, body, false, 1.toByte())
    Float::class.javaPrimitiveType -> PrimitivePromiseFunction(name, args, body, false, 2.toByte())
    String::class.java -> PrimitivePromiseFunction(name, args, body, false, 4.toByte())
    else -> PromiseFunction(name, args, body)
  }

  companion object {
    @JvmStatic
    fun createStatusBundle(error: String? = null, warning: String? = null) = Bundle().apply {
      // success is true exactly when error is null. A warning can go with either outcome, so
      // createStatusBundle(warning = "w") gives success true plus a warning key.
      putBoolean("success", error == null)
      if (error != null) {
        putString("error", error)
      }
      if (warning != null) {
        putString("warning", warning)
      }
    }
  }
}
