/*
 * Builds the widget picker's list for one app widget. It checks the widget ID, reads the stored
 * title, and loads the config on the IO dispatcher. In a fresh setup the groups come from the
 * config's watchlists and markets; when reconfiguring they come from the existing data read with
 * that config. After filling the adapter it hides the progress bar and shows the list.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import expo.modules.homescreen.WidgetPickerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetConfigLoader(
    private val activity: WidgetPickerActivity,
    private val appWidgetId: Int,
    private val preferenceKey: PreferenceKey,
    private val defaultTitle: String,
    private val isReconfigure: Boolean,
    private val progressBar: ProgressBar,
    private val listView: ListView,
    private val searchBox: EditText
) {
    suspend fun load() {
        val appWidgetManager = AppWidgetManager.getInstance(activity)
        val info = appWidgetManager.getAppWidgetInfo(appWidgetId)

        // Without widget info nothing else runs, so the progress bar stays visible and the list
        // stays hidden.
        if (info == null) {
            Log.e("HomeScreenWidget", "Invalid AppWidget ID.")
            return
        }

        // Read the widget's stored state
        val prefs = PreferenceStore.instance.read(
            activity,
            PreferenceScope,
            WidgetKeys.of(appWidgetId)
        )
        // When no value is stored under preferenceKey, defaultTitle is used.
        val currentTitle = prefs[preferenceKey] ?: defaultTitle

        val config = withContext(Dispatchers.IO) {
            ConfigLoader.load(activity)
        }

        // Reconfiguration: also load the existing data
        val dataForReconfigure = if (isReconfigure && config != null) {
            withContext(Dispatchers.IO) {
                readData(activity, config)
            }
        } else null

        val customListOnly = listOf(
            CategoryGroup(null, listOf(PickerItem("favorites", "Favorites", null)))
        )

        // When reconfiguring with no config or no data, only the single default help list is
        // shown.
        val grouped = if (isReconfigure) {
            dataForReconfigure?.groups ?: customListOnly
        } else {
            // A null config gives empty lists, yet the watchlist group still holds one "favorites"
            // entry labelled "Favorites".
            val watchlists = (config?.watchlists ?: emptyList<Watchlist>()) as List<Watchlist>
            val coins = (config?.marketTypes ?: emptyList<MarketType>()) as List<MarketType>

            // The first watchlist is listed under the fixed "favorites" key
            val watchlistGroup = listOf(
                CategoryGroup(
                    "Watchlists",
                    listOf(PickerItem("favorites", watchlists.firstOrNull()?.name ?: "Favorites", null)) +
                            watchlists.drop(1).map { watchlist -> PickerItem(watchlist.id, watchlist.name, null) }
                )
            )

            // Each market adds one group with an item for each PerpType; a market with id m and a
            // type with symbol s gives slug "m-s".
            watchlistGroup +
                    coins.map { market ->
                        CategoryGroup(
                            market.name,
                            PerpType.entries.map { type ->
                                PickerItem(
                                    "${market.id}-${type.symbol}",
                                    market.symbolFor(type),
                                    null
                                )
                            }
                        )
                    }
        }

        activity.adapter.setItems(currentTitle, grouped)
        progressBar.visibility = View.GONE
        listView.visibility = View.VISIBLE

        // The search box and its watcher are set up only when reconfigure data was loaded.
        dataForReconfigure?.let { writable ->
            searchBox.visibility = View.VISIBLE
            searchBox.addTextChangedListener(SearchTextWatcher(activity, writable, currentTitle))
        }
    }
}
