package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.almenix.gp.model.BaseResult;
import com.almenix.gp.model.CardDetails;
import com.almenix.gp.sdk.CardDetailsResultListener;
import com.almenix.gp.sdk.GooglePaySDK;
import com.almenix.gp.sdk.SdkInitResultListener;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import servers.HttpDnsServer;
import servers.IssuerBackend;

/** GooglePaySDK against the stand-in issuer backend and HTTP DNS: init, add to wallet, card details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GooglePaySdkTest {
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    static SdkInitResultListener initListener(AtomicReference<BaseResult> ok, AtomicReference<BaseResult> failed) {
        return new SdkInitResultListener() {
            public void onSdkInitResult(BaseResult r) { ok.set(r); }

            public void onSdkInitFailed(BaseResult r) { failed.set(r); }
        };
    }

    @Test
    public void addsCardFromBackendToWallet() throws Exception {
        String uid = UUID.randomUUID().toString(), secret = UUID.randomUUID().toString();
        IssuerBackend backend = new IssuerBackend(uid, secret, "customer-1");
        IssuerBackend.Card card = backend.addCard("Ada Tester", "+15550001234");
        System.setProperty("gp.api.host", backend.hostPort());
        String dns = new HttpDnsServer().url();
        System.setProperty("gp.httpdns.v4", dns);
        System.setProperty("gp.httpdns.v6", dns);
        Application app = RuntimeEnvironment.getApplication();
        GooglePaySDK sdk = GooglePaySDK.getInstance();

        AtomicReference<BaseResult> ok = new AtomicReference<>(), failed = new AtomicReference<>();
        sdk.initialize(app, uid, "", "customer-1", "device-1", false, initListener(ok, failed));
        assertEquals(431, await(failed).code);

        failed.set(null);
        sdk.initialize(app, uid, secret, "customer-1", "device-1", false, initListener(ok, failed));
        assertNotNull(String.valueOf(failed.get()), await(ok));

        AtomicReference<Object> started = new AtomicReference<>();
        sdk.addToWallet(card.id, started::set, TapAndPay.getClient(app), "My card", r -> started.set(r), true, false,
                (request, opc) -> CompletableFuture.completedFuture(new GeneratePaymentCredentialsResponse.Builder().setOpaquePaymentCard(opc.getBytes()).build()));
        assertTrue(String.valueOf(await(started)), started.get() instanceof unnamed.IntentSenderRequest);
        TapAndPayClient.Received received = TapAndPayClient.received.get(0);
        JSONObject opc = new JSONObject(new String(received.opaquePaymentCard));
        JSONObject issued = new JSONObject(backend.issuedTokens.get(card.id).toString());
        assertEquals(issued.getString("tokenization_authentication_value"), opc.getString("tokenizationAuthenticationValue"));
        assertEquals(issued.getJSONObject("funding_account_info").getJSONObject("encrypted_payload").getString("encrypted_data"),
                opc.getJSONObject("fundingAccountInfo").getJSONObject("encryptedPayload").getString("encryptedData"));
        assertEquals(card.pan.substring(12), received.request.lastDigits);

        AtomicReference<Object> details = new AtomicReference<>();
        sdk.getCardDetails(card.id, "1234", new CardDetailsResultListener() {
            public void onCardDetailsResult(CardDetails r) { details.set(r); }

            public void onCardDetailsFailed(BaseResult r) { details.set(r); }
        });
        assertEquals(card.pan, ((CardDetails) await(details)).data.pan);
    }
}
