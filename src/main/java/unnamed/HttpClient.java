/*
 * The HTTP client (HttpClient2 elsewhere), built from OkHttpClientBuilder; the work goes to OkHttp.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds one OkHttpClient, built once from an OkHttpClientBuilder's timeouts, interceptors and
 * resolver.
 */
public class HttpClient {
    public final okhttp3.OkHttpClient ok;

    public HttpClient(OkHttpClientBuilder builder) {
        okhttp3.OkHttpClient.Builder b = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(builder.connectMillis, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeMillis, TimeUnit.MILLISECONDS);
        // Each interceptor is adapted to OkHttp: it sees the chain as a RealChain, and its
        // Response2 is turned into OkHttp's response through ok with the chain's request; OkHttp
        // runs them in list order.
        for (final Interceptor interceptor : builder.c) {
            b.addInterceptor(chain -> interceptor.intercept(new RealChain(chain)).ok(chain.request()));
        }
        // Without a resolver OkHttp keeps its default system DNS; otherwise every lookup goes to
        // the given Dns.
        final Dns dns = builder.l;
        if (dns != null) {
            b.dns(new okhttp3.Dns() {
                @Override
                public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                    return dns.lookup(hostname);
                }
            });
        }
        ok = b.build();
    }

    // newCall
    public RealCall b(Request request) {
        return new RealCall(this, request, false);
    }
}
