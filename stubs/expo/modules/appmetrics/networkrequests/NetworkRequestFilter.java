// A stand-in for expo-app-metrics' NetworkRequestFilter: URL include and exclude lists.
package expo.modules.appmetrics.networkrequests;

import java.util.List;

public final class NetworkRequestFilter {
    public final List includes;
    public final List excludes;

    public NetworkRequestFilter(List includes, List excludes) {
        this.includes = includes;
        this.excludes = excludes;
    }
}
