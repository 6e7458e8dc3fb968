/*
 * Wraps a card-issuer backend and the TapAndPay push-provisioning API behind one process-wide
 * object. initialize must run first: it rejects devices that look rooted, checks the credentials,
 * points Constants at the sandbox or live host, creates an RSA key pair once, trades its public
 * key for a server key and token, and then binds the user. Only a successful bind sets
 * initialized. Until then every other public request returns at once; after it, each one posts
 * identity fields plus buildDeviceInfo as JSON to one endpoint and turns every outcome into a
 * BaseResult-style listener call. Most listener calls are posted to the main looper through
 * handler, but the OPC results are delivered directly on the thread that runs the network
 * callback.
 */
package com.almenix.gp.sdk;

import androidx.activity.result.ActivityResultLauncher;

import android.app.Application;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.almenix.gp.model.BaseResult;
import com.almenix.gp.model.CardDetails;
import com.almenix.gp.model.CardGoogleOPCResult;
import com.almenix.gp.model.CardProfile;
import com.almenix.gp.model.CardTokenResult;
import com.almenix.gp.model.ExchangeKey;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse;
import com.google.android.gms.tapandpay.issuer.PaymentCredentialsGenerator;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.UserAddress;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Base64Encoder;
import unnamed.Call;
import unnamed.Callback;
import unnamed.CryptoUtils;
import unnamed.HttpClient;
import unnamed.HttpUrlBuilder;
import androidx.activity.result.IntentSenderRequest;
import unnamed.MediaTypes;
import unnamed.OnFailureListener;
import unnamed.OnSuccessListener;
import unnamed.PlayTask;
import unnamed.RealCall;
import unnamed.Request;
import unnamed.RequestBody;
import unnamed.RequestBuilder;
import unnamed.Response2;
import unnamed.ResponseBody;
import unnamed.ServerException;

/**
 * GooglePaySDK 对外提供的接口sdk类 包括app检测,接口调用及返回,OPC流程
 *
 */
@SuppressWarnings("all")
public class GooglePaySDK {

    /**
     * Fixed file paths probed by initialize; if any one of them exists, the device is treated as
     * rooted and initialization is refused.
     */
    public static final String rootPaths[] = new String[]{"/su", "/su/bin/su", "/sbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su",
            "/system/xbin/su", "/system/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/system/bin/cufsdosck", "/system/xbin/cufsdosck",
            "/system/bin/cufsmgr", "/system/xbin/cufsmgr", "/system/bin/cufaevdd", "/system/xbin/cufaevdd", "/system/bin/conbb", "/system/xbin/conbb"};

    /**
     * serializeNulls only changes how objects are written back to JSON; in this class the instance
     * is used only to parse response bodies into BaseResult, ExchangeKey, CardTokenResult,
     * CardDetails, CardGoogleOPCResult and CardProfile.
     */
    public final Gson gson;

    /**
     * Bound to the main looper, so every Runnable posted through it runs listener methods on the
     * UI thread, whatever thread the network callback arrived on.
     */
    public final Handler handler;

    /**
     * Holds the listener from the most recent addToWallet call. The callbacks read this field when
     * they fire rather than capturing the argument, so a second addToWallet call before the first
     * finishes redirects the first request's results to the newer listener.
     */
    public PushProvisioningResultListener pushListener;

    /**
     * Set to true only when the user-bind reply has code 0, and back to false on every failure
     * path of initialize. Each request method checks it and returns silently while it is false.
     */
    public boolean initialized = false;

    /**
     * Lazily created shared instance returned by getInstance; public, so it can also be read or
     * replaced directly.
     */
    public static GooglePaySDK instance;

