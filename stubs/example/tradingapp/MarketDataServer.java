// A stand-in for the market-data and logo service (api.tradingapp.example) that WidgetDataClient calls, on 127.0.0.1.
package example.tradingapp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Holds a price and daily change per market and per stock, and computes from them the daily
 * tickers, 15-minute candles since a start time, stock snapshots, the stock ticker list (paged)
 * and a round logo per coin.
 */
public final class MarketDataServer {
    /** Market symbol -> {last price, change over the day as a fraction}. */
    private static final Map<String, double[]> MARKETS = new LinkedHashMap<>();
    /** Stock ticker -> {price, previous close}. */
    private static final Map<String, double[]> STOCKS = new LinkedHashMap<>();
    private static final Map<String, String> STOCK_NAMES = new HashMap<>();

    static {
        // Unlike a live market-data service, these prices and daily changes are fixed when the
        // class loads and never move, so every request sees the same tickers and snapshots.
        MARKETS.put("BTC_USDC", new double[] {97250.5, 0.0123});
        MARKETS.put("ETH_USDC", new double[] {3612.4, -0.0081});
        MARKETS.put("SOL_USDC", new double[] {182.35, 0.0412});
        MARKETS.put("BP_USDC", new double[] {0.512, -0.0205});
        MARKETS.put("BTC_USDC_PERP", new double[] {97301.0, 0.0131});
        MARKETS.put("SOL_USDC_PERP", new double[] {182.5, 0.0398});
        stock("AAPL", "Apple Inc.", 231.2, 228.5);
        stock("NVDA", "NVIDIA Corporation", 139.8, 142.1);
        stock("TSLA", "Tesla, Inc.", 421.0, 410.3);
    }

    private static void stock(String ticker, String name, double price, double previousClose) {
        STOCKS.put(ticker, new double[] {price, previousClose});
        STOCK_NAMES.put(ticker, name);
    }

    private final HttpServer server;
    public int requests;

    private MarketDataServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the service on 127.0.0.1 at the given port (0 picks a free one). */
    public static MarketDataServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        MarketDataServer service = new MarketDataServer(http);
        http.createContext("/", service::handle);
        http.start();
        return service;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests++;
        URI uri = exchange.getRequestURI();
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                int eq = pair.indexOf('=');
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String path = uri.getPath();
        byte[] body;
        if (path.equals("/api/v1/tickers")) {
            body = json(tickers());
        } else if (path.equals("/api/v1/klines") && MARKETS.containsKey(query.get("symbol"))) {
            body = json(klines(MARKETS.get(query.get("symbol")), Long.parseLong(query.get("startTime"))));
        } else if (path.equals("/wapi/v1/stocks/snapshots")) {
            body = json(snapshots(query.get("tickers").split(",")));
        } else if (path.equals("/wapi/v1/stocks/tickers")) {
            body = json(stockTickers(Integer.parseInt(query.get("offset")), Integer.parseInt(query.get("limit"))));
        } else if (path.startsWith("/coins/") && path.endsWith(".png")) {
            body = logo(path.substring(7, path.length() - 4));
        } else {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] json(StringBuilder text) {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static StringBuilder tickers() {
        StringBuilder out = new StringBuilder("[");
        for (Map.Entry<String, double[]> market : MARKETS.entrySet()) {
            if (out.length() > 1) out.append(',');
            out.append(String.format("{\"symbol\":\"%s\",\"lastPrice\":\"%s\",\"priceChangePercent\":\"%s\"}",
                    market.getKey(), market.getValue()[0], market.getValue()[1]));
        }
        return out.append(']');
    }

    /** One candle per 15 minutes from startTime (seconds) to now, ending at the market's price. */
    private static StringBuilder klines(double[] market, long startTime) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
        long now = System.currentTimeMillis() / 1000L;
        long count = (now - startTime) / 900L;
        StringBuilder out = new StringBuilder("[");
        for (long i = 0; i < count; i++) {
            double left = (double) (count - 1 - i) / count;
            // Unlike recorded market history, each close is computed: it slides from price × (1 −
            // change) toward the price, plus a sine wobble of up to 0.4%, and trade counts just
            // cycle from 5 to 11; e.g. BTC with 4 candles opens at 97250.5 × (1 − 0.0123 × 0.75) ≈
            // 96353.36, since sin(0) is 0.
            double close = market[0] * (1.0 - market[1] * left + 0.004 * Math.sin(i / 6.0));
            if (out.length() > 1) out.append(',');
            out.append(String.format("{\"start\":\"%s\",\"close\":\"%.4f\",\"trades\":\"%d\"}",
                    format.format(Instant.ofEpochSecond(startTime + i * 900L)), close, 5 + i % 7));
        }
        return out.append(']');
    }

    private static StringBuilder snapshots(String[] tickers) {
        StringBuilder out = new StringBuilder("[");
        for (String ticker : tickers) {
            double[] stock = STOCKS.get(ticker);
            if (stock == null) continue;
            if (out.length() > 1) out.append(',');
            out.append(String.format("{\"ticker\":\"%s\",\"previousClose\":%s,\"lastTrade\":{\"price\":%s}}",
                    ticker, stock[1], stock[0]));
        }
        return out.append(']');
    }

    private static StringBuilder stockTickers(int offset, int limit) {
        StringBuilder out = new StringBuilder("[");
        int index = 0;
        for (String ticker : STOCKS.keySet()) {
            if (index >= offset && index < offset + limit) {
                if (out.length() > 1) out.append(',');
                out.append(String.format("{\"ticker\":\"%s\",\"name\":\"%s\"}", ticker, STOCK_NAMES.get(ticker)));
            }
            index++;
        }
        return out.append(']');
    }

    /** A 48x48 PNG circle in a colour taken from the coin's slug; null for a coin it does not list. */
    private static byte[] logo(String slug) throws IOException {
        if (!MARKETS.containsKey(slug.toUpperCase() + "_USDC")) return null;
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // Unlike a real logo service, the image is a plain circle whose RGB colour is the low 24
        // bits of the slug's hash, so the same slug always gets the same colour.
        g.setColor(new Color(slug.hashCode() & 0xFFFFFF));
        g.fillOval(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
