/*
 * Builds a native module named BuildWalletSdk that exposes wallet functions to JavaScript, plus
 * two static helpers for Google push provisioning. definition() registers each async and sync
 * function with its argument and return types, and listeners for new intents and activity results,
 * all inside one trace span. setParameters checks the SDK flag, the current HostActivity and the
 * busy flag, then registers an activity-result launcher and passes the TapAndPay client, launcher
 * and completion callback to the caller's action. generateCredentials answers a credential request
 * with the Base64 TSP card, and asks GooglePaySDK for a Google OPC only when the request wants one
 * and carries a session id.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.util.Log

import com.almenix.gp.sdk.GooglePaySDK
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse

import java.util.Arrays
import java.util.LinkedHashMap
import java.util.concurrent.CompletableFuture

import kotlin.reflect.typeOf

class BuildWalletModule : AppContextHolder() {

  /**
   * Read by setParameters before anything else; while false, every provisioning attempt is
   * rejected with E_GOOGLE_PAY_NOT_INITIALIZED and no launcher is registered.
   */
  @Volatile @JvmField var sdkInitialized: Boolean = false
  @Volatile var pendingPromise: Promise2? = null
  @Volatile @JvmField var sdkHandle: WalletConfig? = null

  @Volatile var bounceEnabled: Boolean = false

  /** Guards against starting a second provisioning flow while one is already in progress. */
  @Volatile var provisioningInProgress: Boolean = false

  @Volatile var launchIntent: Intent? = null

  override fun definition(): ModuleSpec {
    // The matching ModuleTrace.end() sits in the finally block, so the span closes even when
    // building a spec throws.
    ModuleTrace.begin("[ExpoModulesCore] " + (BuildWalletModule::class.java.toString() + ".ModuleDefinition"))
    try {
      val builder = ModuleSpecBuilder(this)
      // The same string is used as the Log tag in generateCredentials.
      builder.name("BuildWalletSdk")

      // Each argument type is taken from the cache; otherwise it is built from a type descriptor,
      // falling back to a reflected KType when the descriptor can't be created.
      val initConverters = builder.converters()
      // The cache is keyed by (class, nullable). A type built on a miss is not written back here,
      // so each later miss for the same key builds a new ArgumentType.
      var initConfigType = ArgumentTypeCache.types()[Pair(Map::class, false)] as ArgumentType?
      if (initConfigType == null) {
        // runCatching turns any failure while building the descriptor into null, and the elvis
        // then falls back to a KType reflected from the declared Kotlin type, so registration goes
        // on either way.
        val lazyType = runCatching {
          LazyKType(
            DescriptorTypes.toKType(
              TypeDescriptors.parameterized(
                Map::class.java,
                false,
                Arrays.asList<TypeDescriptor>(TypeDescriptors.STRING, TypeDescriptors.ofClass(Any::class.java, true, null))
              )
            ),
            ArgumentTypes.INIT_GOOGLE_CONFIG
          )
        }.getOrNull() ?: LazyKTypes.of(typeOf<Map<String, Any?>>())
        initConfigType = ArgumentType(lazyType, initConverters)
      }
      // The handler is bound to this module instance, unlike the StaticCall handlers used by the
      // Apple functions further down.
      builder.asyncFunctions()["initializeGooglePaySdk"] =
        AsyncFunctionSpec("initializeGooglePaySdk", arrayOf(initConfigType), ModuleCall(this, 4), 0)

      // Unlike the argument cache, a newly built return type is stored under Any::class.java. The
      // getGooglePaySdkVersion, peek, clear and Apple lookups use the same key, so when types()
      // keeps its entries they hit this stored value.
      var supportedReturn = ReturnTypeCache.types()[Any::class.java] as ReturnType?
      if (supportedReturn == null) {
        // ReturnConverters.create is reached only when find returns null for Any.
        supportedReturn = ReturnType(ReturnConverters.find(Any::class.java) ?: ReturnConverters.create(Any::class.java, null))
        ReturnTypeCache.types()[Any::class.java] = supportedReturn
      }
      // A sync function with no arguments, whose value comes from a StaticValue handler and not
      // from this instance.
      builder.syncFunctions()["isGooglePaySupported"] =
        SyncFunctionSpec("isGooglePaySupported", arrayOf<ArgumentType>(), supportedReturn, StaticValue(26))

      var versionReturn = ReturnTypeCache.types()[Any::class.java] as ReturnType?
      if (versionReturn == null) {
        versionReturn = ReturnType(ReturnConverters.find(Any::class.java) ?: ReturnConverters.create(Any::class.java, null))
        ReturnTypeCache.types()[Any::class.java] = versionReturn
      }
      builder.syncFunctions()["getGooglePaySdkVersion"] =
        SyncFunctionSpec("getGooglePaySdkVersion", arrayOf<ArgumentType>(), versionReturn, StaticValue(27))

      var peekReturn = ReturnTypeCache.types()[Any::class.java] as ReturnType?
      if (peekReturn == null) {
        peekReturn = ReturnType(ReturnConverters.find(Any::class.java) ?: ReturnConverters.create(Any::class.java, null))
        ReturnTypeCache.types()[Any::class.java] = peekReturn
      }
      // Unlike the version and support functions, this sync function and the clear function below
      // use handlers bound to this instance.
      builder.syncFunctions()["peekBounceProvisioningLaunch"] =
        SyncFunctionSpec("peekBounceProvisioningLaunch", arrayOf<ArgumentType>(), peekReturn, ModuleHook(this, 1))

      var clearReturn = ReturnTypeCache.types()[Any::class.java] as ReturnType?
      if (clearReturn == null) {
        clearReturn = ReturnType(ReturnConverters.find(Any::class.java) ?: ReturnConverters.create(Any::class.java, null))
        ReturnTypeCache.types()[Any::class.java] = clearReturn
      }
      builder.syncFunctions()["clearBounceProvisioningLaunch"] =
        SyncFunctionSpec("clearBounceProvisioningLaunch", arrayOf<ArgumentType>(), clearReturn, ModuleHook(this, 2))

      val bounceFunction: BaseAsyncFunction
      if ((Boolean::class.javaObjectType as Class<*>) == Promise2::class.java) {
        bounceFunction = AsyncFunctionSpec("setBounceProvisioningEnabled", arrayOf<ArgumentType>(), ModuleCall(this, builder), 0)
      } else {
        // Only this branch declares a Boolean argument, so setBounceProvisioningEnabled is called
        // from JavaScript with one flag.
        val bounceConverters = builder.converters()
        var enabledType = ArgumentTypeCache.types()[Pair(Boolean::class, false)] as ArgumentType?
        if (enabledType == null) {
          val lazyType = runCatching {
            LazyKType(DescriptorTypes.toKType(TypeDescriptors.BOOLEAN), ArgumentTypes.BOUNCE_ENABLED)
          }.getOrNull() ?: LazyKTypes.of(typeOf<Boolean>())
          enabledType = ArgumentType(lazyType, bounceConverters)
        }
        val bounceArgs = arrayOf(enabledType)
        val setBounce = ModuleHook(this, builder)
        // Unit's class matches none of Int, Boolean, Double, Float or String, so the chain below
        // ends at the generic AsyncFunctionSpec built with 1.
        val returnClass: Class<*> = Unit::class.java
        bounceFunction =
          if (returnClass == Int::class.javaPrimitiveType) PrimitiveAsyncFunctionSpec("setBounceProvisioningEnabled", bounceArgs, setBounce, 3)
          else if (returnClass == Boolean::class.javaPrimitiveType) PrimitiveAsyncFunctionSpec("setBounceProvisioningEnabled", bounceArgs, setBounce, 0)
          else if (returnClass == Double::class.javaPrimitiveType) PrimitiveAsyncFunctionSpec("setBounceProvisioningEnabled", bounceArgs, setBounce, 1)
          else if (returnClass == Float::class.javaPrimitiveType) PrimitiveAsyncFunctionSpec("setBounceProvisioningEnabled", bounceArgs, setBounce, 2)
          else if (returnClass == String::class.java) PrimitiveAsyncFunctionSpec("setBounceProvisioningEnabled", bounceArgs, setBounce, 4)
          else AsyncFunctionSpec("setBounceProvisioningEnabled", bounceArgs, setBounce, 1)
      }
      // Whichever branch ran, the spec is stored under the same name, so later entries with that
      // name would overwrite it.
      builder.asyncFunctions()["setBounceProvisioningEnabled"] = bounceFunction

      // Lifecycle listeners are keyed by event, so this module has one ON_NEW_INTENT handler.
      builder.eventListeners()[LifecycleEvent.ON_NEW_INTENT] = NewIntentListener(ModuleHook(this, 3))

      val statusConverters = builder.converters()
      var statusType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (statusType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.TOKEN_STATUS_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        statusType = ArgumentType(lazyType, statusConverters)
      }
      // Takes one non-null String and runs on the default queue, since runOnMainQueue is not
      // called for it.
      builder.asyncFunctions()["getGoogleWalletTokenStatus"] =
        AsyncFunctionSpec("getGoogleWalletTokenStatus", arrayOf(statusType), ModuleCall(this, 5), 0)

      // All three argument types of resumeGoogleWalletTokenization share one converter set; only
      // the third allows null, so JavaScript may pass null or omit it.
      val resumeConverters = builder.converters()
      var resumeFirstType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (resumeFirstType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.RESUME_FIRST_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        resumeFirstType = ArgumentType(lazyType, resumeConverters)
      }
      var resumeSecondType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (resumeSecondType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.RESUME_SECOND_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        resumeSecondType = ArgumentType(lazyType, resumeConverters)
      }
      var resumeOptionalType = ArgumentTypeCache.types()[Pair(String::class, true)] as ArgumentType?
      if (resumeOptionalType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.NULLABLE_STRING), ArgumentTypes.RESUME_OPTIONAL_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String?>())
        resumeOptionalType = ArgumentType(lazyType, resumeConverters)
      }
      val resumeFunction: BaseAsyncFunction = AsyncFunctionSpec(
        "resumeGoogleWalletTokenization",
        arrayOf(resumeFirstType, resumeSecondType, resumeOptionalType),
        ModuleCall(this, 6),
        0
      )
      builder.asyncFunctions()["resumeGoogleWalletTokenization"] = resumeFunction
      // Called after the spec is stored in the map. Resume, addToGoogleWallet and
      // addToGoogleWalletViaBounce are the only async functions marked to run on the main queue.
      resumeFunction.runOnMainQueue()

      // Activity results reach the module through this listener, bound to this instance.
      builder.eventListeners()[LifecycleEvent.ON_ACTIVITY_RESULT] = ActivityResultListener(ModuleCall(this, 7))

      val addConverters = builder.converters()
      var addFirstType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (addFirstType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.ADD_GOOGLE_FIRST_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        addFirstType = ArgumentType(lazyType, addConverters)
      }
      var addSecondType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (addSecondType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.ADD_GOOGLE_SECOND_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        addSecondType = ArgumentType(lazyType, addConverters)
      }
      // Two non-null Strings; a null from JavaScript fails argument conversion before the handler
      // runs.
      val addFunction: BaseAsyncFunction =
        AsyncFunctionSpec("addToGoogleWallet", arrayOf(addFirstType, addSecondType), ModuleCall(this, 1), 0)
      builder.asyncFunctions()["addToGoogleWallet"] = addFunction
      addFunction.runOnMainQueue()

      val viaBounceConverters = builder.converters()
      var viaBounceFirstType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (viaBounceFirstType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.BOUNCE_FIRST_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        viaBounceFirstType = ArgumentType(lazyType, viaBounceConverters)
      }
      var viaBounceSecondType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (viaBounceSecondType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.BOUNCE_SECOND_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        viaBounceSecondType = ArgumentType(lazyType, viaBounceConverters)
      }
      val viaBounceFunction: BaseAsyncFunction =
        AsyncFunctionSpec("addToGoogleWalletViaBounce", arrayOf(viaBounceFirstType, viaBounceSecondType), ModuleCall(this, 2), 0)
      builder.asyncFunctions()["addToGoogleWalletViaBounce"] = viaBounceFunction
      viaBounceFunction.runOnMainQueue()

      val appleInitConverters = builder.converters()
      // Same Map<String, Any?> shape as the Google init config, but tagged with its own
      // ArgumentTypes entry.
      var appleConfigType = ArgumentTypeCache.types()[Pair(Map::class, false)] as ArgumentType?
      if (appleConfigType == null) {
        val lazyType = runCatching {
          LazyKType(
            DescriptorTypes.toKType(
              TypeDescriptors.parameterized(
                Map::class.java,
                false,
                Arrays.asList<TypeDescriptor>(TypeDescriptors.STRING, TypeDescriptors.ofClass(Any::class.java, true, null))
              )
            ),
            ArgumentTypes.INIT_APPLE_CONFIG
          )
        }.getOrNull() ?: LazyKTypes.of(typeOf<Map<String, Any?>>())
        appleConfigType = ArgumentType(lazyType, appleInitConverters)
      }
      // StaticCall handlers get no module reference, so these Apple entries cannot read this
      // instance's fields.
      builder.asyncFunctions()["initializeAppleWalletSdk"] =
        AsyncFunctionSpec("initializeAppleWalletSdk", arrayOf(appleConfigType), StaticCall(20), 0)

      val appleInfoConverters = builder.converters()
      // Cached under List::class and non-null; the descriptor fixes the element type as String.
      var appleInfoType = ArgumentTypeCache.types()[Pair(List::class, false)] as ArgumentType?
      if (appleInfoType == null) {
        val lazyType = runCatching {
          LazyKType(
            DescriptorTypes.toKType(
              TypeDescriptors.parameterized(List::class.java, false, Arrays.asList<TypeDescriptor>(TypeDescriptors.STRING))
            ),
            ArgumentTypes.APPLE_INFO_LIST
          )
        }.getOrNull() ?: LazyKTypes.of(typeOf<List<String>>())
        appleInfoType = ArgumentType(lazyType, appleInfoConverters)
      }
      builder.asyncFunctions()["checkAppleWalletInfo"] =
        AsyncFunctionSpec("checkAppleWalletInfo", arrayOf(appleInfoType), StaticCall(21), 0)

      val addAppleConverters = builder.converters()
      var addAppleFirstType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (addAppleFirstType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.ADD_APPLE_FIRST_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        addAppleFirstType = ArgumentType(lazyType, addAppleConverters)
      }
      var addAppleSecondType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (addAppleSecondType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.ADD_APPLE_SECOND_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        addAppleSecondType = ArgumentType(lazyType, addAppleConverters)
      }
      builder.asyncFunctions()["addToAppleWallet"] =
        AsyncFunctionSpec("addToAppleWallet", arrayOf(addAppleFirstType, addAppleSecondType), StaticCall(22), 0)

      val cardDetailConverters = builder.converters()
      var cardDetailFirstType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (cardDetailFirstType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.CARD_DETAIL_FIRST_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        cardDetailFirstType = ArgumentType(lazyType, cardDetailConverters)
      }
      var cardDetailSecondType = ArgumentTypeCache.types()[Pair(String::class, false)] as ArgumentType?
      if (cardDetailSecondType == null) {
        val lazyType = runCatching {
          LazyKType(DescriptorTypes.toKType(TypeDescriptors.STRING), ArgumentTypes.CARD_DETAIL_SECOND_ARG)
        }.getOrNull() ?: LazyKTypes.of(typeOf<String>())
        cardDetailSecondType = ArgumentType(lazyType, cardDetailConverters)
      }
      // Although grouped with the Apple functions, this one is bound to the module instance
      // through ModuleCall.
      builder.asyncFunctions()["checkCardDetailInfo"] =
        AsyncFunctionSpec("checkCardDetailInfo", arrayOf(cardDetailFirstType, cardDetailSecondType), ModuleCall(this, 3), 0)

      var appleVersionReturn = ReturnTypeCache.types()[Any::class.java] as ReturnType?
      if (appleVersionReturn == null) {
        appleVersionReturn = ReturnType(ReturnConverters.find(Any::class.java) ?: ReturnConverters.create(Any::class.java, null))
        ReturnTypeCache.types()[Any::class.java] = appleVersionReturn
      }
      builder.syncFunctions()["getAppleWalletSdkVersion"] =
        SyncFunctionSpec("getAppleWalletSdkVersion", arrayOf<ArgumentType>(), appleVersionReturn, StaticValue(28))

      var appleSupportedReturn = ReturnTypeCache.types()[Any::class.java] as ReturnType?
      if (appleSupportedReturn == null) {
        appleSupportedReturn = ReturnType(ReturnConverters.find(Any::class.java) ?: ReturnConverters.create(Any::class.java, null))
        ReturnTypeCache.types()[Any::class.java] = appleSupportedReturn
      }
      builder.syncFunctions()["isAppleWalletSupported"] =
        SyncFunctionSpec("isAppleWalletSupported", arrayOf<ArgumentType>(), appleSupportedReturn, StaticValue(29))

      // Only reached after every function and listener above has been stored in the builder.
      return builder.build()
    } finally {
      ModuleTrace.end()
    }
  }

  companion object {
    @JvmStatic
    fun generateCredentials(
      module: BuildWalletModule,
      request: GeneratePaymentCredentialsRequest,
      opcJson: String,
      walletId: String,
      trace: LinkedHashMap<String, Any>
    ): CompletableFuture<GeneratePaymentCredentialsResponse> {
      // Returned to the caller at once; on the GooglePaySDK path it is completed later by
      // OpcCallback, so callers must not expect it to be done on return.
      val future = CompletableFuture<GeneratePaymentCredentialsResponse>()
      // The opaque payment card is handed over as Base64 without line breaks.
      val opaqueBytes = Base64.encode(
        opcJson.toByteArray(),
        Base64.NO_WRAP
      )
      // Adds to the caller's LinkedHashMap, so keys print in insertion order in the log line below
      // and the caller sees these entries afterwards.
      trace["googleOpcRequested"] = request.getGoogleOpaquePaymentCardRequested()
      trace["tspOpcBytes"] = opaqueBytes.size
      Log.i("BuildWalletSdk", "credentials requested: tokenRequestorId=${request.getTokenRequestorId()} walletId=${request.getWalletId()} $trace")

      // Only request the Google OPC when the token requestor asked for it AND we have a server session id to send.
      val gSessionId = request.getServerSessionId()
      // Both conditions must hold: a request that wants the Google card but has an empty session
      // id goes to the else branch and gets only the TSP card.
      if (request.getGoogleOpaquePaymentCardRequested() && gSessionId.isNotEmpty()) {
        // OpcCallback receives the future, the trace and the encoded TSP bytes, so it can build
        // the response and complete the future.
        GooglePaySDK.getInstance()
          .getCardGoogleOPC(gSessionId, walletId, OpcCallback(future, trace, opaqueBytes))
      } else {
        // Fall back to the TSP opaquePaymentCard with no google opaquePaymentCard for provisioning.
        future.complete(
          GeneratePaymentCredentialsResponse.Builder().setOpaquePaymentCard(opaqueBytes).build()
        )
      }

      return future
    }

    @JvmStatic
    fun setParameters(
      module: BuildWalletModule,
      promise: Promise2,
      activityId: String,
      cardId: String,
      cardNumber: String,
      trace: LinkedHashMap<String, Any>,
      callBacks: WalletActionCallback
    ) {
      // Order matters: the SDK flag, then the activity, then the busy flag. All three early exits
      // reject the promise and return before provisioningInProgress is set.
      if (module.sdkInitialized) {
        val currentActivity: Activity? = module.getAppContext().currentActivity()
        // A current activity that is not a HostActivity counts as missing, because the flow needs
        // its getActivityResultRegistry().
        val activity: HostActivity? = currentActivity as? HostActivity
        if (activity == null) {
          promise.reject("E_GOOGLE_PAY_ACTIVITY", "No current ComponentActivity to host the provisioning flow", null)
          return
        }

        if (module.provisioningInProgress) {
          promise.reject("E_GOOGLE_PAY_BUSY", "Another card is already being provisioned", null)
          return
        }
        // Set before the launcher is registered and before the action runs, so a second call made
        // meanwhile is rejected as busy; nothing in this method clears it.
        module.provisioningInProgress = true

        val receiver = FlagRef()
        // Starts at 0 and holds the launcher only after register returns, so onComplete reads 0 if
        // it runs before then.
        val ref = ValueRef(0)
        // One completion callback is shared by the launcher's result handler, the caller's action
        // and the failure path below, so each outcome goes through the same completion path.
        val onComplete =
          ChainCheckCallback(
            receiver,
            5,
            module,
            ref
          )

        // `key` is unique per attempt so concurrent registrations don't collide.
        val key = "${activityId}_${cardNumber}_${System.nanoTime()}"
        // Registering without a lifecycle owner returns a launcher right away;
        // ActivityResultHandler gets the card id, the completion callback, the trace and the
        // promise so it can settle the request when the result arrives.
        val launcher = activity.getActivityResultRegistry().register(
          key,
          ResultContract(6),
          ActivityResultHandler(
            cardId,
            onComplete,
            trace,
            2,
            promise
          )
        )
        ref.value = launcher

        try {
            // The caller's action gets the TapAndPay client for this activity, the launcher and
            // onComplete, and decides what to start.
            callBacks.invoke(TapAndPay.getClient(activity), launcher, onComplete)
        } catch (e: Throwable) {
          // Anything the action throws, including errors, becomes a ProvisioningFailure sent
          // through onComplete with the same card id and promise, so the failure never reaches the
          // caller of setParameters.
          onComplete.invoke(ProvisioningFailure(cardId, 3, e, promise))
        }
      } else {
        // Reached only when sdkInitialized is false; no activity lookup, flag change or
        // registration happens on this path.
        promise.reject("E_GOOGLE_PAY_NOT_INITIALIZED", "Google Pay SDK is not initialized", null)
      }
    }
  }

}
