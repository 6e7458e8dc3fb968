/*
 * Header set of a request or response, over OkHttp's headers.
 */
package unnamed;

public final class Headers {
    public final okhttp3.Headers h;

    public Headers(okhttp3.Headers h) {
        this.h = h;
    }

    // get
    public String d(String name) {
        return h.get(name);
    }

    // newBuilder
    public okhttp3.Headers.Builder j() {
        return h.newBuilder();
    }
}
