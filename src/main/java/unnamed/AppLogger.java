package unnamed;

import android.util.Log;

/** The app's log; DEFAULT writes under the tag "App". */
public final class AppLogger {
    public static final AppLogger DEFAULT = new AppLogger("App");
    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public void error(String message, Object[] args) {
        Log.e(tag, args.length == 0 ? message : String.format(message, args));
    }
}
