/*
 * Wraps a map in a read-only view and compares and hashes by the map's contents, so holders of
 * equal maps are interchangeable. EMPTY is a shared holder around a new empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableMapHolder {
    public static final ImmutableMapHolder EMPTY;
    public final Map map;

    static {
        EMPTY = new ImmutableMapHolder(new HashMap());
    }

    public ImmutableMapHolder(HashMap map) {
        // This is a view, not a copy: later changes the caller makes to the passed HashMap show
        // through this holder and change its equals and hashCode.
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImmutableMapHolder)) return false;
        final ImmutableMapHolder o1 = (ImmutableMapHolder) o;
        return map.equals(o1.map);
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }
}
