/*
 * Implements the native side of a wallet module: card provisioning into Google Pay through
 * GooglePaySDK and TapAndPay, token status queries, SDK initialisation, and fixed answers for
 * functions this platform lacks. ModuleCall, ModuleHook, StaticValue and StaticCall each pick
 * their body by an integer kind. SuccessCallback builds a push-tokenize request from the backend's
 * card and launches the wallet's screen, and ActivityResultHandler settles the promise from the
 * wallet's answer. When the wallet asks for credentials, WalletEventReporter forwards the request
 * to BuildWalletModule.generateCredentials, and OpcCallback completes the future that the wallet
 * waits on. ChainCheckCallback runs only the first settle action it receives, then clears the
 * module's busy flag and unregisters the launcher.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.almenix.gp.model.BaseResult
import com.almenix.gp.model.CardGoogleOPCResult
import com.almenix.gp.sdk.CardGoogleOPCResultListener
import com.almenix.gp.sdk.GooglePaySDK
import com.almenix.gp.sdk.PaymentCredentialsGeneratorListener
import com.almenix.gp.sdk.PushProvisioningResultListener
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.android.gms.tasks.TaskExecutors
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.OnActivityResultPayload
import java.util.concurrent.CompletableFuture

/** What SdkInitListener keeps of a successful initialisation. */
class WalletConfig(@JvmField val environment: String, @JvmField val customerId: String, @JvmField val secret: String, @JvmField val deviceId: String, @JvmField val debug: Boolean) {
    /** The user id the SDK was initialised with. */
    @JvmField val uid: String = com.almenix.gp.sdk.Constants.uid
    /**
     * Any environment other than PRODUCTION, ignoring case, counts as sandbox, including an empty
     * or unknown name. "production" gives false.
     */
    @JvmField val sandbox: Boolean = !environment.equals("PRODUCTION", ignoreCase = true)
}

/** Suffixes of the module's error codes: the backend's code after an underscore. */
object ErrorCodes {
    /**
     * A null code adds nothing. For example, 402 gives E_GOOGLE_PAY_ADD_402, while null leaves
     * E_GOOGLE_PAY_ADD.
     */
    @JvmStatic fun suffixFor(code: Int?): String = if (code == null) "" else "_$code"
}

/** The card flow the module hands the TapAndPay client, the result launcher and the completion to. */
interface WalletActionCallback : Function3<Any?, Any?, Any?, Any?>

class FlagRef { @Volatile var value = false }
/**
 * ChainCheckCallback casts value to ActivityResultLauncher or null, so only a launcher or nothing
 * may be stored here.
 */
class ValueRef(val kind: Int) { @Volatile var value: Any? = null }

/** Rejects the flow's promise with the error that ended it. */
class ProvisioningFailure(val cardId: String, val kind: Int, val error: Throwable?, val promise: Promise, val message: String? = null, val code: Int? = null) : () -> Unit {
    override fun invoke() {
        // The message argument takes precedence over the throwable's text, both here and in the
        // rejection.
        Log.w("BuildWalletSdk", "provisioning of $cardId failed: ${message ?: error?.message}")
        // When there is neither a message nor an error text, the generic text is used; the
        // throwable is still attached as the cause.
        promise.reject("E_GOOGLE_PAY_ADD" + ErrorCodes.suffixFor(code), message ?: error?.message ?: "Adding the card failed", error)
    }
}

/** Ends a provisioning flow once: frees the module's busy flag and the launcher, then runs what settles it. */
class ChainCheckCallback(val done: FlagRef, val kind: Int, val module: BuildWalletModule, val launcher: ValueRef) : (Any?) -> Unit {
    override fun invoke(settle: Any?) {
        // Checking and setting happen under one lock, so when two endings race, such as a wallet
        // result and a task failure, only one passes. The later one returns without settling.
        synchronized(done) {
            if (done.value) return
            done.value = true
        }
        // Runs outside the lock, but at most once per flow, because the flag was already claimed
        // above.
        module.provisioningInProgress = false
        (launcher.value as ActivityResultLauncher<*>?)?.unregister()
        @Suppress("UNCHECKED_CAST")
        (settle as? () -> Unit)?.invoke()
    }
}

