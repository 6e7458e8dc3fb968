/*
 * Starts an activity-result request through a ResultRegistry under a fixed key, either with a
 * callback or by suspending a continuation until the result arrives. launch first looks up the
 * request code for the key and registers the contract on the main thread when none exists. It then
 * records the callback, the input and the key as launched before asking the registry to dispatch.
 * The four fields are set once and shared by every launch from this object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class ActivityLauncher {
    public final ResultContract contract;
    public final ResultRegistry registry;
    public final String key;
    public final LaunchOptions options;

    public ActivityLauncher(ResultContract contract, ResultRegistry registry, String key, LaunchOptions options) {
        this.contract = contract;
        this.registry = registry;
        this.key = key;
        this.options = options;
    }

    public final Object launchForResult(Serializable input, ContinuationRef continuation) {
        // The continuation is wrapped in a cancellable task that ContinuationCallback completes,
        // and getResult hands back whatever the task reports.
        CancellableTask task = new CancellableTask(1, CoroutineHelpers.intercepted(continuation));
        task.prepare();
        launch(input, new ContinuationCallback(task));
        return task.getResult();
    }

    public final void launch(Serializable input, ResultCallback callback) {
        try {
            ResultRegistry registry = this.registry;
            HashMap keyToCode = (HashMap) registry.keyToCode;
            String key = this.key;
            Integer code = (Integer) keyToCode.get(key);
            LaunchOptions options = this.options;
            ResultContract contract = this.contract;
            int requestCode;
            if (code != null) {
                requestCode = code;
            } else {
                RegistrationToken token = registry.newToken();
                // On the main thread, registration runs inline. Posting and then awaiting there
                // would block forever, because the posted runnable could only run on the thread
                // that is waiting.
                if (ObjectChecks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    registry.register(key, token, contract, options);
                } else {
                    // Registration has to happen on the main thread; wait for it and rethrow its failure.
                    CountDownLatch latch = new CountDownLatch(1);
                    Holder failure = new Holder();
                    new Handler(Looper.getMainLooper()).post(new MainThreadRegistration(registry, key, token, contract, options, failure, latch));
                    // An interrupt while waiting surfaces as InterruptedException and leaves
                    // through the outer catch unchanged.
                    latch.await();
                    Throwable error = (Throwable) failure.value;
                    if (error != null) {
                        throw error;
                    }
                }
                // The map is read again after registration; if registration still assigned no code
                // for the key, launching is refused.
                Integer registered = (Integer) keyToCode.get(key);
                if (registered == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                            + contract + " and input " + input
                            + ". You must ensure the ActivityResultLauncher is registered before calling launch()");
                }
                requestCode = registered;
            }
            ((HashMap) registry.callbacks).put(key, new PendingLaunch(options, callback, contract));
            ((HashMap) registry.pendingInputs).put(key, input);
            ((ArrayList) registry.launchedKeys).add(key);
            try {
                registry.dispatchLaunch(requestCode, contract, input);
                return;
            } catch (Exception e) {
                ((ArrayList) registry.launchedKeys).remove(key);
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked ones such as InterruptedException included, without wrapping
     * it. The RuntimeException return type only lets launch write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
