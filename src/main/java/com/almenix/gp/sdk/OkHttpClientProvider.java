/*
 * Builds three lazily created HttpClient singletons, each guarded by double-checked locking on
 * the class object. The main client's interceptor adds SDK headers and, unless the request opts
 * out, signs it and wraps it in an envelope sent to /v1/sdk/call-api. On a 401 it either retries
 * with a key another thread already refreshed, or runs the /v1/sdk/exchange-keys and
 * /v1/sdk/user-bind calls through the second client and then retries. Both interceptors then
 * unwrap the EncryptData body of 200 responses, decrypting it when build-cipher-text is present.
 * The paths share the Constants fields and the RSA key map in CryptoUtils.keyMap.
 */
package com.almenix.gp.sdk;

import android.os.Build;
import android.text.TextUtils;

import com.almenix.gp.model.BaseResult;
import com.almenix.gp.model.EncryptData;
import com.almenix.gp.model.ExchangeKey;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ArrayUtil;
import unnamed.AesUtils;
import unnamed.Base64Encoder;
import unnamed.Buffer2;
import unnamed.Chain;
import unnamed.CipherUtils;
import unnamed.CryptoUtils;
import unnamed.DecryptException;
import unnamed.Dns;
import unnamed.HttpClient;
import unnamed.HttpUrl;
import unnamed.Headers;
import unnamed.Interceptor;
import unnamed.MediaType2;
import unnamed.MediaTypes;
import unnamed.OkHttpClientBuilder;
import unnamed.RealChain;
import unnamed.Request;
import unnamed.RequestBody;
import unnamed.RequestBodyImpl;
import unnamed.RequestBuilder;
import unnamed.RequestFailedException;
import unnamed.Response2;
import unnamed.ResponseBuilder;
import unnamed.ServerException;

/**
 * Holds only static state: the three client fields and their getters. Every getter uses the same
 * class-level lock while building, so building one client blocks the others' first creation.
 */
