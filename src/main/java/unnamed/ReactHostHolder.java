package unnamed;

import com.facebook.react.runtime.ReactHostImpl;

/** The React host, once built. */
public final class ReactHostHolder {
    public static ReactHostImpl instance;
}
