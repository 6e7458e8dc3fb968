package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.backpack.mobile.standalone.MainActivity;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.almenix.gp.sdk.Constants;
import com.almenix.gp.sdk.DNSParseUtils;
import com.almenix.gp.sdk.OkHttpClientProvider;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.lang.reflect.Field;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import servers.HttpDnsServer;
import servers.IssuerBackend;
import unnamed.CryptoUtils;
import unnamed.DecryptException;
import unnamed.HttpClient;
import unnamed.HttpUrlBuilder;
import unnamed.MediaTypes;
import unnamed.Request;
import unnamed.RequestBody;
import unnamed.RequestBuilder;
import unnamed.Response2;
import unnamed.ServerException;

/** BuildWalletSdk over GooglePaySDK in MainActivity against the stand-in backend and HTTP DNS: init, add to wallet, status, details, the bounce launch. */
@RunWith(RobolectricTestRunner.class)
public class GooglePaySdkTest {
    @Test
    public void addsCardFromBackendToWallet() throws Exception {
        Map<String, Object> out = WalletRun.demo(Robolectric.buildActivity(MainActivity.class).setup());
        assertEquals("E_GOOGLE_PAY_INIT_431: Illegal parameters", out.get("initializeMissingSecret"));
        assertEquals(null, out.get("initializeGooglePaySdk"));
        String tokenId = String.valueOf(((Map<?, ?>) out.get("addToGoogleWallet")).get("issuerTokenId"));
        assertEquals(TapAndPayClient.received.get(0).token.getIssuerTokenId(), tokenId);
        JSONObject opc = new JSONObject((String) out.get("walletOpc"));
        assertTrue(opc.getString("tokenizationAuthenticationValue").length() == 28);
        assertEquals("active", ((Map<?, ?>) out.get("getGoogleWalletTokenStatus")).get("status"));
        assertEquals(16, String.valueOf(((Map<?, ?>) out.get("checkCardDetailInfo")).get("cardNumber")).length());
        assertTrue(String.valueOf(out.get("checkCardDetailInfoWrongPhone")).startsWith("E_GOOGLE_PAY_DETAIL_433"));
        assertEquals("card-1", ((Map<?, ?>) out.get("peekAfterNewIntent")).get("cardId"));
        assertEquals(null, out.get("peekAfterClear"));
    }

    /**
     * OkHttpClientProvider and DNSParseUtils as GooglePaySDK calls them, with the HTTP DNS service
     * down. A config of its own (a package list naming no class) gives it a sandbox of its own, with
     * fresh static state, so DNSParseUtils reads the lookup service's address set here.
     */
    @Test
    @Config(instrumentedPackages = "host.nothing")
    public void refreshesOnceAcrossCallsAndRejectsAReplyItCannotUnwrap() throws Exception {
        IssuerBackend backend = new IssuerBackend("uid-1", "secret-1", "customer-1");
        IssuerBackend.Card card = backend.addCard("Ada Tester", "+15550001234");
        HttpDnsServer dns = new HttpDnsServer();
        dns.server.stop(0);
        System.setProperty("gp.api.host", backend.hostPort());
        System.setProperty("gp.httpdns.v4", dns.url());
        System.setProperty("gp.httpdns.v6", dns.url());
        assertTrue(DNSParseUtils.ipV4Url, DNSParseUtils.ipV4Url.startsWith(dns.url()));
        Constants.getCurrentUserAgent(RuntimeEnvironment.getApplication(), "uid-1", "secret-1", "customer-1", "device-1");
        String body = new JSONObject().put("uid", "uid-1").put("customer_id", "customer-1").put("secret", "secret-1")
                .put("card_id", card.id).put("phone_last4", "1234").toString();
        HttpUrlBuilder url = new HttpUrlBuilder((byte) 0);
        url.scheme("https");
        url.host(Constants.API_HOST);
        url.addPathSegments("v1/card/sdk/card-detail");
        RequestBuilder builder = new RequestBuilder((byte) 10);
        builder.url = url.build();
        builder.post(RequestBody.create(body, MediaTypes.parse("application/json; charset=UTF-8")));
        Request request = builder.build();
        HttpClient client = OkHttpClientProvider.getInstance();

        // No token yet: the 401 is resent with the current (empty) token, and no keys are exchanged.
        assertEquals(401, client.b(request).d().d);
        assertEquals("", Constants.token);
        // The lookup failed: the host stands for itself, and is not asked again within 5 seconds.
        Long asked = DNSParseUtils.lastQueryTimes.get("localhost");
        Thread.sleep(20);
        assertEquals("localhost", DNSParseUtils.getURLtoIP("localhost"));
        assertEquals(asked, DNSParseUtils.lastQueryTimes.get("localhost"));

        // A token the backend no longer knows. A second call's 401 waits on the interceptor's lock
        // while this thread's call exchanges keys; it then retries with the new key, no exchange.
        Constants.token = "expired";
        Object interceptor = client.ok.interceptors().get(0);
        Field captured = interceptor.getClass().getDeclaredFields()[0];
        captured.setAccessible(true);
        interceptor = captured.get(interceptor);
        Field lockField = interceptor.getClass().getDeclaredField("lock");
        lockField.setAccessible(true);
        Object lock = lockField.get(interceptor);
        Response2[] second = new Response2[1];
        Thread other = new Thread(() -> {
            try {
                second[0] = client.b(request).d();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        String refreshed;
        synchronized (lock) {
            other.start();
            ThreadMXBean threads = ManagementFactory.getThreadMXBean();
            boolean waits = false;
            for (long end = System.currentTimeMillis() + 20000; !waits && System.currentTimeMillis() < end; Thread.sleep(5)) {
                ThreadInfo info = threads.getThreadInfo(other.getId());
                waits = info != null && info.getLockInfo() != null && info.getLockInfo().getIdentityHashCode() == System.identityHashCode(lock);
            }
            assertTrue("the second call's 401 waits for the lock", waits);
            assertEquals(200, client.b(request).d().d);
            refreshed = Constants.token;
        }
        other.join(20000);
        assertEquals(200, second[0].d);
        assertTrue(second[0].body.string().contains(card.pan));
        assertEquals(refreshed, Constants.token);

        // The key pair is lost: the reply's key was encrypted for the old one and cannot be unwrapped.
        CryptoUtils.keyMap = null;
        try {
            client.b(request).d();
            fail("reply unwrapped");
        } catch (DecryptException expected) {
        }

        // The sessions expire and the re-bind is refused: the server's 430 and message reach the caller.
        Constants.secret = "not-the-secret";
        backend.expireSessions();
        try {
            client.b(request).d();
            fail("re-bind accepted");
        } catch (ServerException refused) {
            assertEquals(430, refused.code);
            assertEquals("User verification failed", refused.message);
        }
        backend.server.stop(0);
    }
}