public class OkHttpClientProvider {
    /**
     * Main client, built by getInstance with the signing interceptor, the 401 refresh logic, the
     * 40-second settings and the custom Dns.
     */
    public static HttpClient instance;
    /**
     * Second client, built by get401Instance. The main interceptor sends exchange-keys and
     * user-bind through it, so a failure there comes back as a plain response instead of starting
     * another refresh.
     */
    public static HttpClient instance401;
    /**
     * Client with 5-second settings and no interceptor, built by getDnsInstance. Requests through
     * it are sent without SDK headers, envelopes or response decryption.
     */
    public static HttpClient dnsInstance;
    /**
     * The first null check avoids taking the lock once the client exists. The second check, inside
     * the lock, makes sure only the first of several racing threads builds the interceptor and
     * client.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientProvider.class) {
                if (instance == null) {
                    // serializeNulls only affects writing; this instance is used here only to
                    // parse ExchangeKey, BaseResult and EncryptData bodies.
                    Gson gson = new GsonBuilder()
                            .serializeNulls()
                            .create();
                    // One interceptor instance serves every call on the main client. Its lock
                    // field is therefore shared by all of them, so 401 handling for concurrent
                    // calls runs one at a time.
                    Interceptor Interceptor = new Interceptor() {

                        //401 重试时的同步锁
                        private final Object lock = new Object();

                        // Builds a fresh JSON object on each call from Build values and Constants
                        // fields. It returns null only when a put throws JSONException.
                        // Build.MODEL has its spaces removed, so a model of "Pixel 7" is sent as
                        // "Pixel7", and that same string fills dt, d_version and d_model.
                        private JSONObject deviceInfo() {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("type", "3");
                                jsonObject.put("ip", Constants.ip);
                                jsonObject.put("sv", Build.VERSION.RELEASE);
                                // av_app and id_app are left out entirely when their Constants
                                // values are empty, rather than sent as empty strings.
                                if (!TextUtils.isEmpty(Constants.appVersion)) {
                                    jsonObject.put("av_app", Constants.appVersion);
                                }
                                if (!TextUtils.isEmpty(Constants.appId)) {
                                    jsonObject.put("id_app", Constants.appId);
                                }
                                jsonObject.put("av", "1.0.06");
                                String info = Build.MODEL.replace(" ", "");
                                jsonObject.put("dt", info);
                                jsonObject.put("d_version", info);
                                jsonObject.put("d_model", info);
                                jsonObject.put("device_type", "android");   //手机类型
                                jsonObject.put("device_id", Constants.deviceId);
                                return jsonObject;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        // Returns a new request carrying the SDK header set. The time argument is
                        // the clientTimestamp string from intercept, and it must match the
                        // timestamp later passed to AesUtils.b, because the response side derives
                        // its AES input from the build-time header.
                        private Request addHeaders(Request request, String time, String cipherTxt) {
                            // If deviceInfo failed, local-info is sent as an empty string instead
                            // of omitting the header.
                            String deviceInfo = deviceInfo() != null ? deviceInfo().toString() : "";
                            RequestBuilder builder = request.c();
                            builder.y("build-time", time);
                            builder.y("build-sdk-token", Constants.token); //sdk令牌token
                            builder.y("user-agent", Constants.userAgent);
                            builder.y("local-info", deviceInfo); //设备信息
                            builder.y("locale", Constants.locale);  //语言
                            builder.y("sec-version", "v1");
                            builder.y("trace-id", UUID.randomUUID().toString()); //传唯一随机值
                            builder.y("build-cipher-text", cipherTxt);
                            builder.y("time-zone", TimeZone.getDefault().getID());
                            Request request1 = builder.g();
                            return request1;
                        }

                        //用新的 cipher text 和当前 token 重新加签原始请求
                        private Request resignRequest(Request request, String nonce, String cipherTxt, String bodyBase64, Long clientTimestamp) {
                            // Expects the request as it was before signEncryptRequest, already
                            // holding the addHeaders values. Only build-cipher-text and
                            // build-sdk-token are replaced. It reuses the first attempt's nonce,
                            // bodyBase64 and clientTimestamp, so the retried envelope is encrypted
                            // against the same build-time header that was sent the first time.
                            RequestBuilder headerBuilder = request.c();
                            headerBuilder.y("build-cipher-text", cipherTxt);
                            headerBuilder.y("build-sdk-token", Constants.token);
                            Request updatedRequest = headerBuilder.g();
                            StringBuffer buffer = new StringBuffer();
                            // The sign input is a plain concatenation with no separators:
                            // Constants.uid, the value buildSignBody stores as url_path, the method,
                            // the value stored as request_params (or "" when null), the body text
                            // and the cipher text. The order must stay the same as in both
                            // signEncryptRequest versions, or identical requests would get
                            // different signatures.
                            buffer.append(Constants.uid).append(updatedRequest.a.b()).append(updatedRequest.b.toString())
                                    .append(updatedRequest.a.d() != null ? updatedRequest.a.d() : "").append(bodyBase64).append(cipherTxt);
                            // The CryptoUtils.a result goes into the envelope's sign field.
                            // Because the cipher text is part of the input, a new cipher text
                            // always needs a new sign, which is why a 401 retry rebuilds the
                            // envelope instead of only swapping headers.
                            String sign = CryptoUtils.a(buffer.toString());
                            String body = buildSignBody(updatedRequest, bodyBase64, sign);
                            // The whole envelope JSON goes through AesUtils.d with the per-call
                            // nonce and AesUtils.b of the timestamp string. An empty envelope from
                            // a buildSignBody failure is still processed and sent.
                            String encryptBody = AesUtils.d(body, nonce, AesUtils.b(clientTimestamp.toString()));
                            Charset charset = Charset.forName("UTF-8");
                            MediaType2 contentType = null;
                            try {
                                // If the media type cannot be parsed, contentType stays null and
                                // the body is created without a type rather than the retry being
                                // abandoned.
                                contentType = MediaTypes.b("application/json; charset=UTF-8");
                            } catch (IllegalArgumentException ignored) {
                            }
                            RequestBody requestBody = RequestBody.create(contentType, encryptBody.getBytes(charset));
                            // The rebuilt request always targets API_HOST_URL plus
                            // /v1/sdk/call-api, so the caller's URL and method survive only inside
                            // api_info. builder.c is copied from updatedRequest.c.j(). The 401
                            // code later reads build-sdk-token back through newRequest.c, so that
                            // value must come along.
                            RequestBuilder builder = new RequestBuilder((byte) 10);
                            builder.K(Constants.API_HOST_URL + "/v1/sdk/call-api");
                            builder.C(requestBody);
                            builder.c = updatedRequest.c.j();
                            Request sdkCallApiSecRequest = builder.g();
                            return sdkCallApiSecRequest;
                        }

                        // Same envelope logic as resignRequest, but it takes the charset and
                        // content type of the body it read. Bodyless requests pass null for both,
                        // which then default to UTF-8 and JSON.
                        private Request signEncryptRequest(Request request, String nonce, String cipherTxt, String bodyBase64, Long clientTimestamp, Charset charset, MediaType2 contentType) {
                            StringBuffer buffer = new StringBuffer();
                            buffer.append(Constants.uid).append(request.a.b()).append(request.b.toString())
                                    .append(request.a.d() != null ? request.a.d() : "").append(bodyBase64).append(cipherTxt);
                            String sign = CryptoUtils.a(buffer.toString());
                            String body = buildSignBody(request, bodyBase64, sign);
                            String encryptBody = AesUtils.d(body, nonce, AesUtils.b(clientTimestamp.toString()));
                            // A null charset can only come from the bodyless call. Bodies with a
                            // content type get their charset from contentType.a(charset), starting
                            // from UTF-8.
                            if (charset == null) {
                                charset = Charset.forName("UTF-8");
                            }
                            if (contentType == null) {
                                try {
                                    contentType = MediaTypes.b("application/json; charset=UTF-8");
                                } catch (IllegalArgumentException e) {
                                    contentType = null;
                                }
                            }
                            RequestBody requestBody = RequestBody.create(contentType, encryptBody.getBytes(charset));
                            RequestBuilder builder = new RequestBuilder((byte) 10);
                            builder.K(Constants.API_HOST_URL + "/v1/sdk/call-api");
                            builder.C(requestBody);
                            builder.c = request.c.j();
                            Request sdkCallApiSecRequest = builder.g();
                            return sdkCallApiSecRequest;
                        }

                        // Produces
                        // {"api_info":{"url_path","method","request_params"?,"request_body"},"sign"}.
                        // For a bodyless request, request_body is "" and request_params is omitted
                        // when null, which matches the "" used for that slot in the sign input.
                        // Any exception is printed and "" is returned.
                        private String buildSignBody(Request request, String bodyBase64, String sign) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                JSONObject apiInfoJSONObject = new JSONObject();
                                HttpUrl httpUrl = request.a;
                                HttpUrl requestUrl = request.a;
                                apiInfoJSONObject.put("url_path", httpUrl.b());
                                apiInfoJSONObject.put("method", request.b.toString());
                                if (requestUrl.d() != null) {  //有参数
                                    apiInfoJSONObject.put("request_params", requestUrl.d());
                                }
                                apiInfoJSONObject.put("request_body", bodyBase64);
                                jsonObject.put("api_info", apiInfoJSONObject);
                                jsonObject.put("sign", sign);
                                return jsonObject.toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return "";
                        }

                        // Flow: prepare and send the request, handle at most one 401 round, then
                        // unwrap a 200 body. The retry inside the 401 branch replaces response2,
                        // so whatever comes back from it goes through the same unwrapping.
                        @Override
                        public Response2 intercept(Chain chain) throws IOException {
                            try {
                                //通过chain获取原始请求
                                RealChain realChain = (RealChain) chain;
                                // The cast to RealChain assumes this interceptor always runs
                                // inside the client's own chain; any other Chain would throw
                                // ClassCastException, which the outer catch turns into
                                // RequestFailedException.
                                Request request = realChain.c();
                                String nonce;
                                String cipherTxt;
                                // Both branches make a fresh nonce for every call. Only the cipher
                                // text depends on Constants.serverKey, which the key exchange below sets
                                // from server_key. Until that has happened, build-cipher-text is
                                // sent as "".
                                if (!TextUtils.isEmpty(Constants.serverKey)) {
                                    nonce = AesUtils.a();
                                    cipherTxt = CipherUtils.e(nonce, Constants.serverKey);
                                } else {
                                    nonce = AesUtils.a();
                                    cipherTxt = "";   //init时 没有获取到服务器的serverKey
                                }
                                // Stays "" for bodyless and multipart requests. Otherwise it holds
                                // buffer.i0 of the copied body, and the same string feeds both the
                                // sign input and request_body.
                                String bodyBase64 = "";
                                // Captured once per intercept call. The build-time header, the AES
                                // derivation and every retry envelope reuse this single value.
                                Long clientTimestamp = System.currentTimeMillis();
                                //新请求增加请求头
                                Request newRequest = addHeaders(request, clientTimestamp + "", cipherTxt);
                                //加签前的请求，401 重试时用来重新加签
                                Request unsignedRequest = null;

                                // newRequest.d is the body of the request after addHeaders. Its
                                // presence decides between the body branch and the bodyless branch
                                // below.
                                RequestBody requestBody = newRequest.d;
                                if (requestBody != null) {
                                    // Multipart bodies are neither read, signed nor wrapped. They
                                    // go out unchanged with only the added headers, and
                                    // unsignedRequest stays null for them.
                                    if (requestBody.contentType() != null
                                            && !TextUtils.isEmpty(requestBody.contentType().toString()) && requestBody.contentType().toString().contains("multipart")) {
                                    } else {
                                        //body编码
                                        Buffer2 buffer = new Buffer2();
                                        // Copies the body into a buffer so its text can be signed.
                                        // UTF-8 is used unless the content type supplies its own
                                        // charset through contentType.a.
                                        requestBody.writeTo(buffer);
                                        Charset charset = Charset.forName("UTF-8");
                                        MediaType2 contentType = requestBody.contentType();
                                        if (contentType != null) {
                                            charset = contentType.a(charset);
                                        }
                                        bodyBase64 = buffer.i0(charset);

                                        // The two header flags count as set when they are
                                        // non-empty, whatever their value. With no_encrypt the
                                        // body is sent as written. With encrypt_direct the body is
                                        // replaced in place by its AesUtils.d output at the same
                                        // URL, without sign or envelope. With neither flag the
                                        // request is wrapped for call-api.
                                        if (TextUtils.isEmpty(newRequest.b("no_encrypt"))) {
                                            if (!TextUtils.isEmpty(newRequest.b("encrypt_direct"))) {
                                                String encryptBody = AesUtils.d(bodyBase64, nonce, AesUtils.b(clientTimestamp.toString()));
                                                requestBody = RequestBody.create(contentType, encryptBody);
                                                RequestBuilder builder = newRequest.c();
                                                builder.C(requestBody);
                                                newRequest = builder.g();
                                            } else {
                                                // Saved only on the envelope path. resignRequest
                                                // needs the pre-envelope request to build a new
                                                // signature, while the passthrough paths only need
                                                // header swaps.
                                                unsignedRequest = newRequest;
                                                newRequest = signEncryptRequest(newRequest, nonce, cipherTxt, bodyBase64, clientTimestamp, charset, contentType);
                                            }
                                        }

                                    }
                                } else {
                                    //不存在请求体信息的get post 请求，都需要做加密
                                    if (TextUtils.isEmpty(newRequest.b("no_encrypt"))) {
                                        // A bodyless request with encrypt_direct has nothing to
                                        // encrypt, so it goes out unchanged, exactly like
                                        // no_encrypt.
                                        if (TextUtils.isEmpty(newRequest.b("encrypt_direct"))) {
                                            unsignedRequest = newRequest;
                                            newRequest = signEncryptRequest(newRequest, nonce, cipherTxt, "", clientTimestamp, null, null);
                                        }
                                    }
                                }

                                // Sends the prepared request; everything after this works on the
                                // response or on rebuilt retries.
                                Response2 response2 = realChain.b(newRequest);
                                if (response2.d == 401) {
                                    // A response whose j link is non-null already has an earlier
                                    // response behind it, so the count is above 1 and the 401 is
                                    // returned without any refresh. This limits this interceptor
                                    // to one refresh round per chain.
                                    int result = responseCount(response2);
                                    if (result > 1) {
                                        return response2;
                                    }
                                    // The lock is held across the exchange-keys and user-bind
                                    // network calls. A second 401 waits here and, once released,
                                    // usually sees a token different from its own and takes the
                                    // cheaper retry branch.
                                    synchronized (lock) {
                                        // Three outcomes follow. If the request's token is empty,
                                        // it is resent with the current token. If the current
                                        // token is non-empty and differs from the request's, the
                                        // cipher text is rebuilt with the current key. If the two
                                        // match or the current token is empty, keys are exchanged.
                                        String requestSDKToken = Constants.token;
                                        String tokenFromRequest = newRequest.c.d("build-sdk-token");
                                        if (!TextUtils.isEmpty(tokenFromRequest)) {
                                            if (!TextUtils.isEmpty(requestSDKToken)
                                                    && !tokenFromRequest.equals(requestSDKToken)) {
                                                //token 已被其他请求刷新，用当前密钥重试
                                                response2.close();
                                                // Reuses this call's nonce with the current
                                                // Constants.serverKey. For encrypt_direct requests the body
                                                // was already encrypted with that nonce, so keeping
                                                // it lets a header-only swap stay consistent with
                                                // the body.
                                                String newCipherTxt = CipherUtils.e(nonce, Constants.serverKey);
                                                // The branch at the else below is only reached when
                                                // newRequest has no body, because any wrapped
                                                // request carries an encrypted call-api body.
                                                if (newRequest.d != null) {
                                                    if ((newRequest.d.contentType() != null && !TextUtils.isEmpty(newRequest.d.contentType().toString()) && newRequest.d.contentType().toString().contains("multipart"))
                                                            || !TextUtils.isEmpty(newRequest.b("no_encrypt")) || !TextUtils.isEmpty(newRequest.b("encrypt_direct"))) {
                                                        RequestBuilder builder = newRequest.c();
                                                        builder.y("build-cipher-text", newCipherTxt);
                                                        builder.y("build-sdk-token", Constants.token);
                                                        newRequest = builder.g();
                                                    } else {
                                                        // Only a request that was wrapped has an
                                                        // unsignedRequest. Without one there is nothing to
                                                        // re-sign, so the 401 response is returned and no
                                                        // retry is made.
                                                        if (unsignedRequest == null) {
                                                            return response2;
                                                        }
                                                        // Builds a fresh call-api envelope whose sign covers
                                                        // newCipherTxt, then sends it in the single retry
                                                        // below.
                                                        newRequest = resignRequest(unsignedRequest, nonce, newCipherTxt, bodyBase64, clientTimestamp);
                                                    }
                                                } else {
                                                    if (!TextUtils.isEmpty(newRequest.b("no_encrypt")) || !TextUtils.isEmpty(newRequest.b("encrypt_direct"))) {
                                                        RequestBuilder builder = newRequest.c();
                                                        builder.y("build-cipher-text", newCipherTxt);
                                                        builder.y("build-sdk-token", Constants.token);
                                                        newRequest = builder.g();
                                                    } else {
                                                        if (unsignedRequest == null) {
                                                            return response2;
                                                        }
                                                        newRequest = resignRequest(unsignedRequest, nonce, newCipherTxt, bodyBase64, clientTimestamp);
                                                    }
                                                }
                                                // This retry is not checked for 401 again. Whatever
                                                // status it returns goes to the unwrapping step
                                                // after the lock is released.
                                                response2 = realChain.b(newRequest);
                                            } else {
                                                // Key exchange and identity binding. A ServerException
                                                // thrown in this block goes on to the caller; any other
                                                // exception is printed by the catch at its end, and
                                                // response2 is left as the 401 it already held.
                                                try {
                                                    JSONObject sdkExchangeKeysBodyJSONObject = new JSONObject();
                                                    // The RSA pair is made at most once per process and
                                                    // kept in CryptoUtils.keyMap as Base64Encoder.a strings
                                                    // under publicKey and privateKey. The response
                                                    // decryption below reads privateKey from the same
                                                    // map, so the key sent here as client_key pairs with
                                                    // the key used there.
                                                    synchronized (OkHttpClientProvider.class) {
                                                    if (null == CryptoUtils.keyMap) {
                                                        // 设置密钥大小
                                                        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                                                        final int KEY_SIZE = 2048;
                                                        keyPairGenerator.initialize(KEY_SIZE);
                                                        // 生成密钥对
                                                        KeyPair keyPair = keyPairGenerator.genKeyPair();
                                                        CryptoUtils.keyMap = new HashMap<>(2);
                                                        // 获取公钥
                                                        String publicKey = Base64Encoder.a(keyPair.getPublic().getEncoded());
                                                        // 获取私钥
                                                        String privateKeyString = Base64Encoder.a(keyPair.getPrivate().getEncoded());
                                                        CryptoUtils.keyMap.put("publicKey", publicKey);
                                                        CryptoUtils.keyMap.put("privateKey", privateKeyString);
                                                    }
                                                    }
                                                    // The exchange body is just {"client_key":
                                                    // publicKey}.
                                                    sdkExchangeKeysBodyJSONObject.put("client_key", CryptoUtils.keyMap.get("publicKey"));
                                                    String sdkExchangeKeysBodyJSON = sdkExchangeKeysBodyJSONObject.toString();

                                                    //向服务端交换密钥
                                                    MediaType2 contentType = MediaTypes.b("application/json; charset=UTF-8");
                                                    RequestBody sdkExchangeKeysBodyRequestBody = RequestBody.create(sdkExchangeKeysBodyJSON, contentType);
                                                    RequestBuilder sdkExchangeKeysRequestBuilder = new RequestBuilder((byte) 10);
                                                    // The no_encrypt flag makes the second client's
                                                    // interceptor send this JSON unwrapped, although it
                                                    // still adds the SDK headers with the current,
                                                    // possibly empty, cipher text.
                                                    sdkExchangeKeysRequestBuilder.K(Constants.API_HOST_URL + "/v1/sdk/exchange-keys");   //交换密钥
                                                    sdkExchangeKeysRequestBuilder.y("no_encrypt", "true");
                                                    sdkExchangeKeysRequestBuilder.C(sdkExchangeKeysBodyRequestBody);
                                                    Request sdkExchangeKeysRequest = sdkExchangeKeysRequestBuilder.g();
                                                    // The second client returns non-200 responses
                                                    // without trying a refresh, so a failing exchange
                                                    // cannot re-enter this branch while the lock is
                                                    // held.
                                                    HttpClient call = OkHttpClientProvider.get401Instance();
                                                    Response2 response1 = call.b(sdkExchangeKeysRequest).d();
                                                    // When response1.b() is false the response is closed
                                                    // and nothing else happens, so the 401 in response2
                                                    // reaches the caller.
                                                    if (response1.b()) {
                                                        String str = response1.g.f();
                                                        response1.close();
                                                        if (!TextUtils.isEmpty(str)) {
                                                            ExchangeKey exchangeKey = gson.fromJson(str, ExchangeKey.class);
                                                            // Constants.serverKey and Constants.token are updated only when
                                                            // the code is 0 and data is present. Any other
                                                            // result leaves them untouched and the 401 stands.
                                                            // cipherTxt is rebuilt from the new key and the
                                                            // unchanged nonce.
                                                            if (exchangeKey != null && exchangeKey.code == 0 && exchangeKey.data != null) {
                                                                Constants.serverKey = exchangeKey.data.server_key;
                                                                Constants.token = exchangeKey.data.token;
                                                                cipherTxt = CipherUtils.e(nonce, Constants.serverKey);

                                                                //验证身份
                                                                if (!newRequest.a.toString().contains("/v1/sdk/user-bind")) {
                                                                    JSONObject sdkUserBindJSONObject = new JSONObject();
                                                                    // The bind body takes uid, secret and customer_id
                                                                    // from Constants.uid, Constants.secret and Constants.customerId, and
                                                                    // device_info from a freshly built deviceInfo
                                                                    // object.
                                                                    sdkUserBindJSONObject.put("uid", Constants.uid);
                                                                    sdkUserBindJSONObject.put("secret", Constants.secret);

                                                                    sdkUserBindJSONObject.put("customer_id", Constants.customerId);
                                                                    sdkUserBindJSONObject.put("device_info", deviceInfo());
                                                                    String sdkUserBindBodyStringValue = sdkUserBindJSONObject.toString();

                                                                    MediaType2 bindBodyContentType = MediaTypes.b("application/json; charset=UTF-8");
                                                                    RequestBody sdkUserBindBodyRequestBody = RequestBody.create(sdkUserBindBodyStringValue, bindBodyContentType);
                                                                    RequestBuilder sdkUserBindRequestBuilder = new RequestBuilder((byte) 10);
                                                                    sdkUserBindRequestBuilder.K(Constants.API_HOST_URL + "/v1/sdk/user-bind");
                                                                    // Through the second client this flag encrypts the
                                                                    // bind JSON in place and sends it straight to
                                                                    // /v1/sdk/user-bind instead of through call-api.
                                                                    sdkUserBindRequestBuilder.y("encrypt_direct", "true");
                                                                    sdkUserBindRequestBuilder.C(sdkUserBindBodyRequestBody);
                                                                    Response2 userBindResponse = call.b(sdkUserBindRequestBuilder.g()).d();
                                                                    if (userBindResponse.b()) {
                                                                        String userBindStr = userBindResponse.g.f();
                                                                        userBindResponse.close();
                                                                        if (!TextUtils.isEmpty(userBindStr)) {
                                                                            BaseResult baseResult = gson.fromJson(userBindStr, BaseResult.class);
                                                                            if (baseResult != null) {
                                                                                // Only code 0 triggers the retry. It uses the same
                                                                                // branching as the token-changed case, but with
                                                                                // cipherTxt from the newly exchanged key.
                                                                                if (baseResult.code == 0) {  //身份验证通过
                                                                                    //重试
                                                                                    response2.close();
                                                                                    if (newRequest.d != null) {
                                                                                        if ((newRequest.d.contentType() != null && !TextUtils.isEmpty(newRequest.d.contentType().toString()) && newRequest.d.contentType().toString().contains("multipart"))
                                                                                                || !TextUtils.isEmpty(newRequest.b("no_encrypt")) || !TextUtils.isEmpty(newRequest.b("encrypt_direct"))) {
                                                                                            RequestBuilder builder = newRequest.c();
                                                                                            builder.y("build-cipher-text", cipherTxt);
                                                                                            builder.y("build-sdk-token", Constants.token);
                                                                                            newRequest = builder.g();
                                                                                        } else {
                                                                                            if (unsignedRequest == null) {
                                                                                                return response2;
                                                                                            }
                                                                                            newRequest = resignRequest(unsignedRequest, nonce, cipherTxt, bodyBase64, clientTimestamp);
                                                                                        }
                                                                                    } else {
                                                                                        if (!TextUtils.isEmpty(newRequest.b("no_encrypt")) || !TextUtils.isEmpty(newRequest.b("encrypt_direct"))) {
                                                                                            RequestBuilder builder = newRequest.c();
                                                                                            builder.y("build-cipher-text", cipherTxt);
                                                                                            builder.y("build-sdk-token", Constants.token);
                                                                                            newRequest = builder.g();
                                                                                        } else {
                                                                                            if (unsignedRequest == null) {
                                                                                                return response2;
                                                                                            }
                                                                                            newRequest = resignRequest(unsignedRequest, nonce, cipherTxt, bodyBase64, clientTimestamp);
                                                                                        }
                                                                                    }
                                                                                    response2 = realChain.b(newRequest);
                                                                                } else if (baseResult.code == 430) {
                                                                                    throw new ServerException(baseResult.code, baseResult.msg);
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // An unsuccessful bind response is closed without a
                                                                        // retry, so the caller gets the 401.
                                                                        userBindResponse.close();
                                                                    }
                                                                } else {
                                                                    //重试
                                                                    response2.close();
                                                                    // For a user-bind request only the cipher text and
                                                                    // token headers change; its body stays as it was
                                                                    // first built.
                                                                    RequestBuilder builder = newRequest.c();
                                                                    builder.y("build-cipher-text", cipherTxt);
                                                                    builder.y("build-sdk-token", Constants.token);
                                                                    newRequest = builder.g();
                                                                    response2 = realChain.b(newRequest);
                                                                }

                                                            }
                                                        }
                                                    } else {
                                                        response1.close();
                                                    }
                                                } catch (ServerException e) {
                                                    throw e;
                                                } catch (Exception e) {
                                                    // Any other exception is printed and swallowed here.
                                                    // Processing continues to the status check, which
                                                    // returns response2 whenever it is still not 200.
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            //重试
                                            response2.close();
                                            // Reached when the request carried no build-sdk-token
                                            // value. It is resent with requestSDKToken, read from
                                            // Constants.token at the start of the lock. Nothing else
                                            // on the request changes.
                                            RequestBuilder builder = newRequest.c();
                                            builder.y("build-sdk-token", requestSDKToken);
                                            newRequest = builder.g();
                                            response2 = realChain.b(newRequest);
                                        }
                                    }
                                }

                                Headers headers = response2.f;
                                // Every non-200 result, including a failed retry, is returned
                                // untouched, without parsing or decrypting.
                                if (response2.d != 200) {
                                    return response2;
                                }
                                // Reading the body consumes it. Every path below that returns a
                                // changed response therefore builds a new body instead of reusing
                                // response2's.
                                String repString = response2.g.f();
                                EncryptData encryptData = gson.fromJson(repString, EncryptData.class);
                                // Without a build-cipher-text header the data field is used as
                                // plain text. If there is no data at all, the response is returned
                                // as it is.
                                if (TextUtils.isEmpty(headers.d("build-cipher-text"))) {
                                    //返回数据没有做反密
                                    if (encryptData == null || TextUtils.isEmpty(encryptData.data)) {
                                        return response2;
                                    }
                                    ResponseBuilder responseBuilder = response2.c();
                                    // Headers are copied over unchanged through headers.j(), so
                                    // the response keeps whatever it said about the body it
                                    // replaced.
                                    responseBuilder.f = headers.j();
                                    byte[] bytes = encryptData.data.getBytes("UTF-8");
                                    MediaType2 contentType = null;
                                    try {
                                        contentType = MediaTypes.b("application/json; charset=UTF-8");
                                    } catch (IllegalArgumentException ignored) {
                                    }
                                    Buffer2 buffer = new Buffer2();
                                    buffer.write(bytes, 0, bytes.length);
                                    long contentLength = (long) bytes.length;
                                    // The new body is the UTF-8 bytes of data, typed as JSON. Its
                                    // length is the byte count, so a data string of "{}" gives a
                                    // length of 2.
                                    responseBuilder.g = new RequestBodyImpl(contentType, contentLength, buffer, (byte) 1);
                                    return responseBuilder.a();
                                } else {
                                    //反密处理
                                    String cipherText = headers.d("build-cipher-text");
                                    try {
                                        // When no pair exists yet, a new one is made here. The key
                                        // taken from the header then comes from a pair the server
                                        // was never given in this process.
                                        synchronized (OkHttpClientProvider.class) {
                                        if (null == CryptoUtils.keyMap) {
                                            // 设置密钥大小
                                            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                                            final int KEY_SIZE = 2048;
                                            keyPairGenerator.initialize(KEY_SIZE);
                                            // 生成密钥对
                                            KeyPair keyPair = keyPairGenerator.genKeyPair();
                                            CryptoUtils.keyMap = new HashMap<>(2);
                                            // 获取公钥
                                            String publicKey = Base64Encoder.a(keyPair.getPublic().getEncoded());
                                            // 获取私钥
                                            String privateKey = Base64Encoder.a(keyPair.getPrivate().getEncoded());
                                            CryptoUtils.keyMap.put("publicKey", publicKey);
                                            CryptoUtils.keyMap.put("privateKey", privateKey);
                                        }
                                        }
                                        String key = CipherUtils.a(cipherText, CryptoUtils.keyMap.get("privateKey"));
                                        if (!TextUtils.isEmpty(key) && encryptData != null && !TextUtils.isEmpty(encryptData.data)) {
                                            if (TextUtils.isEmpty(headers.d("build-time"))) {
                                                throw new DecryptException();
                                            } else {
                                                String clientTimestampStr = headers.d("build-time");
                                                String responseBase64 = AesUtils.c(encryptData.data, key, AesUtils.b(clientTimestampStr));
                                                ResponseBuilder responseBuilder = response2.c();
                                                responseBuilder.f = response2.f.j();
                                                byte[] bytes = responseBase64.getBytes("UTF-8");
                                                MediaType2 contentType = null;
                                                try {
                                                    contentType = MediaTypes.b("application/json; charset=UTF-8");
                                                } catch (IllegalArgumentException ignored) {
                                                }
                                                Buffer2 buffer = new Buffer2();
                                                buffer.write(bytes, 0, bytes.length);
                                                long contentLength = (long) bytes.length;
                                                responseBuilder.g = new RequestBodyImpl(contentType, contentLength, buffer, (byte) 1);
                                                return responseBuilder.a();
                                            }

                                        }
                                        // Reached when the key or data is empty. The catch below
                                        // also turns any failure in this block, including this
                                        // one, into a fresh DecryptException after printing it.
                                        throw new DecryptException();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        throw new DecryptException();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                throw e;
                            } catch (Exception e) {
                                e.printStackTrace();
                                throw new RequestFailedException(e.toString());
                            }
                        }
                    };
                    OkHttpClientBuilder builder = new OkHttpClientBuilder();
                    // Three 40-second settings are applied before the interceptor is added to
                    // builder.c, so every call on this client passes through it.
                    builder.b(40, TimeUnit.SECONDS);
                    builder.c(40, TimeUnit.SECONDS);
                    builder.e(40, TimeUnit.SECONDS);
                    builder.c.add(Interceptor);
                    Dns dnsHelper = new Dns() {
                        @Override
                        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                            try {
                                String ip = DNSParseUtils.getURLtoIP(hostname);
                                if (TextUtils.isEmpty(ip) || hostname.contains(ip)) {
                                    return systemLookup(hostname);
                                }
                                List<InetAddress> inetAddressList = new ArrayList<>();
                                // A usable address becomes a one-element list, so the connection
                                // tries only that address and not the system's full set.
                                InetAddress inetAddress = InetAddress.getByName(ip);
                                if (inetAddress instanceof Inet4Address || inetAddress instanceof Inet6Address) {
                                    inetAddressList.add(inetAddress);
                                    return inetAddressList;
                                }
                                return systemLookup(hostname);
                            } catch (Exception e) {
                                // Any failure of the custom path falls back to system lookup. An
                                // UnknownHostException thrown by that fallback reaches the caller.
                                e.printStackTrace();
                                return systemLookup(hostname);
                            }
                        }

                        //系统解析；第一次解析的结果只转成字符串
                        private List<InetAddress> systemLookup(String hostname) throws UnknownHostException {
                            // getAllByName runs twice. Only the list from the second call is
                            // returned; the first result is only passed to Objects.toString.
                            Objects.toString(getAllByName(hostname));
                            return getAllByName(hostname);
                        }

                        // A NullPointerException from InetAddress.getAllByName is turned into an
                        // UnknownHostException naming the host, with the NPE as its cause, so
                        // callers only need to handle the checked type.
                        private List<InetAddress> getAllByName(String hostname) throws UnknownHostException {
                            try {
                                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                                return ArrayUtil.X(allByName);
                            } catch (NullPointerException e) {
                                UnknownHostException exception = new UnknownHostException("Broken system behaviour for dns lookup of "
                                        .concat(hostname));
                                exception.initCause(e);
                                throw exception;
                            }
                        }
                    };
                    // builder.D is cleared whenever the new resolver is not equal to builder.l,
                    // and only then is builder.l replaced by dnsHelper.
                    if (!dnsHelper.equals(builder.l)) {
                        builder.D = null;
                    }
                    builder.l = dnsHelper;
                    instance = new HttpClient(builder);
                }
            }
        }
        return instance;
    }
    /**
     * Same lazy, class-locked pattern as getInstance. The main interceptor calls this while
     * holding its own lock object, not the class lock, so the two do not block each other once
     * both clients exist.
     */
    public static HttpClient get401Instance() {
        if (instance401 == null) {
            synchronized (OkHttpClientProvider.class) {
                if (instance401 == null) {
                    Gson gson = new GsonBuilder()
                            .serializeNulls()
                            .create();
                    // Prepares requests and unwraps responses like the main interceptor, but it
                    // has no lock, no resignRequest and no 401 handling. It reads the request
                    // through realChain.e, the multipart type through contentType().a and the
                    // flags through newRequest.c.d, so changes to either interceptor need matching
                    // edits in the other.
                    Interceptor Interceptor401 = new Interceptor() {

                        // Must build the same fields as the main client's deviceInfo, so requests
                        // from both clients describe the device the same way.
                        private JSONObject deviceInfo() {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("type", "3");
                                jsonObject.put("ip", Constants.ip);
                                jsonObject.put("sv", Build.VERSION.RELEASE);
                                if (!TextUtils.isEmpty(Constants.appVersion)) {
                                    jsonObject.put("av_app", Constants.appVersion);
                                }
                                if (!TextUtils.isEmpty(Constants.appId)) {
                                    jsonObject.put("id_app", Constants.appId);
                                }
                                jsonObject.put("av", "1.0.06");
                                String info = Build.MODEL.replace(" ", "");
                                jsonObject.put("dt", info);
                                jsonObject.put("d_version", info);
                                jsonObject.put("d_model", info);
                                jsonObject.put("device_type", "android");   //手机类型
                                jsonObject.put("device_id", Constants.deviceId);
                                return jsonObject;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        // Sets the same header names and values as the main addHeaders. The
                        // build-time value again feeds the AesUtils.b input used for this call.
                        private Request addHeaders(Request request, String time, String cipherTxt) {
                            String deviceInfo = deviceInfo() != null ? deviceInfo().toString() : "";
                            RequestBuilder builder = request.c();
                            builder.y("build-time", time);
                            builder.y("build-sdk-token", Constants.token);
                            builder.y("user-agent", Constants.userAgent);
                            builder.y("local-info", deviceInfo);
                            builder.y("locale", Constants.locale);
                            builder.y("sec-version", "v1");
                            builder.y("trace-id", UUID.randomUUID().toString());
                            builder.y("build-cipher-text", cipherTxt);
                            builder.y("time-zone", TimeZone.getDefault().getID());
                            Request request1 = builder.g();
                            return request1;
                        }

                        // Builds the call-api envelope inline instead of through a helper, with
                        // the same sign input order. If building the JSON fails, body stays "" and
                        // that empty string is still encrypted and sent.
                        private Request signEncryptRequest(Request request, String nonce, String cipherTxt, String bodyBase64, Long clientTimestamp, Charset charset, MediaType2 contentType) {
                            StringBuffer buffer = new StringBuffer();
                            buffer.append(Constants.uid).append(request.a.b()).append(request.b.toString())
                                    .append(request.a.d() != null ? request.a.d() : "").append(bodyBase64).append(cipherTxt);
                            String sign = CryptoUtils.a(buffer.toString());
                            String body = "";
                            try {
                                JSONObject sdkCallApiSecJSONObject = new JSONObject();
                                JSONObject apiInfoJSONObject = new JSONObject();
                                apiInfoJSONObject.put("url_path", request.a.b());
                                apiInfoJSONObject.put("method", request.b.toString());
                                if (request.a.d() != null) {
                                    apiInfoJSONObject.put("request_params", request.a.d());
                                }
                                apiInfoJSONObject.put("request_body", bodyBase64);
                                sdkCallApiSecJSONObject.put("api_info", apiInfoJSONObject);
                                sdkCallApiSecJSONObject.put("sign", sign);
                                body = sdkCallApiSecJSONObject.toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String encryptBody = AesUtils.d(body, nonce, AesUtils.b(clientTimestamp.toString()));
                            if (charset == null) {
                                charset = Charset.forName("UTF-8");
                            }
                            if (contentType == null) {
                                try {
                                    contentType = MediaTypes.b("application/json; charset=UTF-8");
                                } catch (IllegalArgumentException e) {
                                    contentType = null;
                                }
                            }
                            RequestBody requestBody = RequestBody.create(contentType, encryptBody.getBytes(charset));
                            RequestBuilder builder = new RequestBuilder((byte) 10);
                            builder.K(Constants.API_HOST_URL + "/v1/sdk/call-api");
                            builder.C(requestBody);
                            builder.c = request.c.j();
                            Request sdkCallApiSecRequest = builder.g();
                            return sdkCallApiSecRequest;
                        }

                        // Runs the same preparation as the main intercept, sends once and returns
                        // non-200 responses directly. A 401 from exchange-keys or user-bind
                        // therefore reaches the main interceptor as an ordinary response.
                        @Override
                        public Response2 intercept(Chain chain) throws IOException {
                            try {
                                //通过chain获取原始请求
                                RealChain realChain = (RealChain) chain;
                                Request request = realChain.e;
                                String nonce;
                                // Initialised to "" so that, before Constants.serverKey is set, the
                                // header, sign input and envelope all use the empty cipher text.
                                String cipherTxt = "";
                                if (!TextUtils.isEmpty(Constants.serverKey)) {
                                    nonce = AesUtils.a();
                                    cipherTxt = CipherUtils.e(nonce, Constants.serverKey);
                                } else {
                                    nonce = AesUtils.a();   //init时 没有获取到服务器的serverKey
                                }
                                Long clientTimestamp = System.currentTimeMillis();
                                //新请求增加请求头
                                Request newRequest = addHeaders(request, clientTimestamp + "", cipherTxt);

                                RequestBody requestBody = newRequest.d;
                                if (requestBody != null) {
                                    if (requestBody.contentType() != null && !TextUtils.isEmpty(requestBody.contentType().a) && requestBody.contentType().a.contains("multipart")) {
                                    } else {
                                        //body编码
                                        Buffer2 buffer = new Buffer2();
                                        requestBody.writeTo(buffer);
                                        Charset charset = Charset.forName("UTF-8");
                                        MediaType2 contentType = requestBody.contentType();
                                        if (contentType != null) {
                                            charset = contentType.a(charset);
                                        }
                                        // Same role as bodyBase64 in the main interceptor: the
                                        // body text that is either encrypted in place or placed in
                                        // request_body and signed.
                                        String jsonString = buffer.i0(charset);
                                        if (TextUtils.isEmpty(newRequest.c.d("no_encrypt"))) {
                                            if (!TextUtils.isEmpty(newRequest.c.d("encrypt_direct"))) {
                                                String encryptBody = AesUtils.d(jsonString, nonce, AesUtils.b(clientTimestamp.toString()));
                                                requestBody = RequestBody.create(contentType, encryptBody);
                                                RequestBuilder builder = newRequest.c();
                                                builder.C(requestBody);
                                                newRequest = builder.g();
                                            } else {
                                                String bodyBase64 = jsonString;
                                                newRequest = signEncryptRequest(newRequest, nonce, cipherTxt, bodyBase64, clientTimestamp, charset, contentType);
                                            }

                                        }
                                    }
                                } else {
                                    //不存在请求体信息的get post 请求，都需要做加密
                                    if (TextUtils.isEmpty(newRequest.c.d("no_encrypt"))) {
                                        if (TextUtils.isEmpty(newRequest.c.d("encrypt_direct"))) {
                                            // Bodyless requests with neither flag are wrapped with
                                            // an empty request_body and the default charset and
                                            // type.
                                            newRequest = signEncryptRequest(newRequest, nonce, cipherTxt, "", clientTimestamp, null, null);
                                        }
                                    }
                                }
                                // Only one send: no response count, no token comparison and no
                                // retry.
                                Response2 response = realChain.b(newRequest);

                                Headers headers = response.f;
                                if (response.d != 200) {
                                    return response;
                                }
                                String repString = response.g.f();
                                EncryptData encryptData = gson.fromJson(repString, EncryptData.class);
                                // Same unwrapping rules as the main client: plain data when the
                                // cipher header is absent, decryption with the stored private key
                                // and build-time when it is present.
                                if (TextUtils.isEmpty(headers.d("build-cipher-text"))) {
                                    //返回数据没有做反密
                                    if (encryptData == null || TextUtils.isEmpty(encryptData.data)) {
                                        return response;
                                    }
                                    ResponseBuilder responseBuilder = response.c();
                                    responseBuilder.f = headers.j();
                                    byte[] bytes = encryptData.data.getBytes("UTF-8");
                                    MediaType2 contentType = null;
                                    try {
                                        contentType = MediaTypes.b("application/json; charset=UTF-8");
                                    } catch (IllegalArgumentException ignored) {
                                    }
                                    Buffer2 buffer = new Buffer2();
                                    buffer.write(bytes, 0, bytes.length);
                                    long contentLength = (long) bytes.length;
                                    responseBuilder.g = new RequestBodyImpl(contentType, contentLength, buffer, (byte) 1);
                                    return responseBuilder.a();
                                } else {
                                    //反密处理
                                    String cipherText = headers.d("build-cipher-text");
                                    try {
                                        synchronized (OkHttpClientProvider.class) {
                                        if (null == CryptoUtils.keyMap) {
                                            // 设置密钥大小
                                            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                                            final int KEY_SIZE = 2048;
                                            keyPairGenerator.initialize(KEY_SIZE);
                                            // 生成密钥对
                                            KeyPair keyPair = keyPairGenerator.genKeyPair();
                                            CryptoUtils.keyMap = new HashMap<>(2);
                                            // 获取公钥
                                            String publicKey = Base64Encoder.a(keyPair.getPublic().getEncoded());
                                            // 获取私钥
                                            String privateKey = Base64Encoder.a(keyPair.getPrivate().getEncoded());
                                            CryptoUtils.keyMap.put("publicKey", publicKey);
                                            CryptoUtils.keyMap.put("privateKey", privateKey);
                                        }
                                        }
                                        // Uses the same CryptoUtils.keyMap pair as the main client, so
                                        // a pair created by either client is used by both.
                                        String key = CipherUtils.a(cipherText, CryptoUtils.keyMap.get("privateKey"));
                                        if (!TextUtils.isEmpty(key) && encryptData != null && !TextUtils.isEmpty(encryptData.data)) {
                                            if (TextUtils.isEmpty(headers.d("build-time"))) {
                                                throw new DecryptException();
                                            } else {
                                                String clientTimestampStr = headers.d("build-time");
                                                String responseBase64 = AesUtils.c(encryptData.data, key, AesUtils.b(clientTimestampStr));
                                                ResponseBuilder responseBuilder = response.c();
                                                responseBuilder.f = headers.j();
                                                byte[] bytes = responseBase64.getBytes("UTF-8");
                                                MediaType2 contentType = null;
                                                try {
                                                    contentType = MediaTypes.b("application/json; charset=UTF-8");
                                                } catch (IllegalArgumentException ignored) {
                                                }
                                                Buffer2 buffer = new Buffer2();
                                                buffer.write(bytes, 0, bytes.length);
                                                long contentLength = (long) bytes.length;
                                                responseBuilder.g = new RequestBodyImpl(contentType, contentLength, buffer, (byte) 1);
                                                return responseBuilder.a();
                                            }

                                        }
                                        // The key or data was empty. As in the main client, the
                                        // catch below replaces every failure here with a new
                                        // DecryptException.
                                        throw new DecryptException();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        throw new DecryptException();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // IOExceptions pass through unchanged; anything else becomes a
                                // RequestFailedException carrying e.toString().
                                throw e;
                            } catch (Exception e) {
                                e.printStackTrace();
                                throw new RequestFailedException(e.toString());
                            }
                        }
                    };
                    OkHttpClientBuilder builder = new OkHttpClientBuilder();
                    // Three 20-second settings and no custom Dns, so exchange-keys and user-bind
                    // hosts are resolved by the default resolver.
                    builder.b(20, TimeUnit.SECONDS);
                    builder.c(20, TimeUnit.SECONDS);
                    builder.e(20, TimeUnit.SECONDS);
                    builder.c.add(Interceptor401);
                    instance401 = new HttpClient(builder);
                }
            }
        }
        return instance401;
    }

    /**
     * Plain client: three 5-second settings, no interceptor and no Dns override. Its requests get
     * no SDK headers and its responses are not unwrapped.
     */
    public static HttpClient getDnsInstance() {
        if (dnsInstance == null) {
            synchronized (OkHttpClientProvider.class) {
                if (dnsInstance == null) {
                    OkHttpClientBuilder builder = new OkHttpClientBuilder();
                    builder.b(5, TimeUnit.SECONDS);
                    builder.c(5, TimeUnit.SECONDS);
                    builder.e(5, TimeUnit.SECONDS);
                    dnsInstance = new HttpClient(builder);
                }
            }
        }
        return dnsInstance;
    }

    //获取第多少次请求
    public static int responseCount(Response2 response) {
        // Counts the response plus every earlier response reached through j. A first response with
        // a null j gives 1; a retry whose j points to one earlier response gives 2.
        int result = 1;
        while ((response = response.j) != null) {
            result++;
        }
        return result;
    }

}