/** Launches the wallet's IntentSender for its result. */
class ResultContract(val kind: Int) : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    /**
     * Both directions are delegated to the stock StartIntentSenderForResult contract.
     */
    private val contract = ActivityResultContracts.StartIntentSenderForResult()
    override fun createIntent(context: android.content.Context, input: IntentSenderRequest) = contract.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?) = contract.parseResult(resultCode, intent)
}

/** The wallet's answer to the push-tokenize screen: the token id, or cancelled, or failed. */
class ActivityResultHandler(val cardId: String, val onComplete: (Any?) -> Unit, val trace: LinkedHashMap<String, Any>, val kind: Int, val promise: Promise) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Recorded before onComplete, so the trace keeps the code even when the flow has already
        // ended and this result does not settle it.
        trace["resultCode"] = result.resultCode
        onComplete {
            when (result.resultCode) {
                // The issuer token id is resolved as read, so it is null when the returned intent
                // or its extra is absent.
                Activity.RESULT_OK -> promise.resolve(mapOf("cardId" to cardId, "issuerTokenId" to result.data?.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID)))
                Activity.RESULT_CANCELED -> promise.reject("E_GOOGLE_PAY_CANCELED", "Adding the card was canceled", null)
                else -> promise.reject("E_GOOGLE_PAY_ADD", "Adding the card failed (code ${result.resultCode})", null)
            }
        }
    }
}

/** Reports a failure of GooglePaySDK.addToWallet through the flow's completion. */
class AddToWalletResultHandler(val onComplete: Function1<Any?, Any?>, val kind: Int, val trace: LinkedHashMap<*, *>, val promise: Promise) : PushProvisioningResultListener {
    override fun onTokenResult(result: BaseResult) {
        // The card id is read from the trace map; a trace without cardId yields the text "null".
        onComplete.invoke(ProvisioningFailure(trace["cardId"].toString(), kind, null, promise, result.msg, result.code))
    }
}

/** Gives the wallet the card data through BuildWalletModule.generateCredentials. */
class WalletEventReporter(val module: BuildWalletModule, val bounce: Boolean, val cardId: String, val trace: LinkedHashMap<*, *>) : PaymentCredentialsGeneratorListener {
    @Suppress("UNCHECKED_CAST")
    override fun generate(request: GeneratePaymentCredentialsRequest, opc: String) =
        BuildWalletModule.generateCredentials(module, request, opc, cardId, trace as LinkedHashMap<String, Any>)
}

/** Completes the credentials with the Google OPC from the backend, or with the TSP OPC alone when it fails. */
class OpcCallback(val future: CompletableFuture<GeneratePaymentCredentialsResponse>, val trace: LinkedHashMap<String, Any>, val opaqueBytes: ByteArray) : CardGoogleOPCResultListener {
    override fun onCardGoogleOPCResult(result: CardGoogleOPCResult) {
        // opc_token may be absent even on success. In that case only the TSP card is sent, as in
        // the failure path.
        val token = result.data?.opc_token
        trace["googleOpc"] = token != null
        val builder = GeneratePaymentCredentialsResponse.Builder().setOpaquePaymentCard(opaqueBytes)
        // Encoded as UTF-8, Kotlin's default for toByteArray.
        if (token != null) builder.setGoogleOpaquePaymentCard(token.toByteArray())
        // Each callback completes the future once, and that completion is what the wallet's
        // credentials request waits on.
        future.complete(builder.build())
    }

