/*
 * One kind of home-screen widget. update reads the widget config and the widget's stored choice,
 * fetches what the widget shows through WidgetDataClient and writes it into the widget's views;
 * when the client had to serve cached replies it says how old they are, and when nothing could be
 * loaded the widget shows that instead.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.RemoteViews
import app.backpack.mobile.standalone.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class HomeWidget {
    /** The state key under which the picker stores this widget's choice. */
    abstract val choiceKey: String

    /** The choice shown until the picker stores one. */
    abstract val defaultChoice: String

    abstract fun title(choice: String): String

    abstract fun lines(client: WidgetDataClient, markets: WidgetMarkets, choice: String): List<String>

    open fun logo(client: WidgetDataClient, choice: String): Bitmap? = null

    fun update(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val client = WidgetDataClient(context)
        val markets = ConfigLoader.load(context) ?: WidgetMarkets.DEFAULT
        val choice = PreferenceStore.instance.read(context, PreferenceScope, WidgetKeys.of(appWidgetId))[choiceKey] ?: defaultChoice
        val views = RemoteViews(context.packageName, R.layout.home_screen_widget)
        views.setTextViewText(R.id.widget_title, title(choice))
        val text = try {
            val shown = lines(client, markets, choice).toMutableList()
            if (client.networkFailed.get() && client.oldestCachedTime.get() != Long.MAX_VALUE) {
                shown += "offline, data from " + SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(Date(client.oldestCachedTime.get()))
            }
            shown.joinToString("\n")
        } catch (e: Exception) {
            Log.w("HomeScreenWidget", "Widget load failed", e)
            "No data"
        }
        views.setTextViewText(R.id.widget_lines, text)
        logo(client, choice)?.let { views.setImageViewBitmap(R.id.widget_logo, it) }
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    companion object {
        @JvmStatic
        fun line(symbol: String, price: Double?, change: Double?): String =
            String.format(Locale.ROOT, "%s %s %s", symbol,
                price?.let { String.format(Locale.ROOT, "%.2f", it) } ?: "-",
                change?.let { String.format(Locale.ROOT, "%+.2f%%", it * 100) } ?: "")
    }
}
