/*
 * Runs an ApiMethod against a connected client and turns every failure into a failed result on
 * that method. Remote errors become status 8, runtime errors status 10, and explicit failures pass
 * through unchanged. storeResult records the method as pending in the tracker and registers a
 * ResultRemover through a.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiMethodRunner extends ApiTask {
    public final ApiMethod method;

    public ApiMethodRunner(int i, ApiMethod apiMethod) {
        super(i);
        // Rejects a null method at construction, so later calls can use it directly.
        Checks.checkNotNull(apiMethod, "Null methods are not runnable.");
        this.method = apiMethod;
    }

    @Override
    public final void doExecute(ClientConnection connection) throws DeadObjectException {
        try {
            ApiMethod apiMethod = this.method;
            ApiClient client = connection.client;
            apiMethod.getClass();
            try {
                // keeps the remote exception handlers valid whatever run declares
                if (false) {
                    throw (DeadObjectException) null;
                }
                apiMethod.run(client);
            } catch (DeadObjectException e) {
                apiMethod.setFailedResult(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e2) {
                apiMethod.setFailedResult(new Status(8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e3) {
            reportException(e3);
        }
    }

    @Override
    public final void reportException(RuntimeException runtimeException) {
        String simpleName = runtimeException.getClass().getSimpleName();
        String localizedMessage = runtimeException.getLocalizedMessage();
        // Builds "SimpleName: message", for example "IllegalStateException: busy", with the
        // builder sized exactly for it.
        int length = simpleName.length() + 2 + String.valueOf(localizedMessage).length();
        String message = FloatMath.join(new StringBuilder(length), simpleName, ": ", localizedMessage);
        Status status = new Status(10, message, null, null);
        // An IllegalStateException from setting the result is logged, not propagated, so reporting
        // never throws it.
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void reportFailure(Status status) {
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void storeResult(ResultTracker tracker, boolean z) {
        Boolean boolValueOf = Boolean.valueOf(z);
        Map map = (Map) tracker.pendingResults;
        BasePendingResult result = this.method;
        // The flag is stored as the method's map value until the ResultRemover callback runs.
        map.put(result, boolValueOf);
        result.a(new ResultRemover(tracker, result));
    }
}
