// A stand-in for Google Play services' TapAndPayClient: the device's wallet, which takes push-tokenize requests.
package com.google.android.gms.tapandpay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import unnamed.PlayTask;

public class TapAndPayClient {
    /** The wallet's id on this device. */
    public static final String WALLET_ID = UUID.randomUUID().toString();
    /** What the wallet received: each push-tokenize request with the card data its generator gave. */
    public static final List<Received> received = new ArrayList<>();

    public static final class Received {
        public final PushTokenizeRequest request;
        public final byte[] opaquePaymentCard;

        Received(PushTokenizeRequest request, byte[] opaquePaymentCard) {
            this.request = request;
            this.opaquePaymentCard = opaquePaymentCard;
        }
    }

    private final Context context;

    TapAndPayClient(Context context) {
        this.context = context;
    }

    /** Asks the issuer's generator for the card data, keeps the request, and answers with the wallet's screen. */
    public Task<PendingIntent> pushTokenize(PushTokenizeRequest request) {
        PlayTask<PendingIntent> task = new PlayTask<>();
        try {
            GeneratePaymentCredentialsRequest generate = new GeneratePaymentCredentialsRequest(UUID.randomUUID().toString(),
                    "tr-" + request.network, WALLET_ID, request.generator.getGoogleOpaquePaymentCardSupported());
            byte[] opc = request.generator.generate(generate).get().getOpaquePaymentCard();
            synchronized (received) {
                received.add(new Received(request, opc));
            }
            Intent intent = new Intent("com.google.android.gms.tapandpay.PUSH_TOKENIZE").setPackage(context.getPackageName());
            task.a(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            task.b(e);
        }
        return task;
    }
}
