package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.backpack.mobile.standalone.MainActivity;
import com.google.android.gms.tapandpay.TapAndPayClient;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
