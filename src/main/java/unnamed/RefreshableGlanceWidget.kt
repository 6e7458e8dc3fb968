/*
 * The earnings widget: the config's stocks with their company names from the stock listings and
 * their price and daily return from one snapshot request.
 */
package unnamed

class RefreshableGlanceWidget : HomeWidget() {
    override val choiceKey = "stocks"

    override val defaultChoice = "all"

    override fun title(choice: String) = "Stocks"

    override fun lines(client: WidgetDataClient, markets: WidgetMarkets, choice: String): List<String> {
        val stocks = (markets.stocks ?: emptyList<String>()) as List<String>
        val names = (client.loadStockListings() as List<StockListing>).associate { it.ticker to it.name }
        return (client.fetchStockSnapshots(stocks) as List<PriceChange>).map {
            line(it.symbol, it.price, it.change) + " " + (names[CoinSymbols.normalize(it.symbol)] ?: "")
        }
    }
}
