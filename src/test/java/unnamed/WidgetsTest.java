package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import host.WidgetsRun;

import java.util.List;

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
}
