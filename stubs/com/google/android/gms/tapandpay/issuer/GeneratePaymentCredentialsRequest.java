// A stand-in for Google Play services' GeneratePaymentCredentialsRequest: what the wallet asks the issuer's generator.
package com.google.android.gms.tapandpay.issuer;

public final class GeneratePaymentCredentialsRequest {
    private final String serverSessionId, tokenRequestorId, walletId;
    private final boolean googleOpaquePaymentCardRequested;

    public GeneratePaymentCredentialsRequest(String serverSessionId, String tokenRequestorId, String walletId, boolean googleOpaquePaymentCardRequested) {
        this.serverSessionId = serverSessionId;
        this.tokenRequestorId = tokenRequestorId;
        this.walletId = walletId;
        this.googleOpaquePaymentCardRequested = googleOpaquePaymentCardRequested;
    }

    public String getServerSessionId() { return serverSessionId; }

    public String getTokenRequestorId() { return tokenRequestorId; }

    public String getWalletId() { return walletId; }

    public boolean getGoogleOpaquePaymentCardRequested() { return googleOpaquePaymentCardRequested; }
}
