// A stand-in for Google Play services' TokenInfo: one card token in the device's wallet.
package com.google.android.gms.tapandpay.issuer;

public final class TokenInfo {
    private final String issuerTokenId, lastDigits;
    private int tokenState;

    public TokenInfo(String issuerTokenId, String lastDigits, int tokenState) {
        this.issuerTokenId = issuerTokenId;
        this.lastDigits = lastDigits;
        this.tokenState = tokenState;
    }

    public String getIssuerTokenId() { return issuerTokenId; }

    public String getFpanLastFour() { return lastDigits; }

    public int getTokenState() { return tokenState; }

    public void setTokenState(int tokenState) { this.tokenState = tokenState; }

    @Override
    public String toString() {
        return "TokenInfo{" + issuerTokenId + ", ..." + lastDigits + ", state " + tokenState + "}";
    }
}
