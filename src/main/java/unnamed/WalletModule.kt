/*
 * Connects a JavaScript-facing Expo module to a Google Pay issuer SDK and the TapAndPay API, which
 * add cards to Google Wallet. For Apple Wallet calls on this platform it gives fixed answers.
 * initializeGooglePaySdk must run first, because the tokenize, resume and provisionCard paths
 * reject until it sets sdkInitialized. Results arrive later: addToGoogleWallet parks its promise
 * in pendingPromise until OnActivityResult reads the wallet's result code. The bounce and
 * provisionCard flows settle through listeners or a one-shot result launcher, and the shared
 * provisioningInProgress flag lets only one of them run at a time. The companion builds the
 * credential response requested during provisioning.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.almenix.gp.sdk.GooglePaySDK
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse
import expo.modules.kotlin.Promise
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.util.concurrent.CompletableFuture

class WalletModule : Module() {
    /**
     * Set to true only after GooglePaySDK.initialize returns without throwing, and never reset in
     * this class; other calls read it from other queues, hence volatile.
     */
    @Volatile
    private var sdkInitialized: Boolean = false
    
    /**
     * Holds at most one promise from addToGoogleWallet; a later call replaces it.
     */
    @Volatile
    private var pendingPromise: Promise? = null
    
    @Volatile
    private var pendingCallback: Callback? = null

    /**
     * Defaults to false, so addToGoogleWalletViaBounce resolves null until JavaScript turns it on.
     */
    @Volatile
    private var bounceEnabled: Boolean = false

    /**
     * Busy flag shared by the bounce path and provisionCard; it is set before a flow starts and
     * cleared on success, on failure, or when starting throws.
     */
    @Volatile
    private var provisioningInProgress: Boolean = false

    /**
     * Latest intent from OnNewIntent, kept until cleared or replaced by the next one.
     */
    @Volatile
    private var pendingIntent: Intent? = null

    override fun definition() = ModuleDefinition {
        Name("BuildWalletSdk")
        
        // A missing or non-string value falls back to "TEST".
        AsyncFunction("initializeGooglePaySdk") { params: Map<String, Any?>, promise: Promise ->
            val environment = params["environment"] as? String ?: "TEST"
            
            // Matching is case-insensitive: "production" selects PRODUCTION, while an unknown
            // value such as "staging" silently selects TEST.
            val sdkEnv = when (environment.uppercase()) {
                "TEST" -> Environment.TEST
                "PRODUCTION" -> Environment.PRODUCTION
                else -> Environment.TEST
            }
            // If reactContext is null the !! throws here, so sdkInitialized stays false.
            GooglePaySDK.initialize(sdkEnv, appContext.reactContext!!)
            sdkInitialized = true
            promise.resolve(null)
        }
        
        Function("isGooglePaySupported") {
            GooglePaySDK.isGooglePaySupported()
        }

        Function("getGooglePaySdkVersion") {
            GooglePaySDK.getSdkVersion()
        }

        // Returns the pending bounce-provisioning launch, if any.
        Function("peekBounceProvisioningLaunch") {
            // Reads the field once into a local, so a concurrent clear or new intent cannot change
            // it between the check and the use.
            val intent = pendingIntent
            // Only an intent whose gpBounceProvision extra is true counts; no intent, or any other
            // intent, yields null. Peeking does not consume the intent.
            if (intent?.getBooleanExtra(gpBounceProvision, false) == true) {
                intent.extras?.bundleToMap()
            } else {
                null
            }
        }

        // Clears the pending bounce-provisioning launch.
        Function("clearBounceProvisioningLaunch") {
            pendingIntent = null
        }

        // Has no promise parameter, so the call resolves once the flag is written.
        AsyncFunction("setBounceProvisioningEnabled") { enabled: Boolean -> bounceEnabled = enabled }

        // Every new intent replaces the stored one, even one that is not a bounce launch, so an
        // unrelated intent hides an earlier bounce launch from peek.
        OnNewIntent { intent ->
            pendingIntent = intent
        }

        // The SDK callback settles the promise, so the map is built only on success.
        AsyncFunction("getGoogleWalletTokenStatus") { tspTokenReferenceId: String, promise: Promise ->
            GooglePaySDK.getInstance().getCardTokenStatus(tspTokenReferenceId, object : TokenStatusHandler {
                override fun onSuccess(status: TokenStatus) {
                    // Enum fields such as tokenState, environment and tspProvider reach JavaScript
                    // as their name strings.
                    val data = mapOf(
                        "issuerTokenId" to status.issuerTokenId,
                        "tokenState" to status.tokenState.name,
                        "isSelected" to status.isSelected,
                        "isDefaultToken" to status.isDefaultToken,
                        "fpanLastFour" to status.fpanLastFour,
                        "dpanLastFour" to status.dpanLastFour,
                        "addressVerificationResult" to status.addressVerificationResult,
                        "cvvVerificationResult" to status.cvvVerificationResult,
                        "environment" to status.environment.name,
                        "tspProvider" to status.tspProvider.name,
                        "cardProduct" to status.cardProduct,
                        "network" to status.network,
                        "isDeviceEligibleForAuthFallback" to status.isDeviceEligibleForAuthFallback,
                        "isDeviceCredentialStoreUnlocked" to status.isDeviceCredentialStoreUnlocked
                    )
                    promise.resolve(data)
                }

                override fun onFailure(error: SdkError) {
                    // Only the error message is passed on; the cause is null.
                    promise.reject("E_TOKEN_STATUS_FAILED", error.message, null)
                }
            })
        }

        // Runs on the main queue; the listener below settles the promise, not this block.
        AsyncFunction("resumeGoogleWalletTokenization") { 
            tspTokenReferenceId: String,
            userName: String,
            verificationMethod: String?,
            promise: Promise -> 
            if (!sdkInitialized) {
                promise.reject("E_GOOGLE_PAY_NOT_INITIALIZED", "Google Pay SDK is not initialized", null)
            } else {
                GooglePaySDK.getInstance().resume(tspTokenReferenceId, userName, verificationMethod, object : GooglePayListener {
                    override fun onResumeSuccess(address: Address) {
                        // Resolves with true only; the returned address is not passed to
                        // JavaScript.
                        promise.resolve(true)
                    }

                    override fun onResumeFailure(error: SdkError, tspTokenReferenceId: String?) {
                        promise.reject("E_GOOGLE_PAY_RESUME_FAILED", error.message, null)
                    }
                })
            }

            // Google Pay SDK is async so it will call onResumeSuccess/onResumeFailure based on status.
            // Promise will be resolved there.
        }.runOnQueue(Queues.MAIN)

        // Acts only while addToGoogleWallet has left a promise waiting. It clears the field before
        // settling so the same promise is not settled twice. The request code is ignored, so any
        // activity result that arrives meanwhile settles it.
        OnActivityResult { _, payload ->
            pendingPromise?.let { promise ->
                pendingPromise = null
                val code = payload.resultCode
                when (code) {
                    // The token id extra may be absent, in which case the promise resolves with
                    // null.
                    Activity.RESULT_OK ->
                        promise.resolve(payload.data?.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID))
                    // Any other code, for example 5, rejects with "Unknown error occurred (code:
                    // 5)".
                    Activity.RESULT_CANCELED ->
                        promise.reject("E_TOKENIZATION_CANCELED", "Tokenization was canceled", null)
                    else ->
                        promise.reject("E_TOKENIZATION_FAILED", "Unknown error occurred (code: $code)", null)
                }
            }
        }

        AsyncFunction("addToGoogleWallet") { 
            encryptedOtp: String,
            userName: String,
            promise: Promise -> 
            if (!sdkInitialized) {
                promise.reject("E_GOOGLE_PAY_NOT_INITIALIZED", "Google Pay SDK is not initialized", null)
            } else {
                // Stored before startTokenize so that OnActivityResult can find it when the wallet
                // activity returns. A promise still waiting from an earlier call is settled first.
                pendingPromise?.reject("E_TOKENIZATION_CANCELED", "Tokenization was replaced by a later request", null)
                pendingPromise = promise
                // Catches a synchronous throw and clears the pending promise, so a later activity
                // result cannot settle a promise that was already rejected.
                runCatching {
                    GooglePaySDK.getInstance().startTokenize(encryptedOtp, userName)
                }.onFailure { error ->
                    pendingPromise = null
                    promise.reject("E_TOKENIZE_NATIVE_ERROR", error.message ?: "Unknown tokenize error", error)
                }
            }

            // Google Pay SDK is async so it will call onActivityResult based on status.
            // Promise will be resolved there.
        }.runOnQueue(Queues.MAIN)

        AsyncFunction("addToGoogleWalletViaBounce") {
            encryptedOtp: String,
            userName: String,
            promise: Promise ->
            if (bounceEnabled) {
                // The busy check comes before the init check, so a busy module reports
                // E_GOOGLE_PAY_BUSY even when uninitialised.
                if (provisioningInProgress) {
                    promise.reject("E_GOOGLE_PAY_BUSY", "Another card is already being provisioned", null)
                    return@AsyncFunction
                }
                if (!sdkInitialized) {
                    promise.reject("E_GOOGLE_PAY_NOT_INITIALIZED", "Google Pay SDK is not initialized", null)
                    return@AsyncFunction
                }
                // Set before the SDK call, so a second call made during the flow is rejected as
                // busy.
                provisioningInProgress = true
                runCatching {
                    GooglePaySDK.getInstance().startTokenizeByBounceActivity(
                        encryptedOtp, userName, object : GooglePayBounceProvisionListener {
                            override fun onTokenizeSuccess(token: Token) {
                                provisioningInProgress = false
                                promise.resolve(mapOf("tspTokenReferenceId" to token.tspTokenReferenceId))
                            }

                            override fun onTokenizeFailure(error: SdkError) {
                                provisioningInProgress = false
                                promise.reject("E_GOOGLE_PAY_BOUNCE_FAILED", error.message, null)
                            }
                        }
                    )
                }.onFailure { error ->
                    provisioningInProgress = false
                    promise.reject("E_TOKENIZE_NATIVE_ERROR", error.message ?: "Unknown bounce tokenize error", error)
                }
            } else {
                // When bounce is off the promise resolves null instead of rejecting, so callers
                // must read null as "not attempted".
                promise.resolve(null)
            }
        }.runOnQueue(Queues.MAIN)

        // Ignores its params and always resolves true.
        AsyncFunction("initializeAppleWalletSdk") { params: Map<String, Any?>, promise: Promise ->
            promise.resolve(true)
        }

        // Returns the same unsupported map whatever ids are passed.
        AsyncFunction("checkAppleWalletInfo") { params: List<String>, promise: Promise ->
            promise.resolve(
                mapOf(
                    "isSupported" to false,
                    "canAddCard" to false,
                    "status" to "unsupported"
                )
            )
        }

        // Always rejects, so callers can tell this apart from a real failure by its code.
        AsyncFunction("addToAppleWallet") { providerId: String, encryptedPayload: String, promise: Promise ->
            promise.reject(
                "E_AW_SDK_NOT_INTEGRATED",
                "apple-wallet-sdk-bridge ships iOS-only native deps; Android is a no-op until that bridge adds Android targets.",
                null
            )
        }

        // Echoes both ids back with status "missing".
        AsyncFunction("checkCardDetailInfo") { walletId: String, tokenReferenceId: String, promise: Promise ->
            promise.resolve(
                mapOf(
                    "status" to "missing",
                    "walletId" to walletId,
                    "tokenReferenceId" to tokenReferenceId
                )
            )
        }

        Function("getAppleWalletSdkVersion") { "n/a" }
        Function("isAppleWalletSupported") { false }
    }

    /**
     * Checks the preconditions, registers a one-shot result launcher, then passes the TapAndPay
     * client, the launcher and settle to startFlow. startFlow must call settle itself on any path
     * that ends without an activity result. On success the promise resolves with the metadata map.
     */
    fun provisionCard(
        promise: Promise,
        logTag: String,
        operation: String,
        fpanSuffix: String,
        metadata: LinkedHashMap<String, Any?>,
        startFlow: (TapAndPayClient, ActivityResultLauncher<Intent>, (() -> Unit) -> Unit) -> Unit,
    ) {
        // The checks run in a fixed order: init, then activity, then busy. Because the busy flag
        // is set only after all three pass, an early rejection never leaves it set.
        if (!sdkInitialized) {
            promise.reject("E_GOOGLE_PAY_NOT_INITIALIZED", "Google Pay SDK is not initialized", null)
            return
        }
        val activity = appContext.currentActivity
        // A ComponentActivity is needed because only it exposes activityResultRegistry.
        if (activity !is ComponentActivity) {
            promise.reject("E_GOOGLE_PAY_ACTIVITY", "No current ComponentActivity to host the provisioning flow", null)
            return
        }
        if (provisioningInProgress) {
            promise.reject("E_GOOGLE_PAY_BUSY", "Another card is already being provisioned", null)
            return
        }
        provisioningInProgress = true

        // Captured by settle, so the launcher callback and startFlow share one completion.
        var settled = false
        // lateinit because settle reads launcher; settle is first handed out only after register
        // returns and assigns it.
        lateinit var launcher: ActivityResultLauncher<Intent>

        // Completes the flow at most once, releasing the busy flag and the one-shot launcher.
        val settle: (() -> Unit) -> Unit = { block ->
            if (!settled) {
                // Marked first, so later calls, such as an activity result after startFlow already
                // settled, do nothing.
                settled = true
                provisioningInProgress = false
                // Unregisters the one-shot launcher so the registry no longer keeps this callback.
                launcher.unregister()
                block()
            }
        }

        // The nanoTime suffix makes the key unique per call, for example "Tag_1234_987654321", so
        // repeated flows do not collide in the registry.
        launcher = activity.activityResultRegistry.register(
            "${logTag}_${fpanSuffix}_${System.nanoTime()}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            settle {
                // Any other code, including cancel, rejects; operation "PUSH" gives the code
                // "E_GOOGLE_PAY_PUSH_FAILED".
                if (result.resultCode == Activity.RESULT_OK) {
                    promise.resolve(metadata)
                } else {
                    promise.reject(
                        "E_GOOGLE_PAY_${operation}_FAILED",
                        "Google Pay wallet callback returned code ${result.resultCode}",
                        null
                    )
                }
            }
        }

        // A throw from getClient or startFlow rejects once; if startFlow had already settled, the
        // rejection is ignored.
        try {
            val tapAndPayClient = TapAndPay.getClient(activity)
            startFlow(tapAndPayClient, launcher, settle)
        } catch (t: Throwable) {
            settle { promise.reject("E_GOOGLE_PAY_${operation}_FAILED", t.message, t) }
        }
    }

    companion object {
        /**
         * JvmStatic makes the method callable from Java as a static. The returned future is either
         * already complete or completed later by the OPC listener.
         */
        @JvmStatic
        fun generatePaymentCredentials(request: GeneratePaymentCredentialsRequest, otp: String, pan: String, metadata: LinkedHashMap<String, Any?>): CompletableFuture<GeneratePaymentCredentialsResponse> {
            val future = CompletableFuture<GeneratePaymentCredentialsResponse>()
            // The opaque card is the OTP's UTF-8 bytes, Base64-encoded without line breaks; a
            // 6-byte OTP becomes 8 bytes.
            val opcBytes: ByteArray = otp.toByteArray(Charsets.UTF_8)
            val opaquePaymentCard: ByteArray = Base64.encode(opcBytes, Base64.NO_WRAP)
            // The caller's metadata map is changed in place, and these two entries appear in every
            // later log line.
            metadata["googleOpcRequested"] = request.googleOpaquePaymentCardRequested
            metadata["tspOpcBytes"] = opaquePaymentCard.size

            Log.i("BuildWalletSdk", "credentials requested: tokenRequestorId=${request.getTokenRequestorId()} walletId=${request.getWalletId()} $metadata")

            val sessionId: String = request.getServerSessionId()
            // The Google OPC is fetched only when requested and the session id is non-empty;
            // otherwise the response carries just the encoded card.
            if (request.googleOpaquePaymentCardRequested && sessionId.isNotEmpty()) {
                GooglePaySDK.getInstance().getCardGoogleOPC(sessionId, pan, object : GooglePayOPCListener {
                    override fun onSuccess(googleOpc: String, requestId: String) {
                        Log.d("BuildWalletSdk", "getCardGoogleOPC success: googleOpcRequestId=$requestId $metadata")
                        // The Google OPC travels in the WASCL token reference field, next to the
                        // same encoded card.
                        future.complete(
                            GeneratePaymentCredentialsResponse.Builder()
                                .setOpaquePaymentCard(opaquePaymentCard)
                                .setWasclTokenReferenceId(googleOpc)
                                .build()
                        )
                    }

                    override fun onFailure(error: SdkError) {
                        Log.d("BuildWalletSdk", "getCardGoogleOPC failed: $metadata reason=${error.message}")
                        // A failure completes the future exceptionally, keeping only the SDK's
                        // message.
                        future.completeExceptionally(RuntimeException("getCardGoogleOPC failed: ${error.message}"))
                    }
                })
            } else {
                future.complete(GeneratePaymentCredentialsResponse.Builder().setOpaquePaymentCard(opaquePaymentCard).build())
            }
            return future
        }
    }
}
