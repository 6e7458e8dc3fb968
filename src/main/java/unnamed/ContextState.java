/*
 * Pairs a Context with a volatile initialized flag, false until set, whose writes are visible
 * across threads.
 */
package unnamed;

import android.content.Context;

public final class ContextState {
    public final Context context;
    public volatile boolean initialized;

    public ContextState(Context context) {
        this.initialized = false;
        this.context = context;
    }
}
