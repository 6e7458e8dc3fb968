/*
 * Receives the result of an asynchronous SDK initialisation and settles the waiting promise with
 * it. On failure it logs the elapsed time and rejects with a code-specific error. On success it
 * marks the module state initialised and stores a WalletConfig built from the captured
 * credentials, then resolves.
 */
package unnamed;

import expo.modules.kotlin.Promise;

import android.os.SystemClock;
import android.util.Log;

import com.almenix.gp.model.BaseResult;
import com.almenix.gp.sdk.SdkInitResultListener;

public final class SdkInitListener implements SdkInitResultListener {
    public final Promise promise;
    public final long startTime;
    public final String customerId;
    public final String deviceId;
    public final String secret;
    public final boolean debug;
    public final BuildWalletModule state;
    public final String environment;

    public SdkInitListener(long startTime, Promise promise, String customerId, String deviceId, String secret, boolean debug, BuildWalletModule state, String environment) {
        this.startTime = startTime;
        this.promise = promise;
        this.customerId = customerId;
        this.deviceId = deviceId;
        this.secret = secret;
        this.debug = debug;
        this.state = state;
        this.environment = environment;
    }

    @Override
    public final void onInitResult(boolean success, BaseResult result) {
        // Elapsed time uses elapsedRealtime, matching how startTime must have been taken.
        long elapsedMs = SystemClock.elapsedRealtime() - startTime;
        if (!success) {
            // A null result gives a null code and the default message instead of failing.
            Integer code = result != null ? result.code : null;
            String msg = result != null && result.msg != null ? result.msg : "Google Pay SDK initialization failed";
            Log.w("BuildWalletSdk", "SDK init failed in " + elapsedMs + "ms code=" + code + " msg=" + msg);
            // The error code is the fixed prefix plus a suffix derived from the SDK result code,
            // so callers can tell failure kinds apart.
            promise.reject("E_GOOGLE_PAY_INIT".concat(ErrorCodes.suffixFor(code)), msg, null);
            return;
        }

        // Logs only the secret's length, not its value.
        Log.i("BuildWalletSdk", "SDK initialized in " + elapsedMs + "ms customerId=" + customerId + " deviceId=" + deviceId + " secretChars=" + secret.length() + " isDebug=" + debug);
        // State is updated before resolve so code resumed by the promise already sees
        // sdkInitialized and sdkHandle.
        state.sdkInitialized = true;
        state.sdkHandle = new WalletConfig(environment, customerId, secret, deviceId, debug);
        promise.resolve(null);
    }
}
