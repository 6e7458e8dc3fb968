package unnamed;

import android.app.Application;

/** An application lifecycle listener that a package gives. */
public interface AppLifecycleListener {
    void onApplicationCreate(Application application);

    void onConfigurationChanged();
}
