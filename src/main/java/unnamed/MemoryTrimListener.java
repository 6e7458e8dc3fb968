/*
 * Ignores memory warnings and trim levels; a configuration change only checks its Configuration,
 * throwing NullPointerException when it is null.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.util.Objects;

/** Listener for memory trim levels but does nothing. */
public final class MemoryTrimListener implements ComponentCallbacks2 {

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Objects.requireNonNull(configuration);
    }

    @Override
    public void onLowMemory() {}

    @Override
    public void onTrimMemory(int level) {}
}
