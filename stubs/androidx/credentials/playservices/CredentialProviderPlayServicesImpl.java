// A stand-in for the Google Play services credential provider (credentials-play-services-auth), whose Play services core cannot run here.
package androidx.credentials.playservices;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.concurrent.Executor;

public class CredentialProviderPlayServicesImpl implements CredentialProvider {
    private final Context context;

    public CredentialProviderPlayServicesImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Always true here, while the library first checks that Google Play services is available
        // on the device.
        return true;
    }

    /** Signs the device's account out: the stored sign-in state is removed. */
    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Only removes a preference key instead of signing out through Play services, and ignores
        // the cancellation signal.
        context.getSharedPreferences(GoogleSignInClient.STORE, Context.MODE_PRIVATE).edit().remove("account").commit();
        executor.execute(() -> callback.onResult(null));
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // Always fails without showing any sign-in UI, unlike the library.
        executor.execute(() -> callback.onError(new NoCredentialException("no credential on this device")));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialNoCreateOptionException()));
    }
}
