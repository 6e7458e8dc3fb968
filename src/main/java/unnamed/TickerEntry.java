/*
 * One market's daily ticker: symbol, last price and change over the day as a fraction.
 */
package unnamed;

import org.json.JSONObject;

public final class TickerEntry {
    public final String symbol;
    public final Double lastPrice;
    public final Double change;

    public TickerEntry(JSONObject json) {
        this.symbol = json.optString("symbol");
        this.lastPrice = JsonValues.doubleOrNull(json, "lastPrice");
        this.change = JsonValues.doubleOrNull(json, "priceChangePercent");
    }
}
