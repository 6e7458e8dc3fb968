/*
 * The markets widget: the daily tickers of a watchlist ("favorites" is the first one) or of one
 * market group ranked by volume, gain or loss, as the picker's choice says ("spot-gainers").
 */
package unnamed

class MarketsWidget : HomeWidget() {
    override val choiceKey = "list"

    override val defaultChoice = "favorites"

    override fun title(choice: String) = "Markets: $choice"

    override fun lines(client: WidgetDataClient, markets: WidgetMarkets, choice: String): List<String> {
        // Only tickers whose symbol markets.supports are kept, so no branch below shows an
        // unsupported symbol.
        val tickers = (client.fetchTickers(15000) as List<TickerEntry>).filter { markets.supports(it.symbol) }
        val watchlists = (markets.watchlists ?: emptyList<Watchlist>()) as List<Watchlist>
        val key = choice
        val watchlist = if (key == "favorites") watchlists.firstOrNull() else watchlists.find { it.id == key }
        val shown = if (watchlist != null || key == "favorites") {
            // favorites means the first watchlist, falling back to the config's spot symbols when
            // there is none; symbols without a ticker are dropped, and watchlist order is kept.
            val symbols = watchlist?.symbols ?: markets.spot as List<String>
            symbols.mapNotNull { symbol -> tickers.find { it.symbol == symbol } }
        } else {
            val type = MarketType.entries.find { key.startsWith(it.id + "-") }
            // The group is the MarketType whose id prefixes the key; a key matching no group or
            // rank leaves TOP.
            val rank = PerpType.entries.find { key == "${type?.id}-${it.symbol}" } ?: PerpType.TOP
            val group = tickers.filter {
                when (type) {
                    // Perps end in _PERP, stocks in .US; anything else, including an unmatched
                    // group, counts as spot.
                    MarketType.PERPS -> it.symbol.endsWith("_PERP")
                    MarketType.STOCKS -> it.symbol.endsWith(".US")
                    else -> !it.symbol.endsWith("_PERP") && !it.symbol.endsWith(".US")
                }
            }
            when (rank) {
                // A missing change sorts as 0.0; TOP keeps the fetched order.
                PerpType.GAINERS -> group.sortedByDescending { it.change ?: 0.0 }
                PerpType.LOSERS -> group.sortedBy { it.change ?: 0.0 }
                PerpType.TOP -> group
            }
        }
        // At most five entries, each formatted by HomeWidget.line.
        return shown.take(5).map { line(it.symbol, it.lastPrice, it.change) }
    }
}
