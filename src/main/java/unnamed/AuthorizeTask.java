/*
 * Runs one of two steps of a wallet authorize request, chosen by kind. Kind 0 blocks on the
 * decision future. A non-null decision issues an auth record from the scenario's repository,
 * stores it as the scenario's active record under the scenario lock, and completes the request
 * with a token built from that record. A null decision declines the request. Any other kind puts
 * the future and the request fields into request data, registers the resulting service request by
 * id in the React module's pending map, and then sends it to React.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.solanamobile.mobilewalletadapterwalletlib.reactnative.SolanaMobileWalletAdapterWalletLibModule;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class AuthorizeTask implements Runnable {
    public final int kind;
    public final ScenarioHolder holder;
    public final AuthorizationFuture future;
    public final AuthorizeRequest request;
    public final String chain;

    public AuthorizeTask(ScenarioHolder holder, AuthorizationFuture future, AuthorizeRequest request, String chain,
            int kind) {
        this.kind = kind;
        this.holder = holder;
        this.future = future;
        this.request = request;
        this.chain = chain;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    ScenarioHolder holder = this.holder;
                    AuthorizationFuture future = this.future;
                    AuthorizeRequest request = this.request;
                    String chain = this.chain;
                    holder.getClass();
                    try {
                        // get() blocks this thread until the future finishes; failure,
                        // interruption and cancellation each go to their own catch below.
                        AuthorizationDecision decision = (AuthorizationDecision) future.get();
                        if (decision != null) {
                            String identityName = request.identityName;
                            // Missing identity fields become an empty string or Uri.EMPTY, so
                            // issue never receives null for the name or either URI.
                            String name = identityName == null ? "" : identityName;
                            Uri identityUri = request.identityUri;
                            Uri uri = identityUri == null ? Uri.EMPTY : identityUri;
                            Uri iconUri = request.iconUri;
                            Uri icon = iconUri == null ? Uri.EMPTY : iconUri;
                            // Only the first account of the decision is recorded and returned; an
                            // empty accounts array would throw here, before any record is stored.
                            AuthRecord record = ((WalletScenario) holder.scenario).authRepository.issue(name, uri, icon,
                                    decision.accounts[0], chain, decision.walletUriBase, decision.scope);
                            Log.d("wa7", "Authorize request completed successfully; issued auth: " + record);
                            WalletScenario scenario;
                            // The active record is written while holding the scenario's lock
                            // object, so code that synchronizes on the same lock sees a complete
                            // assignment.
                            synchronized (((WalletScenario) holder.scenario).lock) {
                                scenario = (WalletScenario) holder.scenario;
                                scenario.activeAuthRecord = record;
                            }
                            String authToken = scenario.authRepository.toAuthToken(record);
                            request.complete(new AuthorizeResult(authToken, decision.accounts[0],
                                    decision.walletUriBase, decision.signInResult));
                        } else {
                            request.completeExceptionally(new RequestDeclinedException("authorize request declined"));
                        }
                    } catch (ExecutionException e) {
                        // Unwraps the ExecutionException so the request fails with the future's
                        // own cause; the cast assumes that cause is an Exception.
                        request.completeExceptionally((Exception) e.getCause());
                    } catch (InterruptedException e) {
                        ErrorUtils.fail("Unexpected interruption while waiting for authorization", e);
                    } catch (CancellationException e) {
                        // A cancelled decision cancels the request as well, rather than failing
                        // it.
                        request.cancel(true);
                    }
                    return;
                }
            default:
                {
                    ScenarioHolder holder = this.holder;
                    AuthorizationFuture future = this.future;
                    AuthorizeRequest request = this.request;
                    String chain = this.chain;
                    WalletCallbacks callbacks = ((WalletScenario) holder.scenario).callbacks;
                    AuthorizeRequestData data = new AuthorizeRequestData(future, request.identityName,
                            request.identityUri, request.iconUri, chain, request.features, request.addresses,
                            request.signInPayload);
                    callbacks.getClass();
                    WalletServiceRequest serviceRequest = new AuthorizeServiceRequest(data);
                    SolanaMobileWalletAdapterWalletLibModule module =
                            (SolanaMobileWalletAdapterWalletLibModule) callbacks.module;
                    // The request is stored under its id before it is sent, so the pending map
                    // already holds it when React receives it.
                    module.pendingRequests.put(serviceRequest.id, serviceRequest);
                    module.sendWalletServiceRequestToReact(serviceRequest);
                    return;
                }
        }
    }
}
