package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds a handler on the main looper. Messages from an async handler are not held back by
 * synchronization barriers; createAsync needs API 28.
 */
public final class MainHandlerHolder {
    public final Handler handler;

    // Kind 1 creates an asynchronous handler; any other kind a regular one.
    public MainHandlerHolder(int kind) {
        if (kind != 1) {
            this.handler = new Handler(Looper.getMainLooper());
        } else {
            this.handler = Handler.createAsync(Looper.getMainLooper());
        }
    }
}
