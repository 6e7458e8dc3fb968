/*
 * The Task that Play services' calls return: completed once with a result (setResult) or an
 * error (setException), telling its listeners on their executors.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class PlayTask<T> extends Task<T> {
    /**
     * Callbacks queued until completion; finish runs each once, in order, then clears the list.
     */
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception error;

    public synchronized void setResult(T value) {
        result = value;
        finish();
    }

    public synchronized void setException(Exception e) {
        error = e;
        finish();
    }

    /**
     * Reached only from the synchronized setters, so callbacks run under the monitor; each one
     * only posts to an executor, so the listeners themselves run later on that executor's thread.
     */
    private void finish() {
        complete = true;
        for (Runnable r : pending) {
            r.run();
        }
        pending.clear();
    }

    /**
     * After completion r runs at once on the caller's thread; the shared lock keeps a callback
     * from being queued after finish has drained pending.
     */
    private synchronized void whenComplete(Runnable r) {
        if (complete) {
            r.run();
        } else {
            pending.add(r);
        }
    }

    public PlayTask<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        // Posts to the given executor only when the task ended without an error.
        whenComplete(() -> {
            if (error == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    @Override
    public PlayTask<T> addOnCompleteListener(com.google.android.gms.tasks.OnCompleteListener<T> listener) {
        // Posted to the main thread on success and failure alike.
        whenComplete(() -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(this)));
        return this;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    @Override
    public synchronized T getResult() {
        // A failed task throws IllegalStateException wrapping its error; a task not yet complete
        // returns null.
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return error;
    }

    @Override
    public PlayTask<T> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (error != null) {
                TaskExecutors.MAIN_THREAD.execute(() -> listener.onFailure(error));
            }
        });
        return this;
    }
}
