// A stand-in for Google Play services' TapAndPayClient: the device's wallet, which takes push-tokenize requests and keeps the tokens.
package com.google.android.gms.tapandpay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import unnamed.PlayTask;

public class TapAndPayClient {
    /** The wallet's id on this device. */
    public static final String WALLET_ID = UUID.randomUUID().toString();
    /** What the wallet received: each push-tokenize request with the card data its generator gave. */
    public static final List<Received> received = new ArrayList<>();
    /** The wallet's tokens. */
    public static final List<TokenInfo> tokens = new ArrayList<>();

    public static final class Received {
        public final PushTokenizeRequest request;
        public final byte[] opaquePaymentCard;
        public final byte[] googleOpaquePaymentCard;
        public final TokenInfo token;

        Received(PushTokenizeRequest request, GeneratePaymentCredentialsResponse response, TokenInfo token) {
            this.request = request;
            this.opaquePaymentCard = response.getOpaquePaymentCard();
            this.googleOpaquePaymentCard = response.getGoogleOpaquePaymentCard();
            this.token = token;
        }
    }

    private final Context context;

    TapAndPayClient(Context context) {
        this.context = context;
    }

    /**
     * Asks the issuer's generator for the card data, keeps the request and a new token for the card,
     * and answers with the wallet's screen, whose result carries the token id.
     */
    public Task<PendingIntent> pushTokenize(PushTokenizeRequest request) {
        PlayTask<PendingIntent> task = new PlayTask<>();
        try {
            GeneratePaymentCredentialsRequest generate = new GeneratePaymentCredentialsRequest(UUID.randomUUID().toString(),
                    "tr-" + request.network, WALLET_ID, request.generator.getGoogleOpaquePaymentCardSupported());
            GeneratePaymentCredentialsResponse response = request.generator.generate(generate).get();
            TokenInfo token = new TokenInfo("tok-" + UUID.randomUUID(), request.lastDigits, TapAndPay.TOKEN_STATE_ACTIVE);
            synchronized (received) {
                received.add(new Received(request, response, token));
                tokens.add(token);
            }
            Intent intent = new Intent("com.google.android.gms.tapandpay.PUSH_TOKENIZE").setPackage(context.getPackageName())
                    .putExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID, token.getIssuerTokenId());
            task.setResult(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }

    /** Answers later, on the main thread, as the device's service does. */
    public Task<String> getActiveWalletId() {
        PlayTask<String> task = new PlayTask<>();
        TaskExecutors.MAIN_THREAD.execute(() -> task.setResult(WALLET_ID));
        return task;
    }

    /** Answers later, on the main thread, with the tokens held when asked. */
    public Task<List<TokenInfo>> listTokens() {
        PlayTask<List<TokenInfo>> task = new PlayTask<>();
        synchronized (received) {
            List<TokenInfo> held = new ArrayList<>(tokens);
            TaskExecutors.MAIN_THREAD.execute(() -> task.setResult(held));
        }
        return task;
    }

    /** True while the wallet holds no token with this id, so the card can still be added. */
    public Task<Boolean> hasEligibleTokenizationTarget(String issuerTokenId) {
        PlayTask<Boolean> task = new PlayTask<>();
        boolean held = false;
        synchronized (received) {
            for (TokenInfo t : tokens) {
                held |= t.getIssuerTokenId().equals(issuerTokenId);
            }
        }
        task.setResult(!held);
        return task;
    }

    /** Finishes a token that waits for verification; fails for a token the wallet does not hold. */
    public Task<Boolean> tokenize(String issuerTokenId, String displayName) {
        PlayTask<Boolean> task = new PlayTask<>();
        synchronized (received) {
            for (TokenInfo t : tokens) {
                if (t.getIssuerTokenId().equals(issuerTokenId)) {
                    t.setTokenState(TapAndPay.TOKEN_STATE_ACTIVE);
                    task.setResult(true);
                    return task;
                }
            }
        }
        task.setException(new IllegalArgumentException("No token " + issuerTokenId + " in the wallet"));
        return task;
    }
}
