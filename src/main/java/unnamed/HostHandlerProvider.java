package unnamed;

import android.content.Context;

import java.util.List;

/** A package that gives React host handlers. */
public interface HostHandlerProvider {
    List createReactNativeHostHandlers(Context context);
}
