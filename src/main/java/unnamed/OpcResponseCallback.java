/*
 * Handles the HTTP reply to a token request. It reads the body, parses it with Gson into a
 * CardTokenResult and, on success, builds an OPC JSON payload and a UserAddress for the success
 * callback. A network error, an empty body, an unparsable or rejected result, a missing payload,
 * the wrong provider or a missing address each goes to the error callback with a message, plus the
 * result code when a result was parsed. Each response ends in a single callback call unless a
 * later step throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.almenix.gp.model.CardTokenResult;
import com.google.android.gms.tapandpay.issuer.UserAddress;
import com.google.gson.Gson;

import java.io.IOException;

import org.json.JSONObject;

public final class OpcResponseCallback implements Callback {

    public final ResultErrorCallback errorCallback;
    public final SuccessCallback successCallback;

    public OpcResponseCallback(ResultErrorCallback resultErrorCallback, SuccessCallback successCallback) {
        this.errorCallback = resultErrorCallback;
        this.successCallback = successCallback;
    }

    @Override
    public final void onFailure(Call request, IOException exception) {
        String message = exception.getMessage();
        if (message == null) {
            message = "TSP OPC request failed";
        }
        this.errorCallback.invoke(message, null);
    }

    @Override
    public final void onResponse(Call httpRequest, Response2 httpResponse) {
        try {
            String responseText;
            // If reading the body throws, the response is closed with that throwable and it is
            // rethrown; otherwise the response is closed right after reading.
            try {
                ResponseBody responseBody = httpResponse.body;
                responseText = responseBody != null ? responseBody.string() : null;
            } catch (Throwable throwable) {
                ResourceCloser.closeFinally(httpResponse, throwable);
                throw throwable;
            }
            httpResponse.close();
            ResultErrorCallback resultErrorCallback = this.errorCallback;
            // A null or zero-length body skips parsing and ends in the empty-response error.
            if (responseText != null && responseText.length() != 0) {
                CardTokenResult result;
                try {
                    // Any parse failure becomes a null result, so bad JSON falls through to the
                    // rejection error with a null code.
                    result = Json.gson.fromJson(responseText, CardTokenResult.class);
                } catch (Throwable parseError) {
                    result = null;
                }
                // Only code 0 counts as success; any other code reports the server's msg, or fixed
                // text, together with that code.
                if (result != null && result.code == 0) {
                    CardTokenResult.CardData data = result.data;
                    CardTokenResult.CardData.TokenInf tokenInf = data != null ? data.token_inf : null;
                    String panLast4 = data != null ? data.pan_last4 : null;
                    CardTokenResult.CardData.FundingAccountInfo.EncryptedPayload encryptedPayload = null;
                    // The payload is reached through token_inf and then funding_account_info, and
                    // a null at any step leaves it null.
                    if (tokenInf != null) {
                        if (tokenInf.funding_account_info != null) {
                            encryptedPayload = tokenInf.funding_account_info.encrypted_payload;
                        }
                    }
                    // Both a payload and a non-empty last-four value are required; tokenInf is
                    // non-null here because the payload was read from it.
                    if (encryptedPayload != null && panLast4 != null && panLast4.length() != 0) {
                        // Only one provider string is accepted; any other value, null included, is
                        // reported with the result code.
                        if (!Intrinsics.areEqual(data.token_service_provider, "Mastercard")) {
                            resultErrorCallback.invoke("Unsupported token service provider " + data.token_service_provider, Integer.valueOf(result.code));
                            return;
                        }
                        if (data.address_inf == null) {
                            resultErrorCallback.invoke("Card has no address on file", Integer.valueOf(result.code));
                            return;
                        }
                        Gson gson = Json.gson;
                        // The payload nests as fundingAccountInfo.encryptedPayload with five
                        // fields, placed next to the tokenization value, and is passed on as a
                        // JSON string.
                        JSONObject opcRequest = new JSONObject();
                        JSONObject fundingAccountInfo = new JSONObject();
                        JSONObject payload = new JSONObject();
                        payload.put("encryptedData", encryptedPayload.encrypted_data);
                        payload.put("publicKeyFingerprint", encryptedPayload.public_key_fingerprint);
                        payload.put("encryptedKey", encryptedPayload.encrypted_key);
                        payload.put("oaepHashingAlgorithm", encryptedPayload.oaep_hashing_algorithm);
                        payload.put("iv", encryptedPayload.iv);
                        opcRequest.put("fundingAccountInfo", fundingAccountInfo.put("encryptedPayload", payload));
                        opcRequest.put("tokenizationAuthenticationValue", tokenInf.tokenization_authentication_value);
                        String opcPayload = opcRequest.toString();
                        CardTokenResult.CardData.Address addressInfo = data.address_inf;
                        UserAddress.Builder builder = new UserAddress.Builder();
                        // Each field is set only when Json.normalize returns non-null, so an
                        // absent value leaves the builder's default.
                        String phone = Json.normalize(data.phone);
                        if (phone != null) {
                            builder.setPhoneNumber(phone);
                        }
                        String name = Json.normalize(data.card_holder_name);
                        if (name != null) {
                            builder.setName(name);
                        }
                        String postalCode = Json.normalize(addressInfo.postcode);
                        if (postalCode != null) {
                            builder.setPostalCode(postalCode);
                        }
                        String countryCode = Json.normalize(addressInfo.country);
                        if (countryCode != null) {
                            builder.setCountryCode(countryCode);
                        }
                        String addressLine1 = Json.normalize(addressInfo.address_line1);
                        String addressLine2 = Json.normalize(addressInfo.address_line2);
                        // When a second line is present it becomes the first address line.
                        if (addressLine2 != null) {
                            builder.setAddress1(addressLine2);
                            // Example: line1 "A" and line2 "B" give address1 "B" and address2 "A",
                            // while line1 "A" alone gives address1 "A".
                            if (addressLine1 != null) {
                                builder.setAddress2(addressLine1);
                            }
                        } else if (addressLine1 != null) {
                            builder.setAddress1(addressLine1);
                        }
                        String locality = Json.normalize(addressInfo.city);
                        if (locality != null) {
                            builder.setLocality(locality);
                        }
                        String administrativeArea = Json.normalize(addressInfo.state);
                        if (administrativeArea != null) {
                            builder.setAdministrativeArea(administrativeArea);
                        }
                        UserAddress address = builder.build();
                        // The success callback receives the payload string, the last four digits
                        // and the built address.
                        this.successCallback.invoke(new UserAddressRequest(opcPayload, panLast4, address));
                        return;
                    }
                    resultErrorCallback.invoke("TSP OPC response was missing the encrypted payload", Integer.valueOf(result.code));
                    return;
                }
                String msg;
                // The assignment inside the condition takes msg from the result; a null result or
                // a null msg falls back to fixed text.
                if (result == null || (msg = result.msg) == null) {
                    msg = "TSP OPC request was rejected";
                }
                resultErrorCallback.invoke(msg, result != null ? Integer.valueOf(result.code) : null);
                return;
            }
            resultErrorCallback.invoke("TSP OPC response was empty", null);
        } catch (Throwable undeclared) {
            // Any throwable from the body, including checked ones from reading the body or
            // building JSON, escapes unchanged through the generic rethrow.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
