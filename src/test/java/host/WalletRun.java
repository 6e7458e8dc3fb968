/*
 * Runs the `BuildWalletSdk` module's calls in a fixed order against a local issuer backend and
 * HTTP DNS server. `demo` makes fresh credentials and a card, points the SDK's hosts at those
 * servers through system properties, and records each call's outcome in insertion order. `call`
 * pumps the main looper and answers each new intent-sender request, the wallet screen, with
 * `RESULT_OK` and the issuer token id of the latest item the `TapAndPayClient` received. Order
 * matters: the token id from `addToGoogleWallet` feeds the status and resume calls, sessions
 * expire before the card-detail checks, and bounce provisioning is enabled before the bounce add.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import expo.modules.kotlin.ModuleRegistry;
import expo.modules.kotlin.Promise;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import servers.HttpDnsServer;
import servers.IssuerBackend;

/**
 * -Drun=wallet: the BuildWalletSdk module through the module registry, in the started MainActivity,
 * against the stand-in issuer backend and HTTP DNS started here with credentials made for the run
 * (-Dcard.holder, -Dcard.phone give the card). The wallet's screen answers OK, through the
 * activity's result dispatch, with the token id it was started with. Then a bounce-provisioning
 * launch intent reaches the activity as a new intent, and is peeked and cleared.
 */
public class WalletRun {
    /**
     * Ignores `activity` and uses `Start.controller`, which `Start` sets before any part runs and
     * which `newIntent` needs.
     */
    public static void run(Activity activity) throws Exception {
        demo(Start.controller);
    }

    /** Runs the demo in the controller's activity; returns what each call settled with, by name. */
    public static Map<String, Object> demo(ActivityController<? extends Activity> controller) throws Exception {
        // A random uid and secret per run, so every run registers its credentials on the backend
        // afresh.
        String uid = "uid-" + UUID.randomUUID(), secret = UUID.randomUUID().toString();
        IssuerBackend backend = new IssuerBackend(uid, secret, "customer-1");
        IssuerBackend.Card card = backend.addCard(System.getProperty("card.holder", "Ada Tester"), System.getProperty("card.phone", "+15550001234"));
        String dns = new HttpDnsServer().url();
        // Set before any wallet call, so the calls below reach the servers started just above.
        System.setProperty("gp.api.host", backend.hostPort());
        System.setProperty("gp.httpdns.v4", dns);
        System.setProperty("gp.httpdns.v6", dns);
        // `substring(12)` prints from index 12 on, which is the last four digits of a 16-digit
        // number.
        System.out.println("issuer backend at " + backend.hostPort() + ", HTTP DNS at " + dns + ", card " + card.id + " ..." + card.pan.substring(12));

        ComponentActivity activity = (ComponentActivity) controller.get();
        // The registry is made on the application. When its app context has no current activity,
        // the started one is set, so calls can start screens and receive their results.
        ModuleRegistry registry = ModuleRegistry.create(activity.getApplication());
        if (registry.getAppContext().getCurrentActivity() == null) {
            registry.getAppContext().setCurrentActivity(activity);
        }

        Map<String, Object> out = new LinkedHashMap<>();
        // Calls that take no arguments, recorded before the SDK is initialized.
        for (String f : new String[] {"isGooglePaySupported", "getGooglePaySdkVersion", "isAppleWalletSupported", "getAppleWalletSdkVersion", "peekBounceProvisioningLaunch"}) {
            out.put(f, call(registry, activity, f, "[]"));
        }
        // Called with placeholder arguments to record how this call settles on Android.
        out.put("addToAppleWallet", call(registry, activity, "addToAppleWallet", "[\"provider\", \"payload\"]"));
        JSONObject config = new JSONObject().put("uid", uid).put("customerId", "customer-1").put("deviceId", "device-1").put("environment", "TEST");
        // `config.put` on the next line mutates `config` itself, so the call without a secret has
        // to come first.
        out.put("initializeMissingSecret", call(registry, activity, "initializeGooglePaySdk", new JSONArray().put(config).toString()));
        out.put("initializeGooglePaySdk", call(registry, activity, "initializeGooglePaySdk", new JSONArray().put(config.put("secret", secret)).toString()));
        Object added = call(registry, activity, "addToGoogleWallet", new JSONArray().put(card.id).put("My card").toString());
        out.put("addToGoogleWallet", added);
        // The latest entry is what the add just pushed to the wallet. Its opaque card is Base64
        // decoded with flag 0, which is `DEFAULT`, and at most 90 characters are printed, with
        // `Math.min` guarding shorter data.
        TapAndPayClient.Received received = TapAndPayClient.received.get(TapAndPayClient.received.size() - 1);
        String opc = new String(android.util.Base64.decode(received.opaquePaymentCard, 0));
        System.out.println("wallet received: " + received.request.displayName + " ..." + received.request.lastDigits + ", " + received.request.userAddress
                + ", card data " + opc.substring(0, Math.min(90, opc.length())) + "...");
        out.put("walletOpc", opc);
        // When the add rejected, its settled value is a string, not a `Map`, so the token id
        // becomes empty.
        String tokenId = added instanceof Map ? String.valueOf(((Map<?, ?>) added).get("issuerTokenId")) : "";
        out.put("getGoogleWalletTokenStatus", call(registry, activity, "getGoogleWalletTokenStatus", new JSONArray().put(tokenId).toString()));
        // The card-detail checks that follow run with every backend session expired.
        backend.expireSessions();
        System.out.println("backend sessions expired");
        // Passes the last four characters of the phone, for "+15550001234" that is "1234". The
        // next call passes "0000" to record the mismatch case.
        out.put("checkCardDetailInfo", call(registry, activity, "checkCardDetailInfo", new JSONArray().put(card.id).put(card.phone.substring(card.phone.length() - 4)).toString()));
        out.put("checkCardDetailInfoWrongPhone", call(registry, activity, "checkCardDetailInfo", new JSONArray().put(card.id).put("0000").toString()));
        // Enabled before the bounce add; this call's own outcome is not recorded.
        call(registry, activity, "setBounceProvisioningEnabled", "[true]");
        out.put("addToGoogleWalletViaBounce", call(registry, activity, "addToGoogleWalletViaBounce", new JSONArray().put(card.id).put("My card").toString()));
        out.put("resumeGoogleWalletTokenization", call(registry, activity, "resumeGoogleWalletTokenization", new JSONArray().put(tokenId).put("Ada").toString()));
        // The controller delivers this as a new intent to the running activity. The calls after it
        // then peek, clear and peek again.
        controller.newIntent(new Intent(Intent.ACTION_VIEW).putExtra("gpBounceProvision", true).putExtra("cardId", card.id));
        System.out.println("new intent: gpBounceProvision, cardId " + card.id);
        out.put("peekAfterNewIntent", call(registry, activity, "peekBounceProvisioningLaunch", "[]"));
        out.put("clearBounceProvisioningLaunch", call(registry, activity, "clearBounceProvisioningLaunch", "[]"));
        out.put("peekAfterClear", call(registry, activity, "peekBounceProvisioningLaunch", "[]"));
        return out;
    }

