/*
 * Abstract base holding a callback, a module holder, an enabled flag and a retry count; subclasses
 * supply delay and options handling.
 */
package unnamed;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

public abstract class BaseBridgeModule {
    public Callback callback;
    public ModuleHolder holder;
    public boolean enabled;
    public int retryCount;

    public abstract void handleDelay(final long p0);

    public abstract void handleOptions(final ReadableMap p0);
}
