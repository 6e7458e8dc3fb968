package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;

import example.tradingapp.MarketDataServer;
import host.WidgetsRun;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @Test
    public void widgetsShowServedThenCachedDataAndThePickerStoresAChoice() throws Exception {
        String shown = String.join("\n", (List<String>) WidgetsRun.run(Robolectric.buildActivity(Activity.class).setup().get()));
        assertTrue(shown, shown.contains("PriceWidgetReceiver (service up): Price: BTC_USDC | BTC_USDC 97250.50 +1.23% |"));
        assertTrue(shown, shown.contains("MarketsWidgetReceiver (service stopped): Markets: favorites | SOL_USDC 182.35 +4.12% | BTC_USDC 97250.50 +1.23% | offline, data from"));
        assertTrue(shown, shown.matches("(?s).*PriceWidgetReceiver \\(service stopped\\): Price: BTC_USDC \\| BTC_USDC 97250.50 \\+1.23% \\| \\d+ closes, [^|]* \\| offline, data from .*"));
        assertTrue(shown, shown.contains("EarningsWidgetReceiver (service stopped): Stocks | AAPL.US 231.20 +1.18% Apple Inc."));
        assertTrue(shown, shown.contains("    perps-gainers: Perpetuals gainers"));
        assertTrue(shown, shown.contains("stored: {list=spot-gainers}, result OK"));
        assertTrue(shown, shown.contains("widget 101 after the pick: Markets: spot-gainers | SOL_USDC 182.35 +4.12% | BTC_USDC 97250.50 +1.23%"));
    }

    /** WidgetDataClient: logo slugs (mapped or lower-cased), logos kept seven days then fetched again and the old one
     * served when that fails; a failed request served from a response cached within a day, else its error rethrown. */
    @Test
    public void logoSlugsLogoCacheAndResponsesServedFromTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MarketDataServer server = MarketDataServer.start(0);
        Files.writeString(new File(context.getFilesDir(), "widget-config.json").toPath(),
                "{\"apiUrl\":\"" + server.url() + "\",\"uiUrl\":\"" + server.url() + "\"}");
        WidgetDataClient client = new WidgetDataClient(context);
        File logos = new File(context.getCacheDir(), "widget-logos");
        assertEquals(96, client.loadCoinLogo("BTC").getWidth());
        File btc = new File(logos, "btc.png");
        assertTrue(btc.exists());
        Files.copy(btc.toPath(), new File(logos, "eur.png").toPath());
        int requests = server.requests;
        client.loadCoinLogo("BTC");
        assertNotNull(client.loadCoinLogo("EURC"));
        assertEquals(requests, server.requests);
        long eightDaysAgo = System.currentTimeMillis() - 8 * 86400000L;
        btc.setLastModified(eightDaysAgo);
        client.loadCoinLogo("BTC");
        assertEquals(requests + 1, server.requests);

        String tickers = client.fetchWithCache(5000, server.url() + "/api/v1/tickers", "tickers");
        assertFalse(client.networkFailed.get());
        assertEquals(tickers, client.fetchWithCache(5000, server.url() + "/none", "tickers"));
        assertTrue(client.networkFailed.get());
        assertTrue(client.oldestCachedTime.get() <= System.currentTimeMillis());
        assertFailsWithHttp404(client, server.url() + "/none", "never-cached");
        server.stop();
        btc.setLastModified(eightDaysAgo);
        assertNotNull(client.loadCoinLogo("BTC"));
        for (File f : new File(context.getCacheDir(), "widget-responses").listFiles()) f.setLastModified(System.currentTimeMillis() - 25 * 3600000L);
        assertFailsWithHttp404(client, server.url() + "/api/v1/tickers", "tickers");
    }

    private static void assertFailsWithHttp404(WidgetDataClient client, String url, String key) {
        try {
            client.fetchWithCache(5000, url, key);
            fail(key + " served");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof IOException);
        }
    }
}
