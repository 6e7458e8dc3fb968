package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executor for start-up work off the main thread. */
public final class BackgroundExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background");
        thread.setDaemon(true);
        return thread;
    });
}