    /**
     * Builds the parser and the main-thread handler once per instance; everything else is set
     * later by initialize and addToWallet.
     */
    public GooglePaySDK() {
        gson = new GsonBuilder().serializeNulls().create();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the instance on first use and returns the same object afterwards. There is no
     * locking, so two threads making the first call at the same moment can each construct one.
     */
    public static GooglePaySDK getInstance() {
        if (instance == null) {
            instance = new GooglePaySDK();
        }
        return instance;
    }

    /**
     * Starts the asynchronous two-step handshake: a key exchange, then a user bind issued from
     * inside the first callback. The method returns before either request finishes, so the outcome
     * reaches initListener only through notifyInitResult. A null initListener means no result is
     * reported on any failure path. Calling it again repeats the whole handshake and overwrites
     * the host, serverKey and token in Constants.
     */
    public void initialize(final Application application, String uid, String secret, String customerId, String deviceId, Boolean sandboxMode, final SdkInitResultListener initListener) {
        try {
            // Any exception thrown by the file probes or the Build.TAGS read is swallowed by the
            // empty catch below, and initialization then continues as if the device were not
            // rooted.
            boolean root = false;
            // Stops at the first path that exists; the order of rootPaths does not affect the
            // result, only how many files are checked.
            for (String path : rootPaths) {
                if (new File(path).exists()) {
                    root = true;
                    break;
                }
            }
            // Build.TAGS contains "test-keys" on builds signed with the platform's test keys. Such
            // a build is rejected the same way as a device where one of the probed paths exists.
            String tags = Build.TAGS;
            if (((tags != null && tags.contains("test-keys")) || root) && initListener != null) {
                initialized = false;
                BaseResult baseResult = new BaseResult();
                // 431 is the single failure code this class assigns to every locally detected
                // error. Only server-supplied codes (from ServerException or a parsed body) differ
                // from it.
                baseResult.code = 431;
                baseResult.msg = "Device rooted";
                notifyInitResult(baseResult, initListener, false);
                return;
            }
        } catch (Exception ignored) {
        }
        // All four identity strings must be non-empty. TextUtils.isEmpty treats null and "" alike,
        // so either one fails the check before any host switch or network call happens.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(secret) || TextUtils.isEmpty(customerId) || TextUtils.isEmpty(deviceId)) {
            if (initListener != null) {
                initialized = false;
                BaseResult baseResult = new BaseResult();
                baseResult.code = 431;
                baseResult.msg = "Illegal parameters";
                notifyInitResult(baseResult, initListener, false);
            }
            return;
        }
        // sandboxMode is a Boolean unboxed here, outside any try block, so passing null throws
        // NullPointerException out of initialize. API_HOST_URL is used for the two handshake URLs,
        // while API_HOST feeds the HttpUrlBuilder in the four request methods; both must switch
        // together.
        if (sandboxMode) { // 公钥换取接口域名切换
            Constants.API_HOST_URL = "https://api.sandbox.cardsdk.example";
            Constants.API_HOST = "api.sandbox.cardsdk.example";
        } else {
            Constants.API_HOST_URL = "https://api.cardsdk.example";
            Constants.API_HOST = "api.cardsdk.example";
        }
        // Receives the identity parameters; the requests below and every later request read uid,
        // secret, customerId and deviceId from Constants rather than from these arguments.
        Constants.getCurrentUserAgent(application, uid, secret, customerId, deviceId);
        // The same client provider is used by all requests in this class, so the handshake and
        // later calls share whatever configuration it carries.
        final HttpClient client = OkHttpClientProvider.getInstance();
        try {
            JSONObject jsonRequest = new JSONObject();
            // 首次调用时生成RSA密钥对并缓存
            synchronized (OkHttpClientProvider.class) {
            if (CryptoUtils.keyMap == null) {
                // Runs only while CryptoUtils.keyMap is null, so the 2048-bit RSA pair is created
                // once per process and reused by later initialize calls. The map is static, which
                // means a re-initialization sends the same public key again.
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                keyPairGenerator.initialize(2048);
                KeyPair keyPair = keyPairGenerator.genKeyPair();
                CryptoUtils.keyMap = new HashMap<>(2);
                // Both keys are stored as Base64 text of their standard encodings (X.509 for the
                // public key, PKCS#8 for the private key) under the fixed names "publicKey" and
                // "privateKey", which other code must use to look them up.
                String publicKeyStr = Base64Encoder.encode(keyPair.getPublic().getEncoded());
                String privateKeyStr = Base64Encoder.encode(keyPair.getPrivate().getEncoded());
                CryptoUtils.keyMap.put("publicKey", publicKeyStr);
                CryptoUtils.keyMap.put("privateKey", privateKeyStr);
            }
            }
            // Only the public half leaves the device, as the single field client_key of the
            // exchange request.
            jsonRequest.put("client_key", (String) CryptoUtils.keyMap.get("publicKey"));
            String jsonBody = jsonRequest.toString();
            RequestBody requestBody = RequestBody.create(jsonBody, MediaTypes.parse("application/json; charset=UTF-8"));
            RequestBuilder requestBuilder = new RequestBuilder((byte) 10);
            requestBuilder.setUrl(Constants.API_HOST_URL + "/v1/sdk/exchange-keys");
            // This header is set only on the key-exchange request; the user-bind request sets
            // encrypt_direct instead, and the card requests set neither header.
            requestBuilder.addHeader("no_encrypt", "true");
            requestBuilder.post(requestBody);
            Request requestKeysJson = requestBuilder.build();

            // Handles the key-exchange reply. On success it stores the server key and token and
            // then enqueues the user bind, so the bind always runs after Constants.serverKey and
            // Constants.token are set.
            Callback getPublicKeyCallback = new Callback() {
                @Override
                @SuppressWarnings("all")
                public void onFailure(Call call, IOException e) {
                    // Transport failure of the key exchange; the message carries the exception
                    // text so the caller can see the cause.
                    if (initListener == null) {
                        return;
                    }
                    initialized = false;
                    BaseResult baseResult = new BaseResult();
                    baseResult.code = 431;
                    baseResult.msg = "Get publicKey interface exception: " + e.toString();
                    notifyInitResult(baseResult, initListener, false);
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response2 response) {
                    try {
                        // A 2xx HTTP status. A non-2xx reply goes to the else branch at the end,
                        // which reports the status code.
                        if (response.isSuccessful()) {
                            String responseStr = response.body.string();
                            // The body is read fully into a string before closing, so the response
                            // can be released before parsing.
                            response.close();
                            // An empty body ends the callback here without calling initListener,
                            // leaving initialized unchanged.
                            if (TextUtils.isEmpty(responseStr)) {
                                return;
                            }
                            ExchangeKey result;
                            try {
                                // A malformed body is caught here and reported at once; result
                                // stays null, so neither branch of the following if runs and the
                                // failure is not reported twice.
                                result = gson.fromJson(responseStr, ExchangeKey.class);
                            } catch (JsonSyntaxException e) {
                                result = null;
                                e.printStackTrace();
                                if (initListener != null) {
                                    initialized = false;
                                    BaseResult baseResult = new BaseResult();
                                    baseResult.code = 431;
                                    baseResult.msg = "Get publicKey interface Exception, msg:" + e.toString();
                                    notifyInitResult(baseResult, initListener, false);
                                }
                            }
                            // The handshake proceeds only when the body parsed, the server code is
                            // 0 and data is present. A parsed reply with code 0 but no data
                            // matches neither this branch nor the next one that needs a non-zero
                            // code, so it ends silently.
                            if (result != null && result.code == 0 && result.data != null) {
                                Constants.serverKey = result.data.server_key;// 设置服务器给出的共享密钥
                                // Stored next to serverKey in shared static state that later
                                // requests depend on; a second initialize call replaces both
                                // values.
                                Constants.token = result.data.token;
                                // verify user
                                try {
                                    // The bind request carries the stored credentials plus device
                                    // information. Any exception while building or enqueuing it is
                                    // caught below and reported as a verify-user failure.
                                    JSONObject jsonRequest1 = new JSONObject();
                                    jsonRequest1.put("uid", Constants.uid);
                                    jsonRequest1.put("secret", Constants.secret);
                                    jsonRequest1.put("customer_id", Constants.customerId);
                                    // buildDeviceInfo returns null if it hits a JSONException, in
                                    // which case device_info carries no object.
                                    JSONObject deviceJson = buildDeviceInfo();
                                    jsonRequest1.put("device_info", deviceJson);
                                    String jsonBody1 = jsonRequest1.toString();
                                    RequestBody requestBody1 = RequestBody.create(jsonBody1, MediaTypes.parse("application/json; charset=UTF-8"));
                                    RequestBuilder requestBuilder1 = new RequestBuilder((byte) 10);
                                    requestBuilder1.setUrl(Constants.API_HOST_URL + "/v1/sdk/user-bind");
                                    // The bind request is marked with encrypt_direct, unlike the
                                    // exchange request marked no_encrypt.
                                    requestBuilder1.addHeader("encrypt_direct", "true");
                                    requestBuilder1.post(requestBody1);
                                    Request requestCardJson = requestBuilder1.build();

                                    // Final step of initialize: the only place where initialized
                                    // becomes true and onSdkInitResult is called.
                                    Callback verifyCallback = new Callback() {
                                        @Override
                                        @SuppressWarnings("all")
                                        public void onFailure(Call call1, IOException e) {
                                            if (initListener == null) {
                                                return;
                                            }
                                            initialized = false;
                                            BaseResult baseResult = new BaseResult();
                                            // A ServerException passes its own code and message
                                            // through to the caller; any other IOException becomes
                                            // code 431 with the exception text.
                                            if (e instanceof ServerException) {
                                                baseResult.code = ((ServerException) e).code;
                                                baseResult.msg = ((ServerException) e).message;
                                            } else {
                                                baseResult.code = 431;
                                                baseResult.msg = "Verify user interface exception: " + e.toString();
                                            }
                                            notifyInitResult(baseResult, initListener, false);
                                            e.printStackTrace();
                                        }

                                        @Override
                                        @SuppressWarnings("all")
                                        public void onResponse(Call call1, Response2 response1) throws IOException {
                                            // The body is read before the status is checked, so
                                            // both the success and failure messages below can
                                            // include it; str1 stays "" when there is no body.
                                            ResponseBody body1 = response1.body;
                                            int httpCode = response1.code;
                                            String str1 = "";
                                            if (body1 != null) {
                                                str1 = body1.string();
                                            }
                                            if (response1.isSuccessful()) {
                                                response1.close();
                                                if (!TextUtils.isEmpty(str1)) {
                                                    BaseResult baseResult;
                                                    try {
                                                        baseResult = gson.fromJson(str1, BaseResult.class);
                                                        // Code 0 from the server is the only success. Any
                                                        // other code is passed to onSdkInitFailed with the
                                                        // server's own code and message unchanged.
                                                        if (baseResult.code == 0) {
                                                            if (initListener == null) {
                                                                return;
                                                            }
                                                            // Set before the result is posted, so by the time
                                                            // onSdkInitResult runs on the main thread the
                                                            // request methods already accept calls.
                                                            initialized = true;
                                                            notifyInitResult(baseResult, initListener, true);
                                                        } else {
                                                            if (initListener == null) {
                                                                return;
                                                            }
                                                            initialized = false;
                                                            notifyInitResult(baseResult, initListener, false);
                                                        }
                                                    } catch (JsonSyntaxException e) {
                                                        e.printStackTrace();
                                                        if (initListener == null) {
                                                            return;
                                                        }
                                                        initialized = false;
                                                        baseResult = new BaseResult();
                                                        baseResult.code = 431;
                                                        baseResult.msg = "Verify user interface failed, JsonSyntaxException :" + e.toString();
                                                        notifyInitResult(baseResult, initListener, false);
                                                    }
                                                } else {
                                                    // A 2xx reply with an empty body counts as a failure
                                                    // and reports the HTTP code with the empty body
                                                    // text.
                                                    if (initListener == null) {
                                                        return;
                                                    }
                                                    initialized = false;
                                                    BaseResult baseResult = new BaseResult();
                                                    baseResult.code = 431;
                                                    baseResult.msg = "Verify user interface exception, response code :" + httpCode + " body " + str1;
                                                    notifyInitResult(baseResult, initListener, false);
                                                }
                                            } else {
                                                // A non-2xx reply reports the HTTP status together
                                                // with the body text read above. For example, a 500
                                                // reply with body "x" yields "Verify user interface
                                                // failed, response code :500 body x".
                                                response1.close();
                                                if (initListener == null) {
                                                    return;
                                                }
                                                initialized = false;
                                                BaseResult baseResult = new BaseResult();
                                                baseResult.code = 431;
                                                baseResult.msg = "Verify user interface failed, response code :" + httpCode + " body " + str1;
                                                notifyInitResult(baseResult, initListener, false);
                                            }
                                        }
                                    };
                                    // Enqueued from inside the exchange callback; this nesting is
                                    // what guarantees the bind is sent only after the server key
                                    // and token exist.
                                    new RealCall(client, requestCardJson, false).enqueue(verifyCallback);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (initListener == null) {
                                        return;
                                    }
                                    initialized = false;
                                    BaseResult baseResult = new BaseResult();
                                    baseResult.code = 431;
                                    baseResult.msg = "Verify user exception: " + e.toString();
                                    notifyInitResult(baseResult, initListener, false);
                                }
                            } else if (result != null && initListener != null) {
                                initialized = false;
                                result.msg = "Get publicKey interface failed, msg:" + result.msg;
                                notifyInitResult(result, initListener, false);
                            }
                        } else {
                            // The status code is read before close so it can go into the message.
                            int httpCode = response.code;
                            response.close();
                            if (initListener == null) {
                                return;
                            }
                            initialized = false;
                            BaseResult baseResult = new BaseResult();
                            baseResult.code = 431;
                            baseResult.msg = "Get publicKey interface failed, http code : " + httpCode;
                            notifyInitResult(baseResult, initListener, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (initListener != null) {
                            initialized = false;
                            BaseResult baseResult = new BaseResult();
                            baseResult.code = 431;
                            baseResult.msg = "Get publicKey interface exception: " + e.toString();
                            notifyInitResult(baseResult, initListener, false);
                        }
                    }
                }
            };
            // Only enqueues the first request; initialize returns right after this and the rest of
            // the handshake runs in the callbacks.
            new RealCall(client, requestKeysJson, false).enqueue(getPublicKeyCallback);
        } catch (Exception e) {
            // Reached for failures before enqueueing, such as key generation or building the
            // exchange request.
            e.printStackTrace();
            if (initListener != null) {
                initialized = false;
                BaseResult baseResult = new BaseResult();
                baseResult.code = 431;
                baseResult.msg = "SDK init exception: " + e.toString();
                notifyInitResult(baseResult, initListener, false);
            }
        }
    }


    /**
     * 向服务器请求卡的token信息,并发起Google Pay推送开卡流程
     *
     * @param cardId                          卡的id
     * @param walletRequest                   跳转参数
     * @param tapAndPayClient                 TapAndPayClient对象
     * @param displayName                     显示的名称
     * @param pushResultListener              推送结果listener
     * @param isGoogleOpaquePaymentCardSupper 是否支持谷歌的CardSupper
     * @param auxiliaryOpaqueSupper           是否支持辅助的CardSupper
     * @param paymentCredentialsGenerator     PaymentCredentialsGeneratorListener回调封装的encryptedJson json数据
     */
    public void addToWallet(final String cardId,
                            final ActivityResultLauncher<IntentSenderRequest> walletRequest,
                            final TapAndPayClient tapAndPayClient,
                            final String displayName,
                            PushProvisioningResultListener pushResultListener,
                            final Boolean isGoogleOpaquePaymentCardSupper,
                            final Boolean auxiliaryOpaqueSupper,
                            final PaymentCredentialsGeneratorListener paymentCredentialsGenerator) {
        // Returns without calling pushResultListener, so a caller that has not initialized gets
        // only a log line and no result.
        if (!initialized) {
            LogUtils.log("not initialize");
            return;
        }
        // Stored in the shared field before the request is sent; see the field comment for what a
        // later call does to it.
        pushListener = pushResultListener;
        // A JSONException while filling the body is only printed, and the request is still sent
        // with whatever fields were added before it.
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("uid", Constants.uid);
            jsonRequest.put("customer_id", Constants.customerId);
            jsonRequest.put("secret", Constants.secret);
            jsonRequest.put("device_id", Constants.deviceId); // 此处传的是唯一ID编号,必须保证每个设备唯一
            jsonRequest.put("card_id", cardId);
            JSONObject deviceJson = buildDeviceInfo();
            jsonRequest.put("device_info", deviceJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonBody = jsonRequest.toString();
        RequestBody requestBody = RequestBody.create(jsonBody, MediaTypes.parse("application/json; charset=UTF-8"));
        RequestBuilder requestBuilder = new RequestBuilder((byte) 10);
        // The URL is assembled from API_HOST with an https scheme, so it follows the sandbox or
        // live host chosen by the last initialize call.
        HttpUrlBuilder urlBuilder = new HttpUrlBuilder((byte) 0);
        urlBuilder.scheme("https");
        urlBuilder.host(Constants.API_HOST);
        urlBuilder.addPathSegments("v1/card/sdk/android-token");
        requestBuilder.url = urlBuilder.build();
        requestBuilder.post(requestBody);
        Request requestInitJson = requestBuilder.build();
        final HttpClient client = OkHttpClientProvider.getInstance();

        // Turns the issuer's token reply into a TapAndPay push-tokenize request. Every failure
        // becomes a BaseResult passed to onTokenResult; success is reported only by launching the
        // wallet flow through walletRequest.
        Callback addCardCallback = new Callback() {
            @Override
            @SuppressWarnings("all")
            public void onFailure(Call call, IOException e) {
                if (pushListener != null) {
                    BaseResult baseResult = new BaseResult();
                    // Same mapping as in initialize: a ServerException keeps the server's code and
                    // message, anything else becomes 431 with the exception text.
                    if (e instanceof ServerException) {
                        baseResult.code = ((ServerException) e).code;
                        baseResult.msg = ((ServerException) e).message;
                    } else {
                        baseResult.code = 431;
                        baseResult.msg = "Build android token interface exception, MSG:" + e.toString();
                    }
                    notifyPushResult(GooglePaySDK.this, baseResult, e, pushListener);
                    e.printStackTrace();
                }
            }

            @Override
            @SuppressWarnings("all")
            public void onResponse(Call call, Response2 response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // Read fully before closing so that the close cannot cut off the body
                        // before parsing.
                        String resonseStr = response.body.string();
                        response.close();
                        if (TextUtils.isEmpty(resonseStr)) {
                            if (pushListener == null) {
                                return;
                            }
                            BaseResult emptyResult = new BaseResult();
                            emptyResult.code = 431;
                            emptyResult.msg = "Build android token interface return empty ";
                            notifyPushResult(GooglePaySDK.this, emptyResult, null, pushListener);
                            return;
                        }
                        // A parse failure here is caught by the generic catch below and reported
                        // as an interface exception.
                        CardTokenResult cardTokenResult = null;
                        try {
                            cardTokenResult = gson.fromJson(resonseStr, CardTokenResult.class);
                            if (cardTokenResult != null) {
                                // A non-zero server code forwards the parsed reply itself, so the
                                // listener sees the server's code and message.
                                if (cardTokenResult.code != 0) {
                                    if (pushListener == null) {
                                        return;
                                    }
                                    notifyPushResult(GooglePaySDK.this, cardTokenResult, null, pushListener);
                                } else {
                                    if (cardTokenResult.data != null) {
                                        // All three nested levels must be present; if any is
                                        // missing, the else branch reports that the data field is
                                        // null instead of building a partial payload.
                                        if (cardTokenResult.data.token_inf != null && cardTokenResult.data.token_inf.funding_account_info != null
                                                && cardTokenResult.data.token_inf.funding_account_info.encrypted_payload != null) {
                                            try {
                                                // Copies the five encrypted fields from the reply's
                                                // snake_case names to the camelCase names used in
                                                // the opaque payment card JSON. The values are
                                                // passed through as they are and never decrypted
                                                // here.
                                                JSONObject encryptedPayload = new JSONObject();
                                                encryptedPayload.put("encryptedData", cardTokenResult.data.token_inf.funding_account_info.encrypted_payload.encrypted_data);
                                                encryptedPayload.put("publicKeyFingerprint", cardTokenResult.data.token_inf.funding_account_info.encrypted_payload.public_key_fingerprint);
                                                encryptedPayload.put("encryptedKey", cardTokenResult.data.token_inf.funding_account_info.encrypted_payload.encrypted_key);
                                                encryptedPayload.put("oaepHashingAlgorithm", cardTokenResult.data.token_inf.funding_account_info.encrypted_payload.oaep_hashing_algorithm);
                                                encryptedPayload.put("iv", cardTokenResult.data.token_inf.funding_account_info.encrypted_payload.iv);
                                                JSONObject fundingAccountInfo = new JSONObject();
                                                fundingAccountInfo.put("encryptedPayload", encryptedPayload);
                                                // Resulting shape:
                                                // {"fundingAccountInfo":{"encryptedPayload":{...}},"tokenizationAuthenticationValue":...}.
                                                // This string is captured by the credentials
                                                // generator below and handed to the caller's
                                                // generator.
                                                JSONObject finalJson = new JSONObject();
                                                finalJson.put("fundingAccountInfo", fundingAccountInfo);
                                                finalJson.put("tokenizationAuthenticationValue", cardTokenResult.data.token_inf.tokenization_authentication_value);
                                                final String encryptedJson = finalJson.toString();
                                                // Assigned but never passed to the request; the card
                                                // name shown in the wallet comes from the
                                                // displayName argument instead.
                                                String display_name = cardTokenResult.data.display_name;
                                                // The network is fixed to one constant whatever the
                                                // reply says; only the token service provider is
                                                // read from the reply.
                                                int network = TapAndPay.CARD_NETWORK_MASTERCARD;
                                                // -1 marks that no provider was matched. It cannot
                                                // collide with a real value because it is checked
                                                // and rejected below before the builder uses it.
                                                int tokenServiceProvider = -1;
                                                if (!TextUtils.isEmpty(cardTokenResult.data.token_service_provider)) {
                                                    // The match is exact and case-sensitive: only the
                                                    // single recognised provider string maps to a
                                                    // constant, and any other non-empty value leaves -1.
                                                    switch (cardTokenResult.data.token_service_provider) {
                                                        case "Mastercard":
                                                            tokenServiceProvider = TapAndPay.TOKEN_PROVIDER_MASTERCARD;
                                                            break;
                                                    }
                                                } else {
                                                    // A missing or empty provider falls back to the same
                                                    // default constant as the recognised string, so an
                                                    // older reply without the field still works.
                                                    tokenServiceProvider = TapAndPay.TOKEN_PROVIDER_MASTERCARD;
                                                }
                                                // Reached only for a non-empty, unrecognised
                                                // provider string, which ends the flow with an error
                                                // before any address is built.
                                                if (tokenServiceProvider == -1) {
                                                    if (pushListener == null) {
                                                        return;
                                                    }
                                                    BaseResult errorResult = new BaseResult();
                                                    errorResult.code = 431;
                                                    errorResult.msg = "Unsupported card service provider";
                                                    notifyPushResult(GooglePaySDK.this, errorResult, null, pushListener);
                                                    return;
                                                }
                                                String last_digits = cardTokenResult.data.pan_last4;
                                                UserAddress userAddress = null;
                                                UserAddress.Builder addBuilder = null;
                                                // addBuilder is created only when address_inf
                                                // exists. Phone and holder name are taken from data,
                                                // but they are applied only in that case.
                                                if (cardTokenResult.data.address_inf != null) {
                                                    addBuilder = new UserAddress.Builder();
                                                    if (!TextUtils.isEmpty(cardTokenResult.data.phone)) {
                                                        addBuilder.setPhoneNumber(cardTokenResult.data.phone);
                                                    }
                                                    if (!TextUtils.isEmpty(cardTokenResult.data.card_holder_name)) {
                                                        addBuilder.setName(cardTokenResult.data.card_holder_name);
                                                    }
                                                    if (cardTokenResult.data.address_inf != null && !TextUtils.isEmpty(cardTokenResult.data.address_inf.postcode)) {
                                                        addBuilder.setPostalCode(cardTokenResult.data.address_inf.postcode);
                                                    }
                                                    if (cardTokenResult.data.address_inf != null && !TextUtils.isEmpty(cardTokenResult.data.address_inf.country)) {
                                                        addBuilder.setCountryCode(cardTokenResult.data.address_inf.country);
                                                    }
                                                    // When address_line2 is present it becomes Address1
                                                    // and address_line1 becomes Address2; otherwise
                                                    // address_line1 is Address1. For example, line1 "A"
                                                    // with line2 "B" gives Address1 "B" and Address2
                                                    // "A", while line1 "A" alone gives Address1 "A".
                                                    if (cardTokenResult.data.address_inf != null && !TextUtils.isEmpty(cardTokenResult.data.address_inf.address_line2)) {
                                                        addBuilder.setAddress1(cardTokenResult.data.address_inf.address_line2);
                                                        if (cardTokenResult.data.address_inf != null && !TextUtils.isEmpty(cardTokenResult.data.address_inf.address_line1)) {
                                                            addBuilder.setAddress2(cardTokenResult.data.address_inf.address_line1);
                                                        }
                                                    } else if (cardTokenResult.data.address_inf != null && !TextUtils.isEmpty(cardTokenResult.data.address_inf.address_line1)) {
                                                        addBuilder.setAddress1(cardTokenResult.data.address_inf.address_line1);
                                                    }
                                                    if (cardTokenResult.data.address_inf != null && !TextUtils.isEmpty(cardTokenResult.data.address_inf.city)) {
                                                        addBuilder.setLocality(cardTokenResult.data.address_inf.city);
                                                    }
                                                    if (cardTokenResult.data.address_inf != null && !TextUtils.isEmpty(cardTokenResult.data.address_inf.state)) {
                                                        addBuilder.setAdministrativeArea(cardTokenResult.data.address_inf.state);
                                                    }
                                                }
                                                // encryptedJson comes from toString and is never
                                                // null here, so in practice this branch fires
                                                // exactly when the reply had no address_inf; a user
                                                // address is required to continue.
                                                if (encryptedJson == null || addBuilder == null) {
                                                    if (pushListener == null) {
                                                        return;
                                                    }
                                                    BaseResult errorResult2 = new BaseResult();
                                                    errorResult2.code = 431;
                                                    errorResult2.msg = "OPC or address null";
                                                    notifyPushResult(GooglePaySDK.this, errorResult2, null, pushListener);
                                                    return;
                                                }
                                                userAddress = addBuilder.build();
                                                String pushCardName;
                                                // A null or empty displayName falls back to the
                                                // fixed label "Card".
                                                if (TextUtils.isEmpty(displayName)) {
                                                    pushCardName = "Card";
                                                } else {
                                                    pushCardName = displayName;
                                                }
                                                // Bundles network, provider, last four digits,
                                                // address and a credentials generator into the
                                                // request that TapAndPay uses to start push
                                                // provisioning.
                                                PushTokenizeRequest request = new PushTokenizeRequest.Builder()
                                                        .setNetwork(network)
                                                        .setDisplayName(pushCardName)
                                                        .setTokenServiceProvider(tokenServiceProvider)
                                                        .setLastDigits(last_digits)
                                                        .setUserAddress(userAddress)
                                                        .setPaymentCredentialsGenerator(new PaymentCredentialsGenerator() {
                                                            @Override
                                                            public Future<GeneratePaymentCredentialsResponse> generate(GeneratePaymentCredentialsRequest request) {
                                                                // Called later by TapAndPay, not here. It delegates
                                                                // to the caller's generator and passes along the
                                                                // payload JSON built above, so the caller decides
                                                                // how the response future is produced.
                                                                return paymentCredentialsGenerator.generate(request, encryptedJson);
                                                            }

                                                            @Override
                                                            public boolean getAuxiliaryOpaquePaymentCardSupported() {
                                                                // Unboxes the Boolean argument when TapAndPay asks;
                                                                // a null argument throws NullPointerException at
                                                                // that point, not when addToWallet is called.
                                                                return auxiliaryOpaqueSupper;
                                                            }

                                                            @Override
                                                            public boolean getGoogleOpaquePaymentCardSupported() {
                                                                return isGoogleOpaquePaymentCardSupper;
                                                            }
                                                        })
                                                        .build();
                                                // With a null client the request is built but never
                                                // sent, and neither walletRequest nor the listener
                                                // hears anything.
                                                if (tapAndPayClient != null) {
                                                    // pushTokenize only yields a PendingIntent; the
                                                    // user-facing flow starts when its IntentSender is
                                                    // launched in the success listener.
                                                    final Task<PendingIntent> futureIntent = tapAndPayClient.pushTokenize(request);
                                                    OnSuccessListener<PendingIntent> onSuccessListener = new OnSuccessListener<PendingIntent>() {
                                                        @Override
                                                        public void onSuccess(PendingIntent pendingIntent) {
                                                            // The IntentSender is wrapped with no fill-in intent
                                                            // and zero flags, and walletRequest launches it,
                                                            // which is how the wallet UI appears.
                                                            IntentSender intentSender = pendingIntent.getIntentSender();
                                                            walletRequest.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                                                        }
                                                    };
                                                    ((PlayTask) futureIntent).addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
                                                    // Only the failure path reports to pushListener; a
                                                    // successful pushTokenize produces no onTokenResult
                                                    // call from this method.
                                                    futureIntent.addOnFailureListener(new OnFailureListener() {
                                                        @Override
                                                        public void onFailure(final Exception e) {
                                                            if (pushListener != null) {
                                                                BaseResult errorResult1 = new BaseResult();
                                                                errorResult1.code = 431;
                                                                errorResult1.msg = "Unable to start Push Tokenize flow, Google pushTokenize exception, MSG:" + e.toString();
                                                                notifyPushResult(GooglePaySDK.this, errorResult1, e, pushListener);
                                                            }
                                                        }
                                                    });
                                                }
                                            } catch (JSONException e) {
                                                // Raised if building the payload JSON fails;
                                                // reported with the exception so the listener can
                                                // see the cause.
                                                e.printStackTrace();
                                                if (pushListener == null) {
                                                    return;
                                                }
                                                BaseResult errorResult3 = new BaseResult();
                                                errorResult3.code = 431;
                                                errorResult3.msg = "Build assemble OPC exception, msg: " + e.toString();
                                                notifyPushResult(GooglePaySDK.this, errorResult3, e, pushListener);
                                            }
                                        } else {
                                            if (pushListener == null) {
                                                return;
                                            }
                                            BaseResult baseResult1 = new BaseResult();
                                            baseResult1.code = 431;
                                            baseResult1.msg = "Build android token interface data field null";
                                            notifyPushResult(GooglePaySDK.this, baseResult1, null, pushListener);
                                        }
                                    } else {
                                        if (pushListener == null) {
                                            return;
                                        }
                                        BaseResult baseResult2 = new BaseResult();
                                        baseResult2.code = 431;
                                        baseResult2.msg = "Build android token interfacet data null";
                                        notifyPushResult(GooglePaySDK.this, baseResult2, null, pushListener);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Catches parse errors and any runtime failure in the token handling
                            // above, including a null nested field reached while building the
                            // payload.
                            if (pushListener != null) {
                                BaseResult errorResult = new BaseResult();
                                errorResult.code = 431;
                                errorResult.msg = "Build android token interface Exception  " + e.toString();
                                notifyPushResult(GooglePaySDK.this, errorResult, e, pushListener);
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A non-2xx status is reported with its code; response.code is a field, so
                        // reading it after close still works.
                        response.close();
                        if (pushListener != null) {
                            BaseResult baseResult = new BaseResult();
                            baseResult.code = 431;
                            baseResult.msg = "Build android token interface failed, http code :" + response.code;
                            notifyPushResult(GooglePaySDK.this, baseResult, null, pushListener);
                        }
                        return;
                    }
                } catch (IOException e) {
                    // 读取响应体失败时向上抛出
                    throw e;
                } catch (Exception e1) {
                    // Last-resort handler for non-IO failures, such as a null body on a 2xx reply;
                    // IOExceptions are rethrown instead so the Callback contract receives them.
                    if (pushListener != null) {
                        BaseResult baseResult4 = new BaseResult();
                        baseResult4.code = 431;
                        baseResult4.msg = "Build android token interface Exception :" + e1.toString();
                        notifyPushResult(GooglePaySDK.this, baseResult4, e1, pushListener);
                        e1.printStackTrace();
                    }
                }
            }
        };
        new RealCall(client, requestInitJson, false).enqueue(addCardCallback);
    }


    /**
     * 请求卡片详情
     *
     * @param cardId                    卡片信息
     * @param phoneLastFour             手机后四位
     * @param cardDetailsResultListener 结果监听
     */
    public void getCardDetails(final String cardId, final String phoneLastFour, final CardDetailsResultListener cardDetailsResultListener) {
        // Same guard as the other request methods: with initialized false, the listener is never
        // called.
        if (!initialized) {
            LogUtils.log("not initialize");
            return;
        }
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("uid", Constants.uid);
            jsonRequest.put("customer_id", Constants.customerId);
            jsonRequest.put("secret", Constants.secret);
            jsonRequest.put("device_id", Constants.deviceId); // 此处传的是唯一ID编号,必须保证每个设备唯一
            jsonRequest.put("card_id", cardId);// 卡ID
            // The phone's last four digits are sent as given; nothing here checks their length or
            // content.
            jsonRequest.put("phone_last4", phoneLastFour);//存放卡绑定手机尾号
            JSONObject deviceJson = buildDeviceInfo();
            jsonRequest.put("device_info", deviceJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonBody = jsonRequest.toString();
        RequestBody requestBody = RequestBody.create(jsonBody, MediaTypes.parse("application/json; charset=UTF-8"));
        RequestBuilder requestBuilder = new RequestBuilder((byte) 10);
        HttpUrlBuilder urlBuilder = new HttpUrlBuilder((byte) 0);
        urlBuilder.scheme("https");
        urlBuilder.host(Constants.API_HOST);
        urlBuilder.addPathSegments("v1/card/sdk/card-detail");
        requestBuilder.url = urlBuilder.build();
        requestBuilder.post(requestBody);
        Request request = requestBuilder.build();
        final HttpClient client = OkHttpClientProvider.getInstance();
        // Every outcome, including success, reaches cardDetailsResultListener through handler, so
        // its methods always run on the main thread.
        Callback callback = new Callback() {
            @Override
            @SuppressWarnings("all")
            public void onFailure(Call call, IOException e) {
                if (cardDetailsResultListener != null) {
                    BaseResult errorResult = new BaseResult();
                    if (e instanceof ServerException) {
                        errorResult.code = ((ServerException) e).code;
                        errorResult.msg = ((ServerException) e).message;
                    } else {
                        errorResult.code = 431;
                        errorResult.msg = "Interface exception: " + e.toString();
                    }
                    // handler is final and set in the constructor, so this check never skips the
                    // post.
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                cardDetailsResultListener.onCardDetailsFailed(errorResult);
                            }
                        });
                    }
                    e.printStackTrace();
                }
            }

            @Override
            @SuppressWarnings("all")
            public void onResponse(Call call, Response2 response) {
                try {
                    if (response.isSuccessful()) {
                        String responseStr = response.body.string();
                        response.close();
                        // Gson returns null for an empty body, which leads to the "CardDetails
                        // null" branch instead of an exception.
                        CardDetails cardDetails = gson.fromJson(responseStr, CardDetails.class);
                        if (cardDetails != null) {
                            // A parsed reply with a non-zero code goes to onCardDetailsFailed
                            // carrying the server's own code and message.
                            if (cardDetails.code != 0) {
                                if (cardDetailsResultListener == null) {
                                    return;
                                }
                                if (handler != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            cardDetailsResultListener.onCardDetailsFailed(cardDetails);
                                        }
                                    });
                                }
                            } else {
                                if (cardDetailsResultListener == null) {
                                    return;
                                }
                                if (handler != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            cardDetailsResultListener.onCardDetailsResult(cardDetails);
                                        }
                                    });
                                }
                            }
                        } else {
                            // Reached for an empty body or JSON that parses to null; the message
                            // covers both cases.
                            if (cardDetailsResultListener == null) {
                                return;
                            }
                            BaseResult errorResult = new BaseResult();
                            errorResult.code = 431;
                            errorResult.msg = "Interface CardDetails null, gson exception or str exception";
                            if (handler != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        cardDetailsResultListener.onCardDetailsFailed(errorResult);
                                    }
                                });
                            }
                        }
                    } else {
                        // Closed before building the error; the status code stays readable because
                        // it is a field of the response.
                        response.close();
                        if (cardDetailsResultListener != null) {
                            BaseResult errorResult = new BaseResult();
                            errorResult.code = 431;
                            errorResult.msg = "Interface failed http code : " + response.code;
                            if (handler != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        cardDetailsResultListener.onCardDetailsFailed(errorResult);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches a null body, parse errors and any other runtime failure, and reports
                    // them as 431 with the exception text.
                    e.printStackTrace();
                    if (cardDetailsResultListener != null) {
                        BaseResult errorResult = new BaseResult();
                        errorResult.code = 431;
                        errorResult.msg = "Interface exception : " + e.toString();
                        if (handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    cardDetailsResultListener.onCardDetailsFailed(errorResult);
                                }
                            });
                        }
                    }
                }
            }
        };
        // Enqueued asynchronously; getCardDetails returns before any listener call.
        new RealCall(client, request, false).enqueue(callback);
    }


    /**
     * 传入OPC 获取card的cardGoogle
     * json的拼装
     *
     * @param sessionId                       ServerSessionId
     * @param cardId                          卡id
     * @param opcResultListener               结果监听
     */
    public void getCardGoogleOPC(final String sessionId, final String cardId, final CardGoogleOPCResultListener opcResultListener) {
        // Returns without notifying opcResultListener when initialize has not succeeded.
        if (!initialized) {
            LogUtils.log("not initialize");
            return;
        }
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("uid", Constants.uid);
            jsonRequest.put("customer_id", Constants.customerId);
            jsonRequest.put("secret", Constants.secret);
            jsonRequest.put("device_id", Constants.deviceId); // 此处传的是唯一ID编号,必须保证每个设备唯一
            jsonRequest.put("card_id", cardId);
            // sessionId is sent as server_session_id alongside the card id; the request needs both
            // to identify the OPC session.
            jsonRequest.put("server_session_id", sessionId);
            //适配添加device_info
            JSONObject deviceJson = buildDeviceInfo();
            jsonRequest.put("device_info", deviceJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonBody = jsonRequest.toString();
        RequestBody requestBody = RequestBody.create(jsonBody, MediaTypes.parse("application/json; charset=UTF-8"));
        RequestBuilder requestBuilder = new RequestBuilder((byte) 10);
        HttpUrlBuilder urlBuilder = new HttpUrlBuilder((byte) 0);
        urlBuilder.scheme("https");
        urlBuilder.host(Constants.API_HOST);
        urlBuilder.addPathSegments("v1/card/sdk/google-opc");
        requestBuilder.url = urlBuilder.build();
        requestBuilder.post(requestBody);
        Request request = requestBuilder.build();
        final HttpClient client = OkHttpClientProvider.getInstance();
        // Unlike the other request methods, this callback calls opcResultListener directly, so its
        // methods run on whatever thread delivers the network callback, not on the main thread.
        Callback getOpcCallback = new Callback() {
            @Override
            @SuppressWarnings("all")
            public void onFailure(Call call, IOException e) {
                if (opcResultListener != null) {
                    BaseResult baseResult = new BaseResult();
                    if (e instanceof ServerException) {
                        baseResult.code = ((ServerException) e).code;
                        baseResult.msg = ((ServerException) e).message;
                    } else {
                        baseResult.code = 431;
                        baseResult.msg = "Interface exception: " + e.toString();
                    }
                    // Repeats the null check already made at the top of this block, so it always
                    // passes.
                    if (opcResultListener != null) {
                        opcResultListener.onCardGoogleOPCFailed(baseResult);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            @SuppressWarnings("all")
            public void onResponse(Call call, Response2 response) {
                try {
                    if (response.isSuccessful()) {
                        String responseStr = response.body.string();
                        response.close();
                        // An empty body parses to null and goes to the null branch below.
                        CardGoogleOPCResult googleOPCResult = gson.fromJson(responseStr, CardGoogleOPCResult.class);
                        if (googleOPCResult != null) {
                            // A non-zero code forwards the parsed reply to onCardGoogleOPCFailed;
                            // only code 0 reaches onCardGoogleOPCResult.
                            if (googleOPCResult.code != 0) {
                                if (opcResultListener != null) {
                                    opcResultListener.onCardGoogleOPCFailed(googleOPCResult);
                                }
                            } else {
                                if (opcResultListener != null) {
                                    opcResultListener.onCardGoogleOPCResult(googleOPCResult);
                                }
                            }
                        } else {
                            if (opcResultListener != null) {
                                BaseResult baseResult = new BaseResult();
                                baseResult.code = 431;
                                baseResult.msg = "Interface GoogleOPCResult null, gson exception or str exception";
                                opcResultListener.onCardGoogleOPCFailed(baseResult);
                            }
                        }
                    } else {
                        // Non-2xx statuses are reported as 431 with the HTTP code in the message,
                        // for example "Interface failed http code : 404".
                        response.close();
                        if (opcResultListener != null) {
                            BaseResult baseResult = new BaseResult();
                            baseResult.code = 431;
                            baseResult.msg = "Interface failed http code : " + response.code;
                            opcResultListener.onCardGoogleOPCFailed(baseResult);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (opcResultListener != null) {
                        BaseResult errorResult = new BaseResult();
                        errorResult.code = 431;
                        errorResult.msg = "Interface exception : " + e.toString();
                        opcResultListener.onCardGoogleOPCFailed(errorResult);
                    }
                }
            }
        };
        // Returns immediately; the listener is called later from the callback.
        new RealCall(client, request, false).enqueue(getOpcCallback);
    }

    /**
     * 请求CardProfile
     *
     * @param cardId 卡id
     */
    public void getCardProfile(final String cardId, final CardProfileResultListener cardProfileListener) {
        // Same silent return as the other request methods while initialized is false.
        if (!initialized) {
            LogUtils.log("not initialize");
            return;
        }
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("uid", Constants.uid);
            jsonRequest.put("customer_id", Constants.customerId);
            jsonRequest.put("secret", Constants.secret);
            jsonRequest.put("device_id", Constants.deviceId); // 此处传的是唯一ID编号,必须保证每个设备唯一
            jsonRequest.put("card_id", cardId);
            JSONObject deviceJson = buildDeviceInfo();
            jsonRequest.put("device_info", deviceJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonBody = jsonRequest.toString();
        RequestBody requestBody = RequestBody.create(jsonBody, MediaTypes.parse("application/json; charset=UTF-8"));
        RequestBuilder requestBuilder = new RequestBuilder((byte) 10);
        HttpUrlBuilder urlBuilder = new HttpUrlBuilder((byte) 0);
        urlBuilder.scheme("https");
        urlBuilder.host(Constants.API_HOST);
        urlBuilder.addPathSegments("v1/card/sdk/profile");
        requestBuilder.url = urlBuilder.build();
        requestBuilder.post(requestBody);
        // Built like the other card requests, but sent to the profile path.
        Request requestInit19Json = requestBuilder.build();
        final HttpClient client = OkHttpClientProvider.getInstance();
        // Successful profiles are posted to onCardProfileResult through handler; every failure
        // goes through notifyCardProfileResult, which calls onCardProfileFailed on the main
        // thread.
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (cardProfileListener != null) {
                    BaseResult errorResult = new BaseResult();
                    if (e instanceof ServerException) {
                        errorResult.code = ((ServerException) e).code;
                        errorResult.msg = ((ServerException) e).message;
                    } else {
                        errorResult.code = 431;
                        errorResult.msg = "Interface exception: " + e.toString();
                    }
                    notifyCardProfileResult(GooglePaySDK.this, errorResult, cardProfileListener);
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response2 response) {
                try {
                    // Reused by each failure branch to hold the locally built error.
                    BaseResult baseResult = null;
                    if (response.isSuccessful()) {
                        String responseStr = response.body.string();
                        response.close();
                        // An empty body is reported explicitly as "responseStr empty" instead of
                        // being parsed.
                        if (!TextUtils.isEmpty(responseStr)) {
                            try {
                                // Final so the Runnable below can capture it for the main-thread
                                // call.
                                final CardProfile cardProfile = gson.fromJson(responseStr, CardProfile.class);
                                if (cardProfile != null) {
                                    // A non-zero server code is forwarded as the failure result,
                                    // keeping the server's code and message.
                                    if (cardProfile.code != 0) {
                                        if (cardProfileListener == null) {
                                            return;
                                        }
                                        notifyCardProfileResult(GooglePaySDK.this, cardProfile, cardProfileListener);
                                    } else {
                                        if (cardProfileListener == null) {
                                            return;
                                        }
                                        if (handler != null) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    cardProfileListener.onCardProfileResult(cardProfile);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    if (cardProfileListener == null) {
                                        return;
                                    }
                                    baseResult = new BaseResult();
                                    baseResult.code = 431;
                                    baseResult.msg = "Interface cardProfile null  ";
                                    notifyCardProfileResult(GooglePaySDK.this, baseResult, cardProfileListener);
                                }
                            } catch (Exception e) {
                                // Catches parse failures of a non-empty body and reports them with
                                // the exception text.
                                e.printStackTrace();
                                if (cardProfileListener == null) {
                                    return;
                                }
                                baseResult = new BaseResult();
                                baseResult.code = 431;
                                baseResult.msg = "Interface Exception " + e.toString();
                                notifyCardProfileResult(GooglePaySDK.this, baseResult, cardProfileListener);
                            }
                        } else {
                            if (cardProfileListener == null) {
                                return;
                            }
                            baseResult = new BaseResult();
                            baseResult.code = 431;
                            baseResult.msg = "Interface responseStr empty ";
                            notifyCardProfileResult(GooglePaySDK.this, baseResult, cardProfileListener);
                        }
                    } else {
                        // A non-2xx status goes to the failure listener with the HTTP code; the
                        // response is closed first.
                        response.close();
                        if (cardProfileListener == null) {
                            return;
                        }
                        baseResult = new BaseResult();
                        baseResult.code = 431;
                        baseResult.msg = "Interface failed http code : " + response.code;
                        notifyCardProfileResult(GooglePaySDK.this, baseResult, cardProfileListener);
                    }
                } catch (Exception e) {
                    // Covers failures outside the inner try, for example a null body on a 2xx
                    // reply.
                    e.printStackTrace();
                    if (cardProfileListener != null) {
                        BaseResult errorResult = new BaseResult();
                        errorResult.code = 431;
                        errorResult.msg = "Interface failed Exception : " + e.toString();
                        notifyCardProfileResult(GooglePaySDK.this, errorResult, cardProfileListener);
                    }
                }
            }
        };
        // Sent asynchronously; the result arrives later through handler.
        new RealCall(client, requestInit19Json, false).enqueue(callback);
    }

    /**
     * Always calls onCardProfileFailed, so it serves only for errors; successful profiles are
     * posted separately in getCardProfile. Static, with the instance passed in explicitly to reach
     * its handler.
     */
    public static void notifyCardProfileResult(GooglePaySDK sdk, final BaseResult baseResult, final CardProfileResultListener cardProfileListener) {
        Handler handler = sdk.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cardProfileListener.onCardProfileFailed(baseResult);
                }
            });
        }
    }

    /**
     * Picks onSdkInitResult or onSdkInitFailed according to isSuccess and runs it on the main
     * thread. Callers check initListener for null beforehand, because the Runnable calls it
     * without a check.
     */
    public final void notifyInitResult(final BaseResult baseResult, final SdkInitResultListener initListener, final boolean isSuccess) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    initListener.onSdkInitResult(baseResult);
                } else {
                    initListener.onSdkInitFailed(baseResult);
                }
            }
        });
    }

    /**
     * Every outcome of addToWallet, whether a server rejection, a local error or a TapAndPay
     * failure, reaches the listener as onTokenResult on the main thread. The caller tells them
     * apart by baseResult.code; the exception argument is not passed on.
     */
    public static void notifyPushResult(GooglePaySDK sdk, final BaseResult baseResult, Exception e, final PushProvisioningResultListener pushResultListener) {
        Handler handler = sdk.handler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                pushResultListener.onTokenResult(baseResult);
            }
        });
    }

    /**
     * Builds the device_info object attached to the bind request and to every card request.
     * Returns null if a JSONException occurs, which the callers put into their request as is.
     */
    public static JSONObject buildDeviceInfo() {
        try {
            JSONObject deviceJson = new JSONObject();
            // 创建JSONObject对象
            deviceJson.put("type", "3");
            // Constants.ip and Constants.deviceId are put without checks, so whatever values they
            // hold when the request is built are sent.
            deviceJson.put("ip", Constants.ip);
            deviceJson.put("sv", Build.VERSION.RELEASE);
            // The app version and app id are optional and left out entirely when empty, rather
            // than sent as empty strings.
            if (!TextUtils.isEmpty(Constants.appVersion)) {
                deviceJson.put("av_app", Constants.appVersion);
            }
            if (!TextUtils.isEmpty(Constants.appId)) {
                deviceJson.put("id_app", Constants.appId);
            }
            // A fixed literal sent on every request, independent of the host app's own av_app
            // value.
            deviceJson.put("av", "1.0.06");
            String model = Build.MODEL;
            // Spaces are removed from the model name, so "Model X 2" is sent as "ModelX2"; the
            // same stripped value fills dt, d_version and d_model.
            deviceJson.put("dt", model.replace(" ", ""));
            deviceJson.put("d_version", model.replace(" ", ""));
            deviceJson.put("d_model", model.replace(" ", ""));
            deviceJson.put("device_type", "android");
            deviceJson.put("device_id", Constants.deviceId);
            return deviceJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, which was printed above.
        return null;
    }
}
