/*
 * Finishes a wallet token status check when an eligibility task completes, resolving or rejecting
 * an Expo promise. The constructor captures results gathered earlier: wallets, token count, a
 * pending token, match and provisioning flags, list completeness, the wallet lookup task and any
 * list error. onComplete merges these with the finished task into a diagnostics map, logs it and
 * chooses one outcome. A failed task rejects the promise. Otherwise a pending token is reported
 * first; an eligible target, an empty token list or incomplete lists give status none, and every
 * other case gives active.
 */
package unnamed;

import expo.modules.kotlin.Promise;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class TokenStatusCallback
implements OnCompleteListener {
    public final ArrayList wallets;
    public final int tokenCount;
    /**
     * Wallet id paired with its TokenInfo; a non-null value means a token is pending.
     */
    public final Pair pendingToken;
    public final boolean hasMatchingToken;
    public final boolean phoneProvisioned;
    public final boolean listsComplete;
    public final Task walletLookupTask;
    public final String listTokensError;
    public final Promise promise;
    /**
     * Only whether it is empty is read, together with listsComplete.
     */
    public final List tokens;

    public TokenStatusCallback(ArrayList wallets, int tokenCount, Pair pendingToken, boolean hasMatchingToken, boolean phoneProvisioned, boolean listsComplete, Task walletLookupTask, String listTokensError, Promise promise, List tokens) {
        this.wallets = wallets;
        this.tokenCount = tokenCount;
        this.pendingToken = pendingToken;
        this.hasMatchingToken = hasMatchingToken;
        this.phoneProvisioned = phoneProvisioned;
        this.listsComplete = listsComplete;
        this.walletLookupTask = walletLookupTask;
        this.listTokensError = listTokensError;
        this.promise = promise;
        this.tokens = tokens;
    }

    @Override
    public final void onComplete(Task task) {
        boolean successful = task.isSuccessful();
        // True only for a successful task whose result equals Boolean.TRUE, so a false or null
        // result counts as not eligible. isSuccessful is checked first because getResult throws
        // for a failed task.
        boolean hasEligibleTarget = successful && Intrinsics.areEqual(task.getResult(), Boolean.TRUE);
        ArrayList walletList = this.wallets;
        Integer walletCount = walletList.size();
        Pair walletCountPair = new Pair("walletCount", walletCount);
        Integer tokenCountValue = this.tokenCount;
        Pair tokenCountPair = new Pair("tokenCount", tokenCountValue);
        Pair pending = this.pendingToken;
        Boolean hasPendingToken = pending != null;
        Pair hasPendingTokenPair = new Pair("hasPendingToken", hasPendingToken);
        Boolean matchingToken = this.hasMatchingToken;
        Pair hasMatchingTokenPair = new Pair("hasMatchingToken", matchingToken);
        Boolean provisionedValue = this.phoneProvisioned;
        Pair phoneProvisionedPair = new Pair("phoneProvisioned", provisionedValue);
        Boolean eligibleTarget = hasEligibleTarget;
        Pair hasEligibleTargetPair = new Pair("hasEligibleTarget", eligibleTarget);
        Boolean complete = this.listsComplete;
        Pair listsCompletePair = new Pair("listsComplete", complete);
        Throwable walletLookupException = walletLookupTask.getException();
        String walletLookupError = walletLookupException != null ? walletLookupException.getMessage() : null;
        Pair walletLookupErrorPair = new Pair("walletLookupError", walletLookupError);
        String listError = this.listTokensError;
        Pair listTokensErrorPair = new Pair("listTokensError", listError);
        Throwable eligibilityException = task.getException();
        String eligibilityError = eligibilityException != null ? eligibilityException.getMessage() : null;
        Pair eligibilityErrorPair = new Pair("eligibilityError", eligibilityError);
        // All ten entries are computed before any branch, so every outcome, failure included, logs
        // and carries the same map. The error entries hold null when there is no exception or it
        // has no message.
        Map diagnostics = MapsKt.mapOf(walletCountPair, tokenCountPair, hasPendingTokenPair, hasMatchingTokenPair, phoneProvisionedPair, hasEligibleTargetPair, listsCompletePair, walletLookupErrorPair, listTokensErrorPair, eligibilityErrorPair);
        Log.d("BuildWalletSdk", "token status: " + diagnostics + " wallets=" + walletList);
        // Rejects with the task's exception message, or with a fixed fallback message when there
        // is no exception or it has no message.
        if (!task.isSuccessful()) {
            Throwable failure = task.getException();
            String message;
            if (failure == null || (message = failure.getMessage()) == null) {
                message = "Failed to check Google Wallet token";
            }
            this.promise.reject("E_GOOGLE_PAY_TOKEN_STATUS", message, task.getException());
            return;
        }
        // A pending token comes before every other outcome and reports its issuer token id and
        // wallet id.
        if (pending != null) {
            String walletId = (String) pending.getFirst();
            TokenInfo tokenInfo = (TokenInfo) pending.getSecond();
            Promise promise = this.promise;
            Pair statusPair = new Pair("status", "pending");
            String issuerTokenId = tokenInfo.getIssuerTokenId();
            Pair pendingTokenIdPair = new Pair("pendingTokenId", issuerTokenId);
            Pair pendingWalletIdPair = new Pair("pendingWalletId", walletId);
            Boolean provisioned = this.phoneProvisioned;
            Pair provisionedPair = new Pair("phoneProvisioned", provisioned);
            Pair diagnosticsPair = new Pair("diagnostics", diagnostics);
            promise.resolve(MapsKt.mapOf(statusPair, pendingTokenIdPair, pendingWalletIdPair, provisionedPair, diagnosticsPair));
            return;
        }
        // Eligibility alone resolves with status none, before the token list is looked at.
        if (hasEligibleTarget) {
            Promise promise = this.promise;
            Pair statusPair = new Pair("status", "none");
            Boolean provisioned = this.phoneProvisioned;
            Pair provisionedPair = new Pair("phoneProvisioned", provisioned);
            Pair diagnosticsPair = new Pair("diagnostics", diagnostics);
            promise.resolve(MapsKt.mapOf(statusPair, provisionedPair, diagnosticsPair));
            return;
        }
        // Status none also covers an empty token list or lists that were not fully fetched; for
        // example, three tokens with listsComplete false still give none.
        if (!(!this.tokens.isEmpty() && this.listsComplete)) {
            Promise promise = this.promise;
            Pair statusPair = new Pair("status", "none");
            Boolean provisioned = this.phoneProvisioned;
            Pair provisionedPair = new Pair("phoneProvisioned", provisioned);
            Pair diagnosticsPair = new Pair("diagnostics", diagnostics);
            promise.resolve(MapsKt.mapOf(statusPair, provisionedPair, diagnosticsPair));
            return;
        }
        // A token that is not matched still resolves as active; the mismatch is only logged as a
        // warning.
        polling: {
            if (this.hasMatchingToken) break polling;
            Log.w("BuildWalletSdk", "Google Wallet token exists but is not linked to this package");
        }
        Promise promise = this.promise;
        Pair statusPair = new Pair("status", "active");
        Boolean provisioned = this.phoneProvisioned;
        Pair provisionedPair = new Pair("phoneProvisioned", provisioned);
        Pair diagnosticsPair = new Pair("diagnostics", diagnostics);
        promise.resolve(MapsKt.mapOf(statusPair, provisionedPair, diagnosticsPair));
    }
}
