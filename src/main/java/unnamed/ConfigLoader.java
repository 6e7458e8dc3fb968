/*
 * Reads the widget config the app stores for its home-screen widgets (widget-config.json in the
 * files directory): the spot, perp and stock symbols, their names, the watchlists and the API and
 * site URLs. Gives null when there is no config or it cannot be read.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigLoader {
    public static WidgetMarkets load(Context context) {
        File file = new File(context.getFilesDir(), "widget-config.json");
        if (!file.exists()) return null;
        try {
            JSONObject json = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
            HashMap names = new HashMap();
            JSONObject namesJson = json.optJSONObject("names");
            if (namesJson != null) {
                for (Iterator<String> keys = namesJson.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    names.put(key, namesJson.getString(key));
                }
            }
            ArrayList watchlists = null;
            JSONArray watchlistsJson = json.optJSONArray("watchlists");
            if (watchlistsJson != null) {
                watchlists = new ArrayList();
                for (Object item : JsonValues.objects(watchlistsJson)) {
                    JSONObject watchlist = (JSONObject) item;
                    watchlists.add(new Watchlist(watchlist.getString("id"), watchlist.getString("name"),
                            strings(watchlist.optJSONArray("symbols"))));
                }
            }
            return new WidgetMarkets(strings(json.optJSONArray("spot")), strings(json.optJSONArray("perps")), names,
                    json.has("stocks") ? strings(json.optJSONArray("stocks")) : null, watchlists,
                    json.optString("apiUrl", null), json.optString("uiUrl", null));
        } catch (Exception e) {
            return null;
        }
    }

    private static ArrayList strings(JSONArray array) {
        ArrayList list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        }
        return list;
    }
}
