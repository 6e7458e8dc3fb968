/*
 * Fetches market data and coin logos for a widget over HTTP, falling back to files under the app
 * cache directory when a download fails. JSON requests go through fetchJsonArray and
 * fetchWithCache, which call downloadBytes and keep one response file per hashed cache key. Logos
 * and stock listings keep their own cache files with their own age limits. The atomic fields are
 * shared by every call on one instance: networkFailed and oldestCachedTime record that older data
 * was served and how old it is, and cleanupRunning lets the sweep of old response files run only
 * once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WidgetDataClient {
    public final String apiBaseUrl;
    public final String siteBaseUrl;
    public final String appVersion;
    public final File cacheDir;
    public final File widgetCacheDir;
    /**
     * Starts at Long.MAX_VALUE and is combined through EarliestTime with the last-modified time of
     * each cache file served in place of a failed download.
     */
    public final AtomicLong oldestCachedTime = new AtomicLong(Long.MAX_VALUE);
    /**
     * Set to true whenever a download fails, whether or not a cached copy is then served; nothing
     * in this class clears it.
     */
    public final AtomicBoolean networkFailed = new AtomicBoolean(false);
    /**
     * Flips to true on the first successful cache write and is never reset, so the sweep runs at
     * most once per instance.
     */
    public final AtomicBoolean cleanupRunning = new AtomicBoolean(false);

    /**
     * Reads the cache directory and version name, then picks the API and site base URLs: values
     * from ConfigLoader win when non-null, otherwise the host is built from a domain chosen by the
     * package name. Any failure, including a missing package entry, is rethrown unchecked.
     */
    public WidgetDataClient(Context context) {
        try {
            cacheDir = context.getCacheDir();
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null version name becomes empty so the User-Agent header never reads
            // "TradingApp/null".
            appVersion = version != null ? version : "";

            // The package name prefix alone decides which domain the default URLs use.
            boolean usesStagingHost = context.getPackageName().startsWith("systems.bpx");
            String domain = usesStagingHost ? "tradingapp-staging.example" : "tradingapp.example";

            WidgetMarkets defaults = WidgetMarkets.DEFAULT;
            WidgetMarkets config = ConfigLoader.load(context);
            String api = (config != null && config.apiUrl != null)
                    ? config.apiUrl : "https://api." + domain;
            String ui = (config != null && config.uiUrl != null)
                    ? config.uiUrl : "https://" + domain;

            apiBaseUrl = api;
            siteBaseUrl = ui;
            // Only the path is set here; this class never creates the directory itself.
            widgetCacheDir = new File(cacheDir, "widget-responses");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Bit 2 of defaults selects the default cache key, bit 4 the default timeout
    public static ArrayList fetchJsonArray(WidgetDataClient client, String url, String cacheKey, int timeout, int defaults) {
        try {
            // With bit 2 set the key comes from the URL through TextPrefixes.removePrefix against
            // apiBaseUrl; otherwise the caller's cacheKey is used and must be non-null, since
            // fetchWithCache hashes it.
            String key = (defaults & 2) != 0 ? StringsKt.removePrefix(url, client.apiBaseUrl) : cacheKey;
            // A 15 second timeout is forced by bit 4; e.g. defaults 6 sets both bits, so the
            // caller's key and timeout are both ignored.
            int timeoutMs = (defaults & 4) != 0 ? 15000 : timeout;
            // The body must be a JSON array; any other body throws JSONException, which is
            // rethrown unchecked.
            return JsonValues.objects(new JSONArray(client.fetchWithCache(timeoutMs, url, key)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Downloads primaryUrl and stores the body in the cache file for cacheKey; on an IOException
     * it serves that file instead if it was modified within the last 24 hours, recording the
     * fallback in networkFailed and oldestCachedTime.
     */
    public final String fetchWithCache(int timeout, String primaryUrl, String cacheKey) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Hashing gives a fixed-length file name whatever characters or length the key has.
            byte[] hashBytes = digest.digest(cacheKey.getBytes(Charsets.UTF_8));
            // Cache files are named after the hashed cache key
            String cacheFileName = ArraysKt.joinToString(hashBytes, "", "", "", -1, "...", new TextTransforms((byte) 25));
            File cacheFile = new File(widgetCacheDir, cacheFileName);

            String response;
            try {
                byte[] bytes = downloadBytes(timeout, primaryUrl);
                response = new String(bytes, Charsets.UTF_8);
            } catch (IOException e) {
                networkFailed.set(true);
                // lastModified returns 0 for a missing file, which is always older than the
                // cutoff, so a key that was never cached rethrows the original download error.
                long lastModified = cacheFile.lastModified();
                // 86400000 ms is 24 hours; e.g. a copy written 30 hours ago rethrows e instead of
                // being served.
                if (lastModified < System.currentTimeMillis() - 86400000L) throw e;
                oldestCachedTime.accumulateAndGet(lastModified, Math::min);
                return FilesKt.readText(cacheFile, Charsets.UTF_8);
            }

            try {
                // The write happens only after a successful download, so a failed request never
                // overwrites a good cached copy.
                MarketMath.writeCacheFile(cacheFile, new StringFileWriter(response, (byte) 20));

                // Once per client, drop cached responses older than a day
                if (cleanupRunning.compareAndSet(false, true)) {
                    // The threshold is taken at sweep time, so the file just written is always
                    // newer than it and survives.
                    long threshold = System.currentTimeMillis() - 86400000L;
                    File[] files = widgetCacheDir.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            // The result of delete is ignored; a file that cannot be removed
                            // stays, since this instance never sweeps again.
                            if (f.lastModified() < threshold) f.delete();
                        }
                    }
                }
            } catch (Exception e) {
                // Only I/O and JSON failures while caching are ignored
                if (!(e instanceof IOException) && !(e instanceof JSONException)) throw sneakyThrow(e);
            }

            // The fresh body is returned even when writing or sweeping the cache failed with an
            // I/O or JSON error.
            return response;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses the same timeout for connecting and reading, and treats any status other than 200, such
     * as 204 or 404, as an IOException carrying the code.
     */
    public final byte[] downloadBytes(int timeout, String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        HttpURLConnection http = (HttpURLConnection) connection;
        try {
            http.setConnectTimeout(timeout);
            http.setReadTimeout(timeout);
            http.setRequestProperty("User-Agent", "TradingApp/" + appVersion + " (android; widget)");
            if (http.getResponseCode() != 200) {
                throw new IOException("HTTP " + http.getResponseCode());
            }
            try (InputStream inputStream = http.getInputStream()) {
                return ByteStreamsKt.readBytes(inputStream);
            }
        } finally {
            // disconnect runs on every path, including when the status check or the read throws.
            http.disconnect();
        }
    }

    /**
     * Returns a 96x96 circular logo for the ticker, from a cache file younger than seven days when
     * possible; otherwise it downloads, crops and caches a fresh one, and if that fails returns
     * the older cached bitmap, or null when none could be decoded.
     */
    public final Bitmap loadCoinLogo(String ticker) {
        String slug;
        // A few tickers map to a different file slug; the rest use the lower-cased ticker, e.g.
        // "BTC" becomes btc.png, and Locale.ROOT keeps that independent of the device language.
        switch (ticker) {
            case "BLT": slug = "blt-2"; break;
            case "MON": slug = "mon-2"; break;
            case "EURC": slug = "eur"; break;
            default: slug = ticker.toLowerCase(Locale.ROOT); break;
        }
        File logosDir = new File(cacheDir, "widget-logos");
        File logoFile = new File(logosDir, slug + ".png");

        Bitmap cached = logoFile.exists() ? BitmapFactory.decodeFile(logoFile.getPath()) : null;
        // 604800000 ms is seven days; an older but decodable file stays in cached as the fallback
        // if the download fails.
        if (cached != null && logoFile.lastModified() > System.currentTimeMillis() - 604800000L) {
            return cached;
        }

        String baseTicker = CoinSymbols.normalize(ticker);
        // Stock tickers load from the stock logo host, everything else from the site's coins path
        String url = ticker.endsWith(".US")
                ? "https://stock-logos.example/stocks/logos/" + baseTicker + "/48@2x.webp"
                        + (Arrays.asList("SKHY", "SKHYV").contains(baseTicker) ? "?v=1" : "")
                : siteBaseUrl + "/coins/" + slug + ".png";

        byte[] downloaded = null;
        try {
            // Download failures are silent and leave downloaded null, so the cached bitmap is
            // returned below.
            downloaded = downloadBytes(5000, url);
        } catch (IOException ignored) {}

        if (downloaded != null) {
            Bitmap decoded = BitmapFactory.decodeByteArray(downloaded, 0, downloaded.length);
            // Bytes BitmapFactory cannot decode also fall back to the cached bitmap.
            if (decoded != null) {
                // Crop the logo to a 96x96 circle
                Bitmap circular = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The shader maps the scaled image onto the canvas, so the circle of radius 48
                // centered at (48, 48) fills the square and leaves the corners transparent.
                paint.setShader(new BitmapShader(
                        Bitmap.createScaledBitmap(decoded, 96, 96, true),
                        Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                new Canvas(circular).drawCircle(48.0f, 48.0f, 48.0f, paint);
                try {
                    // The cropped bitmap, not the downloaded bytes, goes to the writer, so later
                    // cache hits need no cropping.
                    MarketMath.writeCacheFile(logoFile, new StringFileWriter(circular, (byte) 23));
                } catch (Exception e) {
                    if (!(e instanceof IOException) && !(e instanceof JSONException)) throw sneakyThrow(e);
                }
                return circular;
            }
        }
        return cached;
    }

    // Returns recent close prices, oldest first, downsampled to about 42 points
    public final List getPriceHistory(String ticker) {
        long nowSeconds = System.currentTimeMillis() / 1000L;
        // Asks for 15-minute candles from four days back, which covers the latest trading day kept
        // after filtering.
        long startTime = nowSeconds - 4 * 86400L;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String klinesUrl = apiBaseUrl + "/api/v1/klines?symbol=" + ticker
                + "_USDC&interval=15m&startTime=" + startTime + "&source=External";

        // defaults 4 forces the 15 second timeout but keeps the key "klines " + ticker, so the
        // changing startTime in the URL still maps each ticker to one cache file.
        ArrayList candles = fetchJsonArray(this, klinesUrl, "klines " + ticker, 0, 4);

        // Drop candles without trades
        List filtered = new ArrayList();
        for (Object item : candles) {
            JSONObject kline = (JSONObject) item;
            Double trades = JsonValues.doubleOrNull(kline, "trades");
            // A missing trades field counts as zero, so those candles are dropped too.
            if ((trades != null ? trades : 0.0) > 0.0) filtered.add(kline);
        }

        // Map to (timestamp, close) pairs
        List pairs = new ArrayList();
        for (Object item : filtered) {
            JSONObject kline = (JSONObject) item;
            Double close = JsonValues.doubleOrNull(kline, "close");
            Pair pair = null;
            if (close != null) {
                String start = JsonValues.stringOrNull(kline, "start");
                if (start != null) {
                    try {
                        // start is read as UTC wall-clock time in yyyy-MM-dd HH:mm:ss form; a
                        // malformed value drops only that candle.
                        Instant time = LocalDateTime.parse(start, formatter)
                                .toInstant(ZoneOffset.UTC);
                        pair = new Pair(time, close);
                    } catch (DateTimeParseException ignored) {}
                }
            }
            if (pair != null) pairs.add(pair);
        }

        // Keep only candles from the latest candle's day, with days starting four hours late
        List sorted = CollectionsKt.sortedWith(pairs, new ItemComparators((byte) 25));
        Object latest = CollectionsKt.lastOrNull(sorted);
        // No usable candles yields the shared empty list rather than null.
        if (latest == null) return CollectionsKt.emptyList();
        Instant latestTime = (Instant) ((Pair) latest).getFirst();
        if (latestTime == null) return CollectionsKt.emptyList();
        ZoneId zone = MarketMath.ZONE;
        // Shifting back four hours, taking that date's start in MarketMath.ZONE and shifting
        // forward again gives the latest 04:00 local boundary at or before the newest candle; e.g.
        // a newest candle at 02:00 local gives a cutoff of 04:00 the previous day.
        Instant cutoff = latestTime.minusSeconds(14400L).atZone(zone)
                .toLocalDate().atStartOfDay(zone).toInstant().plusSeconds(14400L);
        List recent = new ArrayList();
        for (Object item : sorted) {
            Pair pair = (Pair) item;
            if (((Instant) pair.getFirst()).compareTo(cutoff) >= 0) recent.add(pair);
        }

        // Downsample to about 42 prices, always keeping the last one
        int total = recent.size();
        // total / 42 rounds down, e.g. 100 candles give bucket 2 and keep indexes 0, 2, ..., 98
        // plus 99, which is 51 prices; under 84 candles the bucket is 1 and every candle is kept.
        int bucketSize = Math.max(1, total / 42);
        List downsampled = new ArrayList();
        int index = 0;
        for (Object item : recent) {
            int i = index;
            index = i + 1;
            // The i == total - 1 test adds the newest price even when its index falls inside a
            // bucket.
            if (i % bucketSize == 0 || i == total - 1) downsampled.add(item);
        }

        List prices = new ArrayList(downsampled.size());
        for (Object element : downsampled) {
            prices.add(((Number) ((Pair) element).getSecond()).doubleValue());
        }
        return prices;
    }

    // Batch fetch stock prices and daily return in one request
    public final List fetchStockSnapshots(List tickers) throws JSONException {
        // An empty list returns early without a request carrying an empty tickers parameter.
        if (tickers.isEmpty()) return CollectionsKt.emptyList();

        String tickerList = CollectionsKt.joinToString(tickers, ",", "", "", -1, "...",
                new TextTransforms((byte) 26));
        String url = apiBaseUrl + "/wapi/v1/stocks/snapshots?tickers=" + tickerList;
        // defaults 6 derives the cache key from the URL and forces the 15 second timeout, so each
        // distinct ticker list is cached separately.
        ArrayList snapshots = fetchJsonArray(this, url, null, 0, 6);

        List result = new ArrayList(snapshots.size());
        for (Object item : snapshots) {
            JSONObject snapshot = (JSONObject) item;
            Double fmv = JsonValues.doubleOrNull(snapshot, "fmv");
            Double previousClose = JsonValues.doubleOrNull(snapshot, "previousClose");
            Double overnightPrice = JsonValues.doubleOrNull(snapshot, "overnightPrice");
            JSONObject day = snapshot.optJSONObject("day");
            Double dayClose = day != null ? JsonValues.doubleOrNull(day, "close") : null;
            JSONObject lastTrade = snapshot.optJSONObject("lastTrade");
            Double lastTradePrice = lastTrade != null ? JsonValues.doubleOrNull(lastTrade, "price") : null;

            // The shown price takes the first non-null of overnightPrice, fmv and the last trade
            // price, then previousClose; it can still be null.
            Double price = MarketMath.firstNonNull(overnightPrice, fmv, lastTradePrice);
            if (price == null) price = previousClose;

            // getString throws JSONException when ticker is missing, which ends the whole batch;
            // the suffix matches the ".US" form loadCoinLogo checks.
            String symbol = snapshot.getString("ticker") + ".US";

            PriceChange change;
            // The reference price is previousClose, or the day close when previousClose is missing
            // and an overnight price exists.
            Double dailyReturn = MarketMath.firstNonNull(previousClose,
                    MarketMath.firstNonNull(overnightPrice) != null ? dayClose : null);
            if (dailyReturn != null) {
                Double other = MarketMath.firstNonNull(overnightPrice, lastTradePrice, dayClose, fmv);
                if (other != null) {
                    // The change is a fraction, e.g. a current 105 against a reference of 100
                    // gives 0.05.
                    change = new PriceChange(symbol, price, (other / dailyReturn) - 1.0);
                } else {
                    // With no current price, the change falls back to the previous day's move from
                    // open to close, or null if either value is missing.
                    JSONObject prevDay = snapshot.optJSONObject("prevDay");
                    Double prevOpen = MarketMath.firstNonNull(prevDay != null ? JsonValues.doubleOrNull(prevDay, "open") : null);
                    JSONObject prevDay2 = snapshot.optJSONObject("prevDay");
                    Double prevClose = MarketMath.firstNonNull(prevDay2 != null ? JsonValues.doubleOrNull(prevDay2, "close") : null);
                    Double prevDayChange = (prevOpen != null && prevClose != null) ? (prevClose / prevOpen) - 1.0 : null;
                    change = new PriceChange(symbol, price, prevDayChange);
                }
            } else {
                // Without a reference price the change is null while the price may still be set.
                change = new PriceChange(symbol, price, null);
            }
            result.add(change);
        }
        return result;
    }

    /**
     * Returns stock listings from a cache file younger than a day, otherwise pages through the
     * tickers endpoint and rewrites the file; if any page fails it returns the older cached list
     * or the empty list, and pages already fetched are discarded.
     */
    public final List loadStockListings() {
        File cacheFile = new File(cacheDir, "widget-stock-listings.json");

        List cached = null;
        try {
            String cachedContent = FilesKt.readText(cacheFile, Charsets.UTF_8);
            JSONArray array = new JSONArray(cachedContent);
            List list = JsonValues.objects(array);
            cached = new ArrayList(list.size());
            for (Object item : list) {
                cached.add(new StockListing((JSONObject) item));
            }
        } catch (Exception e) {
            if (!(e instanceof IOException) && !(e instanceof JSONException)) throw sneakyThrow(e);
            // A missing or malformed file leaves no fallback, so a later network failure returns
            // the empty list.
            cached = null;
        }

        // A readable file past the 24 hour limit is kept as the fallback for a failed refresh.
        if (cached != null && cacheFile.lastModified() > System.currentTimeMillis() - 86400000L) {
            return cached;
        }

        List listings = new ArrayList();
        // Pages of 1000 up to offset 19000 cap the total at 20000 listings; a page shorter than
        // 1000 marks the end.
        for (int offset = 0; offset < 20000; offset += 1000) {
            String url = apiBaseUrl + "/wapi/v1/stocks/tickers?limit=1000&offset=" + offset;

            List batch = null;
            try {
                byte[] bytes = downloadBytes(10000, url);
                String responseContent = new String(bytes, Charsets.UTF_8);
                JSONArray responseArray = new JSONArray(responseContent);
                batch = JsonValues.objects(responseArray);
            } catch (IOException | JSONException ignored) {}

            if (batch == null) {
                networkFailed.set(true);
                return cached != null ? cached : CollectionsKt.emptyList();
            }

            List batchListings = new ArrayList(batch.size());
            for (Object item : batch) {
                batchListings.add(new StockListing((JSONObject) item));
            }
            listings.addAll(batchListings);
            if (batch.size() < 1000 || offset == 19000) break;
        }

        if (listings.size() > 1) {
            Collections.sort(listings, new ItemComparators((byte) 27));
        }
        try {
            // A failed write only loses the cache; the fetched list is still returned.
            MarketMath.writeCacheFile(cacheFile, new StringFileWriter(listings, (byte) 2));
        } catch (Exception e) {
            if (!(e instanceof IOException) && !(e instanceof JSONException)) throw sneakyThrow(e);
        }

        return listings;
    }

    /**
     * Fetches the daily ticker list with the caller's timeout; defaults 2 caches it under the
     * URL-derived key.
     */
    public final ArrayList fetchTickers(int timeout) {
        ArrayList array = fetchJsonArray(this, apiBaseUrl + "/api/v1/tickers?interval=1d", null, timeout, 2);
        ArrayList result = new ArrayList(array.size());
        for (Object item : array) {
            result.add(new TickerEntry((JSONObject) item));
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
