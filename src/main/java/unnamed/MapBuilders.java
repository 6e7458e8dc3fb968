package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

public final class MapBuilders {
    public static Map mapOf(Pair pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /** A hash map capacity that holds size entries without growing. */
    public static int capacityFor(int size) {
        if (size < 3) return size + 1;
        if (size < (1 << 30)) return (int) (size / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }
}
