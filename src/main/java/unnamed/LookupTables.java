package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Two tables of values by key: the primary one and the secondary one. */
public class LookupTables {
    public final Map<LookupKey, Object> primary = new HashMap<>();
    public final Map<LookupKey, Object> secondary = new HashMap<>();
}
