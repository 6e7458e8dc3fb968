/*
 * Settings of an HttpClient: timeouts, interceptors (c), resolver (l).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OkHttpClientBuilder {
    public final List<Interceptor> c = new ArrayList<>();
    public Dns l;
    public Object D;
    /**
     * Timeouts are kept in milliseconds and start at 10000, ten seconds each; b sets connect, c
     * read and e write.
     */
    long connectMillis = 10000, readMillis = 10000, writeMillis = 10000;

    public void b(long timeout, TimeUnit unit) {
        // TimeUnit.toMillis saturates instead of overflowing, so 2^62 seconds is stored as
        // Long.MAX_VALUE milliseconds.
        connectMillis = unit.toMillis(timeout);
    }

    public void c(long timeout, TimeUnit unit) {
        readMillis = unit.toMillis(timeout);
    }

    public void e(long timeout, TimeUnit unit) {
        writeMillis = unit.toMillis(timeout);
    }
}
