/*
 * Pairs an includes list with an excludes list, both stored as the references passed in.
 */
package unnamed;

import java.util.List;

public final class NetworkFilterConfig {
    public final List includes;
    public final List excludes;

    public NetworkFilterConfig(List includes, List excludes) {
        this.includes = includes;
        this.excludes = excludes;
    }
}
