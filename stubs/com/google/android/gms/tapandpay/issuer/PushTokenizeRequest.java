// A stand-in for Google Play services' PushTokenizeRequest: the card an issuer asks the wallet to add.
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeRequest {
    public final int network;
    public final int tokenServiceProvider;
    public final String displayName;
    public final String lastDigits;
    public final UserAddress userAddress;
    public final PaymentCredentialsGenerator generator;

    PushTokenizeRequest(Builder b) {
        network = b.network;
        tokenServiceProvider = b.tokenServiceProvider;
        displayName = b.displayName;
        lastDigits = b.lastDigits;
        userAddress = b.userAddress;
        generator = b.generator;
    }

    public static final class Builder {
        int network;
        int tokenServiceProvider;
        String displayName;
        String lastDigits;
        UserAddress userAddress;
        PaymentCredentialsGenerator generator;

        public Builder setNetwork(int network) {
            this.network = network;
            return this;
        }

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            this.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setLastDigits(String lastDigits) {
            this.lastDigits = lastDigits;
            return this;
        }

        public Builder setUserAddress(UserAddress userAddress) {
            this.userAddress = userAddress;
            return this;
        }

        public Builder setPaymentCredentialsGenerator(PaymentCredentialsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public PushTokenizeRequest build() {
            return new PushTokenizeRequest(this);
        }
    }
}