    override fun onCardGoogleOPCFailed(result: BaseResult) {
        Log.w("BuildWalletSdk", "Google OPC failed: ${result.code} ${result.msg}; TSP OPC only")
        // A failed Google OPC does not end the flow: the wallet still receives the TSP card, so
        // provisioning continues.
        future.complete(GeneratePaymentCredentialsResponse.Builder().setOpaquePaymentCard(opaqueBytes).build())
    }
}

/** The card data of the backend's token answer, ready for the wallet. */
class UserAddressRequest(val opc: String, val lastDigits: String, val address: UserAddress)

object Json {
    /**
     * serializeNulls writes null fields as explicit JSON nulls instead of leaving them out.
     */
    @JvmField val gson: Gson = GsonBuilder().serializeNulls().create()
    /**
     * Trims the text and turns an empty result into null. For example, "  12 " gives "12", and "
     * " or null gives null.
     */
    @JvmStatic fun normalize(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }
}

object ResourceCloser {
    @JvmStatic fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) {
        // A failure while closing is added as suppressed to the original error, so it never
        // replaces it. With no cause, it is dropped.
        try { closeable?.close() } catch (e: Throwable) { cause?.addSuppressed(e) }
    }
}

/** Ends a flow with an error message and the backend's code. */
class ResultErrorCallback(val kind: Int, val onComplete: Function1<Any?, Any?>, val promise: Promise) : (String, Any?) -> Unit {
    override fun invoke(message: String, code: Any?) {
        // code must be an Int or null; any other type throws ClassCastException here. The card id
        // is reported as empty.
        onComplete.invoke(ProvisioningFailure("", kind, null, promise, message, code as Int?))
    }
}

/** Pushes the card the backend gave to the wallet, which answers through the launcher. */
class SuccessCallback(val accountId: String, val client: TapAndPayClient, val module: BuildWalletModule, val cardId: String, val trace: LinkedHashMap<*, *>,
                      val launcher: ActivityResultLauncher<IntentSenderRequest>, val onComplete: Function1<Any?, Any?>, val promise: Promise) : (UserAddressRequest) -> Unit {
    override fun invoke(card: UserAddressRequest) {
        val reporter = WalletEventReporter(module, true, cardId, trace)
        // Network and token provider are fixed constants. An empty accountId is shown as "Card".
        val request = PushTokenizeRequest.Builder()
            .setNetwork(TapAndPay.CARD_NETWORK_MASTERCARD)
            .setTokenServiceProvider(TapAndPay.TOKEN_PROVIDER_MASTERCARD)
            .setDisplayName(accountId.ifEmpty { "Card" })
            .setLastDigits(card.lastDigits)
            .setUserAddress(card.address)
            .setPaymentCredentialsGenerator(object : com.google.android.gms.tapandpay.issuer.PaymentCredentialsGenerator {
                // Each credentials request from the wallet goes to the reporter together with the
                // OPC from the backend's answer.
                override fun generate(request: GeneratePaymentCredentialsRequest) = reporter.generate(request, card.opc)
                override fun getAuxiliaryOpaquePaymentCardSupported() = false
                // Only the Google OPC slot is declared supported, which matches OpcCallback: it
                // fills that slot and the main card, and never an auxiliary one.
                override fun getGoogleOpaquePaymentCardSupported() = true
            })
            .build()
        val task = client.pushTokenize(request) as PlayTask<android.app.PendingIntent>
        // The wallet's IntentSender is launched on the main thread; its answer goes to the
        // callback registered with this launcher.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { launcher.launch(IntentSenderRequest.Builder(it.intentSender).build()) }
        // A failed push ends the flow, with the task's exception as the cause.
        task.addOnFailureListener { onComplete.invoke(ProvisioningFailure(cardId, 4, it, promise)) }
    }
}

/** The bodies of the module's functions and listeners, by kind. */
class ModuleCall(val module: BuildWalletModule, val kind: Int) : FunctionBody {
    constructor(module: BuildWalletModule, builder: ModuleSpecBuilder) : this(module, 0)

