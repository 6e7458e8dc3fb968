/*
 * Makes the wallet's payment credentials from the card data (OPC) the backend gave.
 */
package com.almenix.gp.sdk;

import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse;
import java.util.concurrent.Future;

public interface PaymentCredentialsGeneratorListener {
    Future<GeneratePaymentCredentialsResponse> generate(GeneratePaymentCredentialsRequest request, String opc);
}
