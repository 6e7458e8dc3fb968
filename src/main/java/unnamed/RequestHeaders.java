/*
 * Holds request headers as a map from each name to a list of values. An instance starts out
 * pointing at a shared, unmodifiable default map that carries a User-Agent built from the
 * http.agent property when that property is set. The first write copies the map and its lists, so
 * the shared default is not modified. The first explicit User-Agent replaces the default value,
 * and every later set call for any key appends.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestHeaders {
    public static final Map DEFAULT_HEADERS;
    /**
     * This flag stays true while headers still refers to DEFAULT_HEADERS, and it turns false once
     * a private copy exists.
     */
    public boolean copyOnWrite = true;
    public Map headers = RequestHeaders.DEFAULT_HEADERS;
    public boolean userAgentUnset = true;

    static {
        String property = System.getProperty("http.agent");
        if (!TextUtils.isEmpty(property)) {
            int length = property.length();
            StringBuilder stringBuilder = new StringBuilder(property.length());
            // Control characters (except tab) and non-ASCII characters are replaced, they are not valid in a header value.
            for (int i = 0; i < length; i++) {
                char c = property.charAt(i);
                if (c <= '\u001f' && c != '\t' || c >= '\u007f') {
                    stringBuilder.append('?');
                } else {
                    stringBuilder.append(c);
                }
            }
            property = stringBuilder.toString();
        }
        HashMap map = new HashMap<>(2);
        // When the property is missing or empty, the default map is empty and no User-Agent header
        // is sent.
        if (!TextUtils.isEmpty(property)) {
            map.put("User-Agent", Collections.singletonList(new HeaderValue(property)));
        }
        DEFAULT_HEADERS = Collections.unmodifiableMap(map);
    }

    public final void ensureMutable() {
        if (this.copyOnWrite) {
            this.copyOnWrite = false;
            HashMap map = new HashMap<>(this.headers.size());
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                // Each value list is copied into a new ArrayList, so appends do not reach the
                // shared default lists. The HeaderValue objects themselves are shared between the
                // copies.
                ArrayList list = new ArrayList<>((Collection) entry.getValue());
                map.put((String) entry.getKey(), list);
            }
            this.headers = map;
        }
    }

    public final void set(String key, String value) {
        HeaderValue headerValue = new HeaderValue(value);
        if (this.userAgentUnset && "User-Agent".equalsIgnoreCase(key)) {
            ensureMutable();
            List list = (List) this.headers.get(key);
            if (list == null) {
                list = new ArrayList<>();
                this.headers.put(key, list);
            }
            // The first explicit User-Agent replaces the default one.
            list.clear();
            list.add(headerValue);
            if (this.userAgentUnset && "User-Agent".equalsIgnoreCase(key)) {
                this.userAgentUnset = false;
            }
            return;
        }
        // Other keys append, so set("Accept", "a") followed by set("Accept", "b") yields [a, b]. A
        // User-Agent set after the first one also appends.
        ensureMutable();
        List list2 = (List) this.headers.get(key);
        if (list2 == null) {
            list2 = new ArrayList<>();
            this.headers.put(key, list2);
        }
        list2.add(headerValue);
    }
}
