package unnamed;

import android.content.Context;

import java.util.List;

/** A package that gives application lifecycle listeners. */
public interface LifecyclePackage {
    List createApplicationLifecycleListeners(Context context);
}