    override fun call(args: Array<Any?>, promise: Promise?): Any? {
        val m = module
        when (kind) {
            // Kinds 1 and 2 share this path: 1 is labelled direct and 2 bounce. Both need non-null
            // string arguments and a promise.
            1, 2 -> {
                val cardId = args[0] as String
                val accountId = args[1] as String
                val trace = linkedMapOf<String, Any>("cardId" to cardId, "flow" to if (kind == 1) "direct" else "bounce")
                // Checked before any work starts, so a bounce call while bounce is switched off
                // resolves with null and never reaches setParameters.
                if (kind == 2 && !m.bounceEnabled) return promise!!.resolve(null)
                val action = if (kind == 1) GooglePayAddToWalletAction(cardId, accountId, trace, promise, m)
                else GooglePayAddToWalletAction(m, cardId, promise, accountId, trace)
                BuildWalletModule.setParameters(m, promise!!, if (kind == 1) "add" else "bounce", cardId, cardId, trace, action)
            }
            // Rejects at once instead of calling the SDK before initialisation has succeeded.
            3 -> if (!m.sdkInitialized) promise!!.reject("E_GOOGLE_PAY_NOT_INITIALIZED", "Google Pay SDK is not initialized", null)
            else GooglePaySDK.getInstance().getCardDetails(args[0] as String, args[1] as String, CardDetailsCallback(SystemClock.elapsedRealtime(), promise))
            4 -> {
                @Suppress("UNCHECKED_CAST") val config = args[0] as Map<String, Any?>
                // Missing or wrongly typed entries fall back to TEST, false or empty text. TEST,
                // like anything other than PRODUCTION, runs the SDK in sandbox.
                val environment = config["environment"] as? String ?: "TEST"
                val debug = config["debug"] as? Boolean ?: false
                val customerId = config["customerId"] as? String ?: ""
                val deviceId = config["deviceId"] as? String ?: ""
                val secret = config["secret"] as? String ?: ""
                // Needs a React context: a null context throws here, before the SDK is called.
                GooglePaySDK.getInstance().initialize(m.appContext.reactContext!!.applicationContext as android.app.Application, config["uid"] as? String ?: "",
                    secret, customerId, deviceId, !environment.equals("PRODUCTION", true),
                    SdkInitListener(SystemClock.elapsedRealtime(), promise, customerId, deviceId, secret, debug, m, environment))
            }
            5 -> tokenStatus(args[0] as String, promise!!)
            6 -> if (!m.sdkInitialized) promise!!.reject("E_GOOGLE_PAY_NOT_INITIALIZED", "Google Pay SDK is not initialized", null)
            else {
                // Tokenizing needs an activity, so without one the promise is rejected and no task
                // starts.
                val activity = m.appContext.currentActivity ?: return promise!!.reject("E_GOOGLE_PAY_ACTIVITY", "No current activity", null)
                (TapAndPay.getClient(activity).tokenize(args[0] as String, args[1] as String) as PlayTask<Boolean>)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { promise!!.resolve(it) }
                    .addOnFailureListener { promise!!.reject("E_GOOGLE_PAY_RESUME_FAILED", it.message, it) }
            }
            7 -> {
                val payload = args[1] as OnActivityResultPayload
                // A result with no pending tokenize promise is ignored and returns null.
                val pending = m.pendingPromise ?: return null
                // Cleared before settling, so a second result cannot settle the same promise
                // again.
                m.pendingPromise = null
                when (payload.resultCode) {
                    Activity.RESULT_OK -> pending.resolve(payload.data?.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID))
                    Activity.RESULT_CANCELED -> pending.reject("E_TOKENIZATION_CANCELED", "Tokenization was canceled", null)
                    else -> pending.reject("E_TOKENIZATION_FAILED", "Unknown error occurred (code: ${payload.resultCode})", null)
                }
            }
        }
        return null
    }

    /** Reads the wallet's tokens and the eligibility of the card, then TokenStatusCallback settles. */
    private fun tokenStatus(issuerTokenId: String, promise: Promise) {
        // Falls back to the React context when no activity is current; if both are null, this
        // throws.
        val client = TapAndPay.getClient(module.appContext.currentActivity ?: module.appContext.reactContext!!)
        val walletTask = client.getActiveWalletId() as PlayTask<String>
        val listTask = client.listTokens() as PlayTask<List<TokenInfo>>
        // The list listener is added inside the wallet listener, so both tasks are finished before
        // either result is read.
        walletTask.addOnCompleteListener { listTask.addOnCompleteListener {
            // A failed list stays distinct from an empty one: tokens remains null, and the
            // callback receives "listTokens failed" and a count of 0.
            val tokens = if (listTask.isSuccessful) listTask.result else null
            val wallets = arrayListOf<String>().apply { if (walletTask.isSuccessful) add(walletTask.result) }
            val all = tokens ?: listOf()
            val matching = all.filter { it.issuerTokenId == issuerTokenId }
            // The first matching token that needs identity verification is paired with the active
            // wallet id, or with empty text when that read failed.
            val pending = matching.firstOrNull { it.tokenState == TapAndPay.TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION }?.let { Pair(wallets.firstOrNull() ?: "", it) }
            val phoneProvisioned = matching.any { it.tokenState == TapAndPay.TOKEN_STATE_ACTIVE }
            // The eligibility check starts only after both reads finish, and TokenStatusCallback
            // receives every gathered value along with its outcome.
            val eligible = client.hasEligibleTokenizationTarget(issuerTokenId)
            @Suppress("UNCHECKED_CAST")
            eligible.addOnCompleteListener(TokenStatusCallback(wallets, all.size, pending, matching.isNotEmpty(), phoneProvisioned, tokens != null,
                walletTask, if (tokens == null) "listTokens failed" else null, promise, matching) as com.google.android.gms.tasks.OnCompleteListener<Boolean>)
        } }
    }
}

