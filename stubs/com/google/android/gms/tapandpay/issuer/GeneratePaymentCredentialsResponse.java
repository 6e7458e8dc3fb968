// A stand-in for Google Play services' GeneratePaymentCredentialsResponse: the card data the issuer's generator gives.
package com.google.android.gms.tapandpay.issuer;

public final class GeneratePaymentCredentialsResponse {
    private final byte[] opaquePaymentCard;

    GeneratePaymentCredentialsResponse(byte[] opaquePaymentCard) {
        this.opaquePaymentCard = opaquePaymentCard;
    }

    public byte[] getOpaquePaymentCard() {
        return opaquePaymentCard;
    }

    public static final class Builder {
        private byte[] opaquePaymentCard;

        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) {
            this.opaquePaymentCard = opaquePaymentCard;
            return this;
        }

        public GeneratePaymentCredentialsResponse build() {
            return new GeneratePaymentCredentialsResponse(opaquePaymentCard);
        }
    }
}
