// A stand-in for Google Play services' GeneratePaymentCredentialsResponse: the card data the issuer's generator gives.
package com.google.android.gms.tapandpay.issuer;

public final class GeneratePaymentCredentialsResponse {
    private final byte[] opaquePaymentCard, googleOpaquePaymentCard;

    GeneratePaymentCredentialsResponse(byte[] opaquePaymentCard, byte[] googleOpaquePaymentCard) {
        this.opaquePaymentCard = opaquePaymentCard;
        this.googleOpaquePaymentCard = googleOpaquePaymentCard;
    }

    public byte[] getGoogleOpaquePaymentCard() {
        return googleOpaquePaymentCard;
    }

    public byte[] getOpaquePaymentCard() {
        return opaquePaymentCard;
    }

    public static final class Builder {
        private byte[] opaquePaymentCard, googleOpaquePaymentCard;

        public Builder setGoogleOpaquePaymentCard(byte[] googleOpaquePaymentCard) {
            this.googleOpaquePaymentCard = googleOpaquePaymentCard;
            return this;
        }

        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) {
            this.opaquePaymentCard = opaquePaymentCard;
            return this;
        }

        public GeneratePaymentCredentialsResponse build() {
            return new GeneratePaymentCredentialsResponse(opaquePaymentCard, googleOpaquePaymentCard);
        }
    }
}
