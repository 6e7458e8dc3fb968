/*
 * Wraps the Context given at construction, returned unchanged by context().
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Controls the system bars of a context. */
public final class SystemBarsController {
    /**
     * Static, so one set is shared by every controller.
     */
    public static final Set registeredKeys = new HashSet<>();
    private final Context context;

    public SystemBarsController(Context context) {
        this.context = context;
    }

    public Context context() {
        return context;
    }
}