    /**
     * Calls the function through the registry and waits for it to settle. A wallet screen the call
     * starts meanwhile answers OK with the token id its intent carries.
     */
    static Object call(ModuleRegistry registry, ComponentActivity activity, String function, String args) {
        // Same two-slot outcome as the module run: the kind of settlement, then the value or
        // "code: message".
        Object[] settled = new Object[2];
        registry.call("BuildWalletSdk", function, args, new Promise() {
            public void resolve(Object value) { settled[0] = "resolve"; settled[1] = value; }
            public void reject(String code, String message, Throwable cause) { settled[0] = "reject"; settled[1] = code + ": " + message; }
        });
        ShadowActivity shadow = shadowOf(activity);
        // The request already present before the call is remembered, so only a request started by
        // this call gets answered.
        ShadowActivity.IntentSenderRequest answered = shadow.getLastIntentSenderRequest();
        // Waits up to 60 s, idling the main looper each round so posted work and results can run.
        for (long end = System.currentTimeMillis() + 60000; settled[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentSenderRequest screen = shadow.getLastIntentSenderRequest();
            if (screen != null && screen != answered) {
                answered = screen;
                // The token id comes from the item the wallet received last. Routing
                // `callOnActivityResult` with the screen's request code delivers the answer
                // through the activity's result dispatch.
                String token = TapAndPayClient.received.get(TapAndPayClient.received.size() - 1).token.getIssuerTokenId();
                System.out.println("  wallet screen answers OK with " + token);
                shadow.callOnActivityResult(screen.requestCode, Activity.RESULT_OK, new Intent().putExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID, token));
            }
            Thread.yield();
        }
        // Strings print as they are; other values are wrapped as JSON for the log line.
        Object shown = settled[1] instanceof String ? settled[1] : JSONObject.wrap(settled[1]);
        System.out.println("BuildWalletSdk." + function + args + " -> " + settled[0] + " " + shown);
        return settled[1];
    }
}
