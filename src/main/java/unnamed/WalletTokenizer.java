/*
 * Starts adding a card to a Google Pay wallet in one of two ways, chosen by which constructor
 * built the object. Mode 0 passes the card id, wallet id and wallet client straight to the SDK's
 * addToWallet, along with a completion wrapper and a refresh listener. Mode 1 first posts the
 * session credentials and the card id as JSON to a token endpoint, then hands the asynchronous
 * response to TokenCallback. Both paths return Unit at once, so results reach the caller's
 * Function1 only through the callbacks.
 */
package unnamed;

import com.almenix.gp.sdk.GooglePaySDK;
import com.almenix.gp.sdk.OkHttpClientProvider;
import com.google.android.gms.tapandpay.TapAndPayClient;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class WalletTokenizer implements ComposeFunction {

   /**
    * Fixed by the constructor: 1 from the session-first constructor and 0 from the card-first one.
    * The two constructors differ only in argument order and in this value.
    */
   public final byte mode;
   public final String cardId;
   public final String walletId;
   public final LinkedHashMap extras;
   public final CallbackStore callbacks;
   public final SdkSession session;


   public WalletTokenizer(SdkSession session, String cardId, CallbackStore callbacks, String walletId, LinkedHashMap extras) {
      this.mode = 0x1;
      this.session = session;
      this.cardId = cardId;
      this.callbacks = callbacks;
      this.walletId = walletId;
      this.extras = extras;

   }


   public WalletTokenizer(String cardId, String walletId, LinkedHashMap extras, CallbackStore callbacks, SdkSession session) {
      this.mode = 0x0;
      this.cardId = cardId;
      this.walletId = walletId;
      this.extras = extras;
      this.callbacks = callbacks;
      this.session = session;
   }


   @Override
   public final Object invoke(Object infoPacket, Object meta, Object metadata) {
      try {
         switch (mode) {
            case 0x0:{
               TapAndPayClient wallet = (TapAndPayClient) infoPacket;
               WalletRequest request = (WalletRequest) meta;
               Function1 onComplete = (Function1) metadata;

               // These getClass() calls act as null checks: a null argument throws
               // NullPointerException here, before anything is started.
               wallet.getClass();
               request.getClass();
               onComplete.getClass();

               GooglePaySDK.getInstance().addToWallet(
                       this.cardId,
                       request,
                       wallet,
                       this.walletId,
                       new WalletCallbackWrapper(onComplete, this.extras, this.callbacks, (byte) 0b00001000),
                       true,
                       Boolean.FALSE,
                       new WalletRefreshListener(this.session, this.cardId, this.extras));

               return Unit.INSTANCE;
            }

            case 0x1:
            // No constructor sets a mode other than 0 or 1, so the default branch is only reached
            // through mode 1.
            default: {
               TapAndPayClient client = (TapAndPayClient) infoPacket;
               WalletRequest request = (WalletRequest) meta;
               Function1 callback = (Function1) metadata;

               client.getClass();
               request.getClass();
               callback.getClass();

               SdkSession session = this.session;
               String cardId = this.cardId;
               ErrorCallback errorCallback = new ErrorCallback(callback, this.callbacks, (byte) 0b00000010);
               TokenRequestContext context = new TokenRequestContext(
                       this.walletId,
                       client,
                       session,
                       cardId,
                       this.extras,
                       request,
                       callback,
                       this.callbacks);
               // Credentials are read from the session at call time. If they are absent, only the
               // error callback is told and no request is sent, but Unit is still returned.
               SessionCredentials credentials = session.credentials;

               if (credentials == null) {
                  errorCallback.invoke("Google Pay SDK is not initialized", (Object) null);
               } else {
                  JSONObject json = new JSONObject();

                  json.put("uid", credentials.uid);
                  json.put("customer_id", credentials.customerId);
                  json.put("secret", credentials.secret);
                  json.put("device_id", credentials.deviceId);
                  json.put("card_id", cardId);
                  json.put("device_info", GooglePaySDK.a());

                  RequestBuilder httpRequestBuilder = new RequestBuilder((byte) 0b00001010);
                  HttpUrlBuilder urlBuilder = new HttpUrlBuilder((byte) 0b00000000);

                  urlBuilder.setScheme("https");
                  // The sandbox flag picks which host receives the request; the scheme and path
                  // stay the same for both.
                  urlBuilder.setHost(credentials.sandbox ? "api.sandbox.vendor.example" : "api.vendor.example");
                  urlBuilder.addPath("v1/card/sdk/android-token");
                  httpRequestBuilder.url = urlBuilder.build();

                  RequestBodyCompanion requestBodyCompanion = RequestBody.Companion;
                  String payloadStr = json.toString();
                  payloadStr.getClass();
                  Pattern pattern = MediaType2.PATTERN;
                  MediaType2 jsonMediaType = MediaTypes.parse("application/json; charset=UTF-8");
                  requestBodyCompanion.getClass();
                  // The serialized JSON becomes a POST body with a UTF-8 JSON media type.
                  RequestBody body = RequestBodyCompanion.create(payloadStr, jsonMediaType);
                  httpRequestBuilder.method("POST", body);
                  HttpRequest httpRequest = httpRequestBuilder.build();
                  // The call is enqueued on the shared client, so invoke returns before any
                  // response arrives. TokenCallback gets the error callback together with the
                  // context, which holds the wallet client, request and caller callback for the
                  // next step.
                  HttpClient okHttpClient = OkHttpClientProvider.getInstance();
                  okHttpClient.getClass();
                  (new RealCall(okHttpClient, httpRequest, false)).enqueue(new TokenCallback(errorCallback, context));
               }

               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions escape unchanged instead of being wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
