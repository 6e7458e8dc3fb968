/*
 * Starts adding a card to Google Pay along one of two paths, chosen by a kind code that the
 * constructor sets. The caller later invokes it with a TapAndPay client, an activity result
 * launcher and a result callback. Kind 0 passes the card straight to the SDK's addToWallet. Kind 1
 * first posts the stored wallet configuration and the card id to a token endpoint, then continues
 * in SuccessCallback or stops in ResultErrorCallback. Both paths settle the captured promise
 * through these callbacks instead of returning a result.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import expo.modules.kotlin.Promise;

import com.almenix.gp.sdk.GooglePaySDK;
import com.almenix.gp.sdk.OkHttpClientProvider;
import com.google.android.gms.tapandpay.TapAndPayClient;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class GooglePayAddToWalletAction implements WalletActionCallback {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any value other than 0
     * as the token-request path.
     */
    public final int kind;
    public final String cardId;
    public final String accountId;
    public final LinkedHashMap metadata;
    public final Promise promise;
    public final BuildWalletModule module;

    public GooglePayAddToWalletAction(String cardId, String accountId, LinkedHashMap metadata, Promise promise, BuildWalletModule module) {
        this.kind = 0;
        this.cardId = cardId;
        this.accountId = accountId;
        this.metadata = metadata;
        this.promise = promise;
        this.module = module;
    }

    /**
     * Differs from the first constructor only in parameter order, and that order is how a caller
     * selects kind 1.
     */
    public GooglePayAddToWalletAction(BuildWalletModule module, String cardId, Promise promise, String accountId, LinkedHashMap metadata) {
        this.kind = 1;
        this.module = module;
        this.cardId = cardId;
        this.promise = promise;
        this.accountId = accountId;
        this.metadata = metadata;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            switch (this.kind) {
                case 0: {
                    TapAndPayClient client = (TapAndPayClient) obj;
                    ActivityResultLauncher attrs = (ActivityResultLauncher) obj2;
                    Function1 onAddToWalletCallback = (Function1) obj3;
                    GooglePaySDK googlePaySDK = GooglePaySDK.getInstance();
                    String str2 = this.cardId;
                    LinkedHashMap linkedHashMap2 = this.metadata;
                    // The result handler and the event reporter receive the same metadata map, so
                    // both see one set of values for this card.
                    googlePaySDK.addToWallet(str2, attrs, client, this.accountId, new AddToWalletResultHandler(onAddToWalletCallback, 6, linkedHashMap2, this.promise),
                            Boolean.TRUE, Boolean.FALSE, new WalletEventReporter(this.module, false, str2, linkedHashMap2));
                    return Unit.INSTANCE;
                }
                default: {
                    TapAndPayClient client = (TapAndPayClient) obj;
                    ActivityResultLauncher attrs = (ActivityResultLauncher) obj2;
                    Function1 onAddToWalletCallback = (Function1) obj3;
                    BuildWalletModule walletModule = this.module;
                    String str3 = this.cardId;
                    Promise promise2 = this.promise;
                    // Both callbacks capture the same promise and result callback, so whichever
                    // one runs must settle the promise.
                    ResultErrorCallback resultErrorCallback = new ResultErrorCallback(3, onAddToWalletCallback, promise2);
                    SuccessCallback successCallback = new SuccessCallback(this.accountId, client, walletModule, str3, this.metadata, attrs, onAddToWalletCallback, promise2);
                    WalletConfig walletConfig = walletModule.sdkHandle;
                    // Without a configured SDK handle no request is sent. The error callback runs
                    // synchronously with a message, and invoke still returns normally.
                    if (walletConfig == null) {
                        resultErrorCallback.invoke("Google Pay SDK is not initialized", null);
                    } else {
                        // The body combines the stored uid, customer id, secret and device id with
                        // the card id and freshly built device info.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("uid", walletConfig.uid);
                        jSONObject.put("customer_id", walletConfig.customerId);
                        jSONObject.put("secret", walletConfig.secret);
                        jSONObject.put("device_id", walletConfig.deviceId);
                        jSONObject.put("card_id", str3);
                        jSONObject.put("device_info", GooglePaySDK.buildDeviceInfo());
                        RequestBuilder requestBuilder = new RequestBuilder(9);
                        HttpUrlBuilder urlBuilder = new HttpUrlBuilder();
                        urlBuilder.scheme("https");
                        // The sandbox flag in the stored configuration decides which host receives
                        // the request.
                        urlBuilder.host(walletConfig.sandbox ? "api-sandbox.example" : "api.example");
                        urlBuilder.addPathSegments("v1/card/sdk/android-token");
                        requestBuilder.url = urlBuilder.build();
                        String body = jSONObject.toString();
                        MediaType2 contentType = MediaTypes.parse("application/json; charset=UTF-8");
                        requestBuilder.method("POST", RequestBody.create(body, contentType));
                        Request request = requestBuilder.build();
                        HttpClient httpClient = OkHttpClientProvider.getInstance();
                        // The request is asynchronous, so this returns before the response
                        // arrives. The outcome reaches either the success callback or the error
                        // callback through OpcResponseCallback.
                        new RealCall(httpClient, request, false).enqueue(new OpcResponseCallback(resultErrorCallback, successCallback));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any failure while building or enqueuing the request, including a JSONException from
            // put, propagates to the caller of invoke, and the promise is not settled here.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
