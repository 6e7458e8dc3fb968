/*
 * Holds a scope's name, version, label and tag set in final fields; the tag set is stored as
 * passed, without a copy.
 */
package unnamed;

import java.util.Set;

public final class ScopeInfo {
    public final String label;
    public final Set tags;
    public final int version;
    public final String name;

    public ScopeInfo(final String name, final int version, final String label, final Set tags) {
        this.version = version;
        this.name = name;
        this.label = label;
        this.tags = tags;
    }
}
