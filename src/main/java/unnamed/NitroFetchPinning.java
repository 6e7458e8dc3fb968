/*
 * Reads a bundled JSON file of per-host public-key pins from the app's assets, validates it
 * strictly, and applies it either to a native pin store or to HTTPS connections. loadPins is the
 * only path to the data. It reads the asset, parses it through parsePins and parseHostPins, and
 * caches either the map or the failure in cachedPins under a lock, so every later call returns the
 * same map or rethrows the same error. applyPins and pinConnection both go through loadPins and do
 * nothing when the map is empty. pinConnection builds one TLS socket factory from the pins and
 * reuses it for every later connection.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Loads nitro-fetch-pinning.json from the app's assets and applies the
 * certificate pins it lists to native requests and to HTTPS connections.
 */
public final class NitroFetchPinning {
    /** Cached load result: the parsed pin map, or the failure raised while loading it. */
    public static volatile ResultBox cachedPins;
    /** Shared socket factory for pinned HTTPS connections, built on first use. */
    public static volatile SSLSocketFactory pinnedSocketFactory;
    public static final NitroFetchPinning INSTANCE = new NitroFetchPinning();
    /** Expiration date used for hosts without one: 2100-01-01 UTC. */
    public static final Date FAR_FUTURE = new Date(4102444800000L);
    /**
     * These are lazy matchers for the validators below. A host key must match hostnamePattern and
     * must not match ipAddressPattern. An expirationDate must match datePattern before it is
     * parsed, and each hash must match sha256Pattern.
     */
    public static final LazyValue hostnamePattern;
    public static final LazyValue ipAddressPattern;
    public static final LazyValue datePattern;
    public static final LazyValue sha256Pattern;
    public static final LazyValue ipv4Pattern;
    public static final LazyValue ipv6Pattern;

    static {
        hostnamePattern = new LazyValue(new IndexedSupplier(23));
        ipAddressPattern = new LazyValue(new IndexedSupplier(24));
        datePattern = new LazyValue(new IndexedSupplier(25));
        sha256Pattern = new LazyValue(new IndexedSupplier(26));
        ipv4Pattern = new LazyValue(new IndexedSupplier(27));
        ipv6Pattern = new LazyValue(new IndexedSupplier(28));
    }

    /** Always throws; callers follow it with {@code throw null} to end the branch. */
    public static void fail(String reason) {
        // Every validation message gets the same prefix, for example "NitroFetch: invalid
        // nitro-fetch-pinning.json: unexpected content after the JSON object".
        throw new PinningConfigException("NitroFetch: invalid nitro-fetch-pinning.json: ".concat(reason));
    }

