// A stand-in for Google Play services' PaymentCredentialsGenerator: the issuer's side that makes the card data.
package com.google.android.gms.tapandpay.issuer;

import java.util.concurrent.Future;

public interface PaymentCredentialsGenerator {
    Future<GeneratePaymentCredentialsResponse> generate(GeneratePaymentCredentialsRequest request);

    boolean getAuxiliaryOpaquePaymentCardSupported();

    boolean getGoogleOpaquePaymentCardSupported();
}
