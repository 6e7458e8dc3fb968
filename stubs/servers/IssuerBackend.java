// A stand-in for the card issuer's backend: key exchange, user binding and the card calls, over the signed, encrypted envelope protocol.
package servers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class IssuerBackend {
    /** A card the issuer holds. */
    public static final class Card {
        public final String id, pan, cvv, expiry, holder, phone;

        Card(String id, String pan, String cvv, String expiry, String holder, String phone) {
            this.id = id;
            this.pan = pan;
            this.cvv = cvv;
            this.expiry = expiry;
            this.holder = holder;
            this.phone = phone;
        }
    }

    private static final class Session {
        String clientKey;
        boolean bound;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    public final HttpServer server;
    public final Map<String, Card> cards = new ConcurrentHashMap<>();
    /** The funding payload last given for each card, as the wallet should receive it. */
    public final Map<String, JsonObject> issuedTokens = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final String uid, secret, customerId;
    private final KeyPair serverKeys = rsa(), networkKeys = rsa();

    public IssuerBackend(String uid, String secret, String customerId) throws IOException {
        this.uid = uid;
        this.secret = secret;
        this.customerId = customerId;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/sdk/exchange-keys", e -> handle(e, this::exchangeKeys));
        server.createContext("/v1/sdk/user-bind", e -> handle(e, this::userBind));
        server.createContext("/v1/sdk/call-api", e -> handle(e, this::callApi));
        server.start();
    }

    /** Adds a card with a fresh Mastercard number (Luhn-valid), CVV and expiry. */
    public Card addCard(String holder, String phone) {
        // Numbers start 51 to 55 only; Mastercard also issues numbers from 2221 to 2720, which
        // this stub never makes.
        StringBuilder pan = new StringBuilder("5" + (1 + RANDOM.nextInt(5)));
        while (pan.length() < 15) {
            pan.append(RANDOM.nextInt(10));
        }
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int d = pan.charAt(14 - i) - '0';
            sum += i % 2 == 0 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        pan.append((10 - sum % 10) % 10);
        Card card = new Card("card-" + (cards.size() + 1), pan.toString(), String.format("%03d", RANDOM.nextInt(1000)),
                String.format("%02d/%02d", 1 + RANDOM.nextInt(12), 30 + RANDOM.nextInt(5)), holder, phone);
        cards.put(card.id, card);
        return card;
    }

    /** Ends every session, as when tokens expire: the next call is answered 401. */
    public void expireSessions() {
        sessions.clear();
    }

    public String hostPort() {
        return "localhost:" + server.getAddress().getPort();
    }

    private interface Handler {
        JsonObject answer(HttpExchange exchange, String body, String nonce) throws Exception;
    }

    private static final class Status extends Exception {
        final int status;

        Status(int status) {
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange, Handler handler) throws IOException {
        int status = 200;
        byte[] out;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String cipherText = exchange.getRequestHeaders().getFirst("build-cipher-text");
            String nonce = cipherText == null || cipherText.isEmpty() ? null : rsaDecrypt(cipherText);
            JsonObject inner = handler.answer(exchange, body, nonce);
            // Every answer is {"code":0,"data":<inner, AES-encrypted with a fresh key given RSA-encrypted to the client>}
            Session session = sessionOf(exchange);
            String time = exchange.getRequestHeaders().getFirst("build-time");
            String key = Long.toHexString(RANDOM.nextLong() | Long.MIN_VALUE);
            exchange.getResponseHeaders().set("build-time", time);
            exchange.getResponseHeaders().set("build-cipher-text", rsaEncrypt(key, session != null ? session.clientKey : inner.remove("client_key").getAsString()));
            JsonObject wrap = new JsonObject();
            wrap.addProperty("code", 0);
            wrap.addProperty("data", aes(Cipher.ENCRYPT_MODE, inner.toString(), key, time));
            out = wrap.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Status s) {
            status = s.status;
            out = ("{\"code\":" + s.status + "}").getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }

    private Session sessionOf(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("build-sdk-token");
        return token == null ? null : sessions.get(token);
    }

    private JsonObject exchangeKeys(HttpExchange exchange, String body, String nonce) {
        Session session = new Session();
        session.clientKey = JsonParser.parseString(body).getAsJsonObject().get("client_key").getAsString();
        String token = UUID.randomUUID().toString();
        sessions.put(token, session);
        JsonObject data = new JsonObject();
        data.addProperty("server_key", Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded()));
        data.addProperty("token", token);
        // This time is reported but never checked by this stub; a session ends only when
        // expireSessions clears it.
        data.addProperty("expire_at", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        JsonObject inner = result(0, "ok", data);
        inner.addProperty("client_key", session.clientKey);
        return inner;
    }

    private JsonObject userBind(HttpExchange exchange, String body, String nonce) throws Exception {
        Session session = sessionOf(exchange);
        if (session == null || nonce == null) {
            throw new Status(401);
        }
        JsonObject user = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, body, nonce, exchange.getRequestHeaders().getFirst("build-time"))).getAsJsonObject();
        // This stub knows a single user, the one given to the constructor; any other credentials
        // leave the session unbound and get code 430.
        session.bound = uid.equals(text(user, "uid")) && secret.equals(text(user, "secret")) && customerId.equals(text(user, "customer_id"));
        return session.bound ? result(0, "ok", null) : result(430, "User verification failed", null);
    }

    private JsonObject callApi(HttpExchange exchange, String body, String nonce) throws Exception {
        Session session = sessionOf(exchange);
        if (session == null || !session.bound || nonce == null) {
            throw new Status(401);
        }
        String cipherText = exchange.getRequestHeaders().getFirst("build-cipher-text");
        JsonObject envelope = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, body, nonce, exchange.getRequestHeaders().getFirst("build-time"))).getAsJsonObject();
        JsonObject api = envelope.getAsJsonObject("api_info");
        String path = text(api, "url_path"), params = api.has("request_params") ? text(api, "request_params") : "";
        String requestBody = text(api, "request_body");
        if (!sha256(uid + path + text(api, "method") + params + requestBody + cipherText).equals(text(envelope, "sign"))) {
            return result(432, "Sign mismatch", null);
        }
        JsonObject request = JsonParser.parseString(requestBody).getAsJsonObject();
        Card card = cards.get(text(request, "card_id"));
        if (card == null) {
            return result(434, "Card not found", null);
        }
        JsonObject data = new JsonObject();
        switch (path) {
            case "/v1/card/sdk/android-token":
                return result(0, "ok", androidToken(card));
            case "/v1/card/sdk/card-detail":
                if (!card.phone.endsWith(text(request, "phone_last4"))) {
                    return result(433, "Phone number does not match", null);
                }
                data.addProperty("pan", card.pan);
                data.addProperty("cvv", card.cvv);
                data.addProperty("expiry", card.expiry);
                data.addProperty("holder_name", card.holder);
                return result(0, "ok", data);
            case "/v1/card/sdk/google-opc":
                data.addProperty("opc_token", Base64.getEncoder().encodeToString(
                        androidToken(card).getAsJsonObject("token_inf").toString().getBytes(StandardCharsets.UTF_8)));
                return result(0, "ok", data);
            case "/v1/card/sdk/profile":
                data.addProperty("profile_name", card.holder + " •••• " + card.pan.substring(12));
                data.addProperty("card_img_url", "https://127.0.0.1/cards/" + card.id + ".png");
                data.addProperty("card_id", card.id);
                return result(0, "ok", data);
            default:
                throw new Status(404);
        }
    }

    /** The push-provisioning data: the card encrypted for the network's key, with the holder's address. */
    private JsonObject androidToken(Card card) throws Exception {
        JsonObject plain = new JsonObject();
        plain.addProperty("accountNumber", card.pan);
        plain.addProperty("expiry", card.expiry);
        plain.addProperty("name", card.holder);
        String key = Long.toHexString(RANDOM.nextLong() | Long.MIN_VALUE), iv = Long.toHexString(RANDOM.nextLong() | Long.MIN_VALUE);
        JsonObject payload = new JsonObject();
        payload.addProperty("encrypted_data", aes(Cipher.ENCRYPT_MODE, plain.toString(), key, iv));
        payload.addProperty("public_key_fingerprint", sha256(Base64.getEncoder().encodeToString(networkKeys.getPublic().getEncoded())));
        payload.addProperty("encrypted_key", rsaEncrypt(key, Base64.getEncoder().encodeToString(networkKeys.getPublic().getEncoded())));
        payload.addProperty("oaep_hashing_algorithm", "SHA256");
        payload.addProperty("iv", iv);
        JsonObject funding = new JsonObject();
        funding.add("encrypted_payload", payload);
        JsonObject tokenInf = new JsonObject();
        tokenInf.add("funding_account_info", funding);
        tokenInf.addProperty("tokenization_authentication_value", sha256(card.pan + card.cvv + UUID.randomUUID()).substring(0, 28));
        JsonObject address = new JsonObject();
        // Every card gets this same fixed address, since Card holds no address of its own.
        address.addProperty("address_line1", "1 Test Street");
        address.addProperty("city", "Testville");
        address.addProperty("state", "TS");
        address.addProperty("country", "US");
        address.addProperty("postcode", "10001");
        JsonObject data = new JsonObject();
        data.addProperty("pan_last4", card.pan.substring(12));
        data.addProperty("token_service_provider", "Mastercard");
        data.addProperty("display_name", "Mastercard " + card.pan.substring(12));
        data.addProperty("phone", card.phone);
        data.addProperty("card_holder_name", card.holder);
        data.add("address_inf", address);
        data.add("token_inf", tokenInf);
        issuedTokens.put(card.id, tokenInf);
        return data;
    }

    private static JsonObject result(int code, String msg, JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static KeyPair rsa() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.genKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String rsaDecrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, serverKeys.getPrivate());
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static String rsaEncrypt(String text, String publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** AES-CBC with a 16-character text key; the IV is the time text padded with '0' to 16 characters. */
    private static String aes(int mode, String text, String key, String time) throws Exception {
        String iv = (time + "0000000000000000").substring(0, 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
