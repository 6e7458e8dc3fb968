/*
 * One listed stock from the tickers endpoint, kept with its JSON so the listings cache can be
 * written back as it came.
 */
package unnamed;

import org.json.JSONObject;

public final class StockListing {
    public final JSONObject json;
    public final String ticker;
    public final String name;

    public StockListing(JSONObject json) {
        this.json = json;
        this.ticker = json.optString("ticker");
        this.name = json.optString("name");
    }
}
