/*
 * The price widget: one symbol (the picker's choice, BTC_USDC by default) with its daily price
 * and change, the range of its recent closes and its coin logo.
 */
package unnamed

import android.graphics.Bitmap
import java.util.Locale

class PriceWidget : HomeWidget() {
    override val choiceKey = "symbol"

    override val defaultChoice = "BTC_USDC"

    override fun title(choice: String) = "Price: $choice"

    override fun lines(client: WidgetDataClient, markets: WidgetMarkets, choice: String): List<String> {
        val symbol = choice
        val ticker = (client.fetchTickers(15000) as List<TickerEntry>).find { it.symbol == symbol }
        val history = client.getPriceHistory(symbol.substringBefore('_')) as List<Double>
        val range = if (history.isEmpty()) "no history" else
            String.format(Locale.ROOT, "%d closes, %.2f to %.2f", history.size, history.min(), history.max())
        return listOf(line(symbol, ticker?.lastPrice, ticker?.change), range)
    }

    override fun logo(client: WidgetDataClient, choice: String): Bitmap? =
        client.loadCoinLogo(choice.substringBefore('_'))
}
