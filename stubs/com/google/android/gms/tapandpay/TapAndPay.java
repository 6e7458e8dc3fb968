// A stand-in for Google Play services' TapAndPay: constants and the client of this device's wallet.
package com.google.android.gms.tapandpay;

import android.content.Context;

public final class TapAndPay {
    public static final int CARD_NETWORK_MASTERCARD = 3;
    public static final int TOKEN_PROVIDER_MASTERCARD = 3;
    public static final int TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION = 3;
    public static final int TOKEN_STATE_ACTIVE = 5;
    public static final String EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id";

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient(context);
    }
}
