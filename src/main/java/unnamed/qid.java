/*
 * Task executors: a runs on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class qid {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
