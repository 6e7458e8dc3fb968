/*
 * Reads the widget's JSON replies: the objects of an array, and optional numbers (given as JSON
 * numbers or as numeric strings) and strings of an object, null when missing or unparsable.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonValues {
    public static ArrayList objects(JSONArray array) {
        ArrayList list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) list.add(item);
        }
        return list;
    }

    public static Double doubleOrNull(JSONObject object, String name) {
        Object value = object.opt(name);
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static String stringOrNull(JSONObject object, String name) {
        Object value = object.opt(name);
        return value instanceof String ? (String) value : null;
    }
}