    /**
     * Parses the whole file into a LinkedHashMap from normalized hostname to Pins, kept in file
     * order, and an empty object {} yields an empty map. Structural or value problems raise
     * PinningConfigException through fail. Other exceptions from JsonReader, such as a syntax
     * error, are caught and turned into a "not valid JSON (...)" message.
     */
    public static LinkedHashMap parsePins(String json) {
        Exception error;
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            LinkedHashMap map;
            try {
                // Strict mode rejects JsonReader's lenient extensions, such as comments, unquoted
                // names and several top-level values.
                reader.setLenient(false);
                if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                    fail("expected a JSON object keyed by hostname");
                    throw null;
                }
                map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    String rawHost = reader.nextName();
                    // Keys are lower-cased with Locale.US and a trailing "." is removed, so
                    // "Example.COM." becomes "example.com".
                    String host = StringExtensions.removeSuffix(rawHost.toLowerCase(Locale.US), ".");
                    if (!((PatternMatcher) hostnamePattern.getValue()).matches(host)
                            || ((PatternMatcher) ipAddressPattern.getValue()).matches(host)) {
                        fail("\"" + rawHost
                                + "\" is not a hostname (no scheme, port, path, wildcard or IP; use punycode for IDNs)");
                        throw null;
                    }
                    // The duplicate check runs on the normalized key, so "example.com" followed by
                    // "EXAMPLE.com." is rejected on the second entry.
                    if (map.containsKey(host)) {
                        fail("\"" + rawHost + "\" lists a host that is already in the file");
                        throw null;
                    }
                    map.put(host, parseHostPins(reader, rawHost, host));
                }
                reader.endObject();
                // Nothing may follow the top-level object, not even a second object.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    fail("unexpected content after the JSON object");
                    throw null;
                }
            } catch (Throwable e) {
                // closeFinally closes the reader while keeping the original throwable primary, and
                // that throwable is then rethrown to the outer handlers.
                CloseableUtils.closeFinally(reader, e);
                throw e;
            }
            reader.close();
            return map;
        } catch (PinningConfigException e) {
            throw e;
        } catch (Exception e) {
            error = e;
        }
        fail("not valid JSON (" + error.getMessage() + ")");
        throw null;
    }

    /** Returns the asset's text, or null when no pin file is bundled. */
    public static String readPinsAsset(Context context) throws IOException {
        try {
            InputStream stream = context.getAssets().open("nitro-fetch-pinning.json");
            // The asset is decoded as UTF-8 through an 8192-char buffer, and the reader is closed
            // whether or not reading succeeds.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, CharsetConstants.UTF_8), 8192);
            String text;
            try {
                text = ReaderUtils.readText(reader);
            } catch (Throwable e) {
                CloseableUtils.closeFinally(reader, e);
                throw e;
            }
            reader.close();
            return text;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Parses one host's object, starting from no hashes, a FAR_FUTURE expiration and
     * includeSubdomains false. A repeated key overwrites the earlier value, and a second
     * publicKeyHashes array replaces the first set instead of adding to it. Checked exceptions
     * leave unwrapped through sneakyThrow.
     */
    public static Pins parseHostPins(JsonReader reader, String rawHost, String host) {
        try {
            if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                fail("\"" + rawHost + "\" must be an object");
                throw null;
            }
            reader.beginObject();
            Set hashes = EmptySetSingleton.INSTANCE;
            Date expirationDate = FAR_FUTURE;
            boolean includeSubdomains = false;
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("includeSubdomains".equals(name)) {
                    if (reader.peek() != JsonToken.BOOLEAN) {
                        fail("\"" + rawHost + "\".includeSubdomains must be true or false");
                        throw null;
                    }
                    includeSubdomains = reader.nextBoolean();
                    continue;
                } else if ("expirationDate".equals(name)) {
                    String value;
                    // A non-string value leaves value null and falls through to the format error
                    // below. A string that fails the pattern or the date parse also ends there.
                    if (reader.peek() == JsonToken.STRING) {
                        value = reader.nextString();
                    } else {
                        value = null;
                    }
                    if (value != null) {
                        if (!((PatternMatcher) datePattern.getValue()).matches(value)) {
                            expirationDate = null;
                        } else {
                            // After the pattern check, a non-lenient UTC parser rejects impossible
                            // calendar dates, such as a 30th of February. A parse failure becomes
                            // null and so produces the same error.
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                            format.setLenient(false);
                            Date parsed;
                            try {
                                parsed = format.parse(value);
                            } catch (Throwable e) {
                                parsed = null;
                            }
                            expirationDate = parsed;
                        }
                        if (expirationDate != null) {
                            continue;
                        }
                    }
                    fail("\"" + rawHost + "\".expirationDate must be yyyy-MM-dd");
                    throw null;
                } else if ("publicKeyHashes".equals(name)) {
                    // A non-array value gets the same "needs at least one entry" message as an
                    // empty array.
                    if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                        fail("\"" + rawHost + "\" needs at least one entry in publicKeyHashes");
                        throw null;
                    }
                    hashes = new LinkedHashSet<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Object entry;
                        String hash;
                        if (reader.peek() == JsonToken.STRING) {
                            hash = reader.nextString();
                            entry = hash;
                        } else {
                            hash = null;
                            entry = null;
                        }
                        // A non-string entry is reported by its token type, for example NUMBER,
                        // while a bad string is reported by its text.
                        if (entry == null || !((PatternMatcher) sha256Pattern.getValue()).matches(hash)) {
                            fail("\"" + rawHost + "\" has a publicKeyHashes entry that isn't a base64 SHA-256 hash: "
                                    + String.valueOf(entry == null ? reader.peek() : entry));
                            throw null;
                        }
                        // Hashes are stored as decoded byte arrays, with Base64 flag 0 meaning
                        // DEFAULT. Arrays compare by identity, so the set does not merge repeated
                        // hash strings.
                        hashes.add(Base64.decode(hash, 0));
                    }
                    reader.endArray();
                    continue;
                }
                // Keys other than the three known ones are ignored along with their whole value.
                reader.skipValue();
            }
            reader.endObject();
            // This check is also reached when publicKeyHashes is absent, because hashes then stays
            // the empty default set.
            if (hashes.isEmpty()) {
                fail("\"" + rawHost + "\" needs at least one entry in publicKeyHashes");
                throw null;
            }
            return new Pins(host, hashes, includeSubdomains, expirationDate);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Replaces the native pin set with the bundled one, if any pins are bundled. */
    public final void applyPins(StateHolder holder, Application application) {
        Map pins = loadPins(application);
        // A load failure propagates before anything is cleared. An empty map leaves the existing
        // native pins untouched. Otherwise the native pins are cleared first, so they end up
        // matching the file exactly.
        if (!pins.isEmpty()) {
            ((RootState) holder.state).clear();
            for (Pins hostPins : (Collection<Pins>) pins.values()) {
                String host = hostPins.host;
                Set hashes = hostPins.hashes;
                boolean includeSubdomains = hostPins.includeSubdomains;
                Date expirationDate = hostPins.expirationDate;
                ((RootState) holder.state).addPin(host, hashes, includeSubdomains, expirationDate);
            }
        }
    }

    /** Installs the pinning socket factory on HTTPS connections when pins are bundled. */
    public final void pinConnection(URLConnection connection, ContextWrapper wrapper) throws KeyManagementException,
            NoSuchAlgorithmException {
        // Non-HTTPS connections and an empty pin map leave the connection unchanged.
        if (connection instanceof HttpsURLConnection) {
            Map pins = loadPins(wrapper);
            if (!pins.isEmpty()) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                // This is double-checked locking on the volatile field. The lock is taken only
                // while the factory is unset, and the second read stops two threads from each
                // building one.
                SSLSocketFactory factory = pinnedSocketFactory;
                if (factory == null) {
                    synchronized (this) {
                        factory = pinnedSocketFactory;
                        if (factory == null) {
                            SSLContext sslContext = SSLContext.getInstance("TLS");
                            // Only a custom trust manager is supplied. The null key managers and
                            // null SecureRandom select the provider defaults.
                            sslContext.init(null, new TrustManager[]{new PinningTrustManager(pins)}, null);
                            factory = sslContext.getSocketFactory();
                            pinnedSocketFactory = factory;
                        }
                    }
                }
                httpsConnection.setSSLSocketFactory(factory);
                return;
            }
        }
    }

    /**
     * Returns the bundled pins, loading them once. A load failure is cached and rethrown on
     * every call.
     */
    public final Map loadPins(Context context) {
        // Lock-free read of the volatile cache. It is set only while it is null, so every caller
        // sees the same outcome.
        ResultBox cached = cachedPins;
        if (cached != null) {
            Object value = cached.value;
            ResultUtils.throwOnFailure(value);
            return (Map) value;
        }
        // Only the first load needs a Context. Once a result is cached the context is ignored and
        // may be null.
        if (context != null) {
            Map pins;
            synchronized (this) {
                ResultBox current = cachedPins;
                Object result;
                if (current != null) {
                    result = current.value;
                } else {
                    // Any throwable from reading or parsing, including PinningConfigException, is
                    // captured as a FailureResult so that it is cached before it is rethrown.
                    try {
                        String json = readPinsAsset(context);
                        if (json != null) {
                            result = parsePins(json);
                        } else {
                            // A missing asset becomes an empty map, which applyPins and
                            // pinConnection treat as pinning disabled.
                            result = EmptyMapSingleton.INSTANCE;
                        }
                    } catch (Throwable e) {
                        result = new FailureResult(e);
                    }
                    // values read here are unused remnants of removed logging
                    if (!(result instanceof FailureResult)) {
                        Map loaded = (Map) result;
                        if (!loaded.isEmpty()) {
                            loaded.size();
                        }
                    }
                    Throwable failure = ResultBox.exceptionOf(result);
                    if (failure != null) {
                        failure.getMessage();
                    }
                    cachedPins = new ResultBox(result);
                }
                // Both the first loader and threads that found the cache already set inside the
                // lock rethrow here, or return the map.
                ResultUtils.throwOnFailure(result);
                pins = (Map) result;
            }
            return pins;
        }
        // This is reached only when nothing is cached and context is null.
        StateErrors.fail("NitroFetch: can't read nitro-fetch-pinning.json without an Android Context");
        return null;
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping. The erased generic cast means call
     * sites need no throws clause, and the return type lets them write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
