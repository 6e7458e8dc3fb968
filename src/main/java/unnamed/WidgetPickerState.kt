/*
 * The widget picker's state: each widget's stored choices (one preferences file per widget,
 * named by WidgetKeys), the groups of all the config's symbols shown when reconfiguring, and the
 * search box's filter over them.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import expo.modules.homescreen.WidgetPickerActivity

typealias PreferenceKey = String

/** The state definition of the widgets' stored choices. */
object PreferenceScope

object WidgetKeys {
    @JvmStatic
    fun of(appWidgetId: Int) = "home-screen-widget-$appWidgetId"
}

class PreferenceStore {
    fun read(context: Context, scope: PreferenceScope, key: String): Map<String, String?> =
        context.getSharedPreferences(key, Context.MODE_PRIVATE).all.mapValues { it.value as? String }

    fun write(context: Context, scope: PreferenceScope, key: String, name: PreferenceKey, value: String) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(name, value).commit()
    }

    companion object {
        @JvmField
        val instance = PreferenceStore()
    }
}

class PickerData(val groups: List<CategoryGroup>)

/** One group per market type of the config, each symbol with its name when the config has one. */
fun readData(context: Context, config: WidgetMarkets): PickerData =
    PickerData((config.marketTypes as List<MarketType>).map { type ->
        val symbols = when (type) {
            MarketType.SPOT -> config.spot
            MarketType.PERPS -> config.perps
            MarketType.STOCKS -> config.stocks
        } as List<String>
        CategoryGroup(type.name, symbols.map { PickerItem(it, (config.names[it] as String?) ?: it, it) })
    })

class SearchTextWatcher(
    private val activity: WidgetPickerActivity,
    private val data: PickerData,
    private val selectedKey: String
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val query = s.toString().trim()
        activity.adapter.setItems(selectedKey, data.groups.map { group ->
            CategoryGroup(group.title, (group.items as List<PickerItem>).filter {
                it.id.contains(query, true) || it.title.contains(query, true)
            })
        }.filter { it.items.isNotEmpty() })
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