/** The module's hooks: peek and clear the bounce launch, keep a new intent, switch bounce on or off. */
class ModuleHook(val module: BuildWalletModule, val kind: Int) : FunctionBody {
    constructor(module: BuildWalletModule, builder: ModuleSpecBuilder) : this(module, 4)

    override fun call(args: Array<Any?>, promise: Promise?): Any? = when (kind) {
        // Returns a map of the launch intent's extras, each value as text or null, but only when
        // gpBounceProvision is true; otherwise it returns null.
        1 -> module.launchIntent?.takeIf { it.getBooleanExtra("gpBounceProvision", false) }?.extras?.let { b -> b.keySet().associateWith { b.get(it)?.toString() } }
        2 -> { module.launchIntent = null; null }
        3 -> { module.launchIntent = args[0] as Intent?; null }
        else -> { module.bounceEnabled = args[0] as Boolean; promise?.resolve(null); null }
    }
}

/** Values of the sync functions: Google Pay support and SDK version, and the Apple ones, which this platform lacks. */
class StaticValue(val kind: Int) : FunctionBody {
    override fun call(args: Array<Any?>, promise: Promise?): Any? = when (kind) {
        // Reports support from API level N (24) upward.
        26 -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        27 -> "1.0.06"
        28 -> "n/a"
        else -> false
    }
}

/** The Apple functions, answered as this platform does. */
class StaticCall(val kind: Int) : FunctionBody {
    override fun call(args: Array<Any?>, promise: Promise?): Any? {
        when (kind) {
            // Kinds 20 and 21 resolve fixed answers; every other kind rejects with the same error.
            20 -> promise!!.resolve(true)
            21 -> promise!!.resolve(mapOf("isSupported" to false, "canAddCard" to false, "status" to "unsupported"))
            else -> promise!!.reject("E_AW_SDK_NOT_INTEGRATED",
                "apple-wallet-sdk-bridge ships iOS-only native deps; Android is a no-op until that bridge adds Android targets.", null)
        }
        return null
    }
}
