/*
 * Puts each pair into map in order, so a later duplicate key wins.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class MapFill {
    public static void putAll(Map map, Pair[] pairs) {
        for (Pair pair : pairs) map.put(pair.getFirst(), pair.getSecond());
    }
}
