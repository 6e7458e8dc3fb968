// A stand-in for the HTTP DNS service that DNSParseUtils asks: answers A (type 1) and AAAA (type 28) lookups on this machine.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class HttpDnsServer {
    public final HttpServer server;
    public int lookups;

    public HttpDnsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/d", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String name = query.getOrDefault("name", "");
            int type = Integer.parseInt(query.getOrDefault("type", "1"));
            JsonArray answer = new JsonArray();
            try {
                for (InetAddress address : InetAddress.getAllByName(name)) {
                    if ((type == 1) == (address instanceof Inet4Address)) {
                        JsonObject record = new JsonObject();
                        record.addProperty("name", name + ".");
                        record.addProperty("type", type);
                        // The TTL is made from the ttl query parameter (60 seconds per unit, 60 by
                        // default), not from any record; a real resolver gives each record's own
                        // TTL.
                        record.addProperty("TTL", 60 * Integer.parseInt(query.getOrDefault("ttl", "1")));
                        record.addProperty("data", address.getHostAddress());
                        answer.add(record);
                    }
                }
            } catch (IOException ignored) {
                // unknown name: no answer
            }
            synchronized (this) {
                lookups++;
            }
            JsonObject reply = new JsonObject();
            // Status 3 is NXDOMAIN, sent here even when the name exists but has no address of the
            // asked type; DNS answers that case with status 0 and an empty answer.
            reply.addProperty("Status", answer.size() == 0 ? 3 : 0);
            reply.add("Answer", answer);
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
