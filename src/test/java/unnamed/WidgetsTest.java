/*
 * Tests the home-screen widgets. First, WidgetsRun drives the widget receivers and the picker
 * against a served and then a stopped data service, and the printed lines are checked. Then
 * WidgetDataClient runs against a local MarketDataServer. Its API address comes from
 * widget-config.json in the files directory. Logos are cached under cacheDir/widget-logos for
 * seven days. Ticker responses are cached under cacheDir/widget-responses and answer an HTTP error
 * for up to a day. Counting server.requests shows whether an answer came from the cache or the
 * network.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;

import example.tradingapp.MarketDataServer;
import host.WidgetsRun;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @Test
    public void widgetsShowServedThenCachedDataAndThePickerStoresAChoice() throws Exception {
        // Joins the printed lines so each contains check searches the whole output.
        String shown = String.join("\n", (List<String>) WidgetsRun.run(Robolectric.buildActivity(Activity.class).setup().get()));
        assertTrue(shown, shown.contains("PriceWidgetReceiver (service up): Price: BTC_USDC | BTC_USDC 97250.50 +1.23% |"));
        assertTrue(shown, shown.contains("MarketsWidgetReceiver (service stopped): Markets: favorites | SOL_USDC 182.35 +4.12% | BTC_USDC 97250.50 +1.23% | offline, data from"));
        // (?s) lets . cross lines; the stopped price widget shows a count of closes and an offline
        // note.
        assertTrue(shown, shown.matches("(?s).*PriceWidgetReceiver \\(service stopped\\): Price: BTC_USDC \\| BTC_USDC 97250.50 \\+1.23% \\| \\d+ closes, [^|]* \\| offline, data from .*"));
        assertTrue(shown, shown.contains("EarningsWidgetReceiver (service stopped): Stocks | AAPL.US 231.20 +1.18% Apple Inc."));
        assertTrue(shown, shown.contains("    perps-gainers: Perpetuals gainers"));
        assertTrue(shown, shown.contains("stored: {list=spot-gainers}, result OK"));
        assertTrue(shown, shown.contains("widget 101 after the pick: Markets: spot-gainers | SOL_USDC 182.35 +4.12% | BTC_USDC 97250.50 +1.23%"));
    }

    /** WidgetDataClient as the widgets call it: logo slugs, the seven-day logo cache, an HTTP error answered from the cache. */
    @Test
    public void logoSlugsAndAgesAndAnHttpErrorServedFromTheCache() throws Exception {
        Context context = Robolectric.buildActivity(Activity.class).setup().get().getApplicationContext();
        MarketDataServer server = MarketDataServer.start(0);
        File config = new File(context.getFilesDir(), "widget-config.json");
        // Written before the client is built; a changed address needs a new client, as with moved
        // below.
        Files.writeString(config.toPath(), "{\"apiUrl\":\"" + server.url() + "\",\"uiUrl\":\"" + server.url() + "\"}");
        WidgetDataClient client = new WidgetDataClient(context);
        // Fetches SOL's logo, which leaves sol.png in the cache for the copies below.
        assertNotNull(client.loadCoinLogo("SOL"));
        File logos = new File(context.getCacheDir(), "widget-logos");
        for (String slug : new String[] {"blt-2", "mon-2", "eur", "link"}) {
            // Copies sol.png under each slug, so these tickers can be answered from the cache: BLT
            // to blt-2, MON to mon-2, EURC to eur, LINK to link.
            Files.copy(new File(logos, "sol.png").toPath(), new File(logos, slug + ".png").toPath());
        }
        // Cached logos younger than seven days, under the tickers' slugs; lower-casing ignores the locale.
        Locale locale = Locale.getDefault();
        // Under Turkish rules, "LINK".toLowerCase() gives a dotless ı, so a locale-bound
        // lower-casing would miss link.png and fetch instead.
        Locale.setDefault(new Locale("tr", "TR"));
        int requests = server.requests;
        for (String ticker : new String[] {"BLT", "MON", "EURC", "LINK"}) {
            assertNotNull(ticker, client.loadCoinLogo(ticker));
        }
        Locale.setDefault(locale);
        // An unchanged count proves all four logos came from the cache.
        assertEquals(requests, server.requests);
        // Past seven days the logo is fetched again; when that fails, the older copy is still shown.
        long eightDaysAgo = System.currentTimeMillis() - 8 * 86400000L;
        new File(logos, "sol.png").setLastModified(eightDaysAgo);
        assertNotNull(client.loadCoinLogo("SOL"));
        assertEquals(requests + 1, server.requests);
        // The refetched logo was written again, so its modification time moved forward.
        assertTrue(new File(logos, "sol.png").lastModified() > eightDaysAgo);
        new File(logos, "blt-2.png").setLastModified(eightDaysAgo);
        assertNotNull(client.loadCoinLogo("BLT"));
        assertEquals(requests + 2, server.requests);

        // The tickers cached under their path; the same path on another API address answers 404.
        int tickers = client.fetchTickers(5000).size();
        Files.writeString(config.toPath(), "{\"apiUrl\":\"" + server.url() + "/gone\"}");
        WidgetDataClient moved = new WidgetDataClient(context);
        // The /gone address answers 404, yet moved returns the same count from the copy cached
        // under the path.
        assertEquals(tickers, moved.fetchTickers(5000).size());
        for (File cached : new File(context.getCacheDir(), "widget-responses").listFiles()) {
            // 25 × 3,600,000 ms makes every cached response one hour older than a day.
            cached.setLastModified(System.currentTimeMillis() - 25 * 3600000L);
        }
        try {
            moved.fetchTickers(5000);
            // fail throws an AssertionError, which catch (Exception) does not take, so an answer
            // here fails the test.
            fail("served a copy older than a day");
        } catch (Exception e) {
            assertEquals("HTTP 404", e.getMessage());
        }
        server.stop();
    }
}
