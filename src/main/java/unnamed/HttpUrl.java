/*
 * A parsed URL, over OkHttp's HttpUrl.
 */
package unnamed;

/**
 * Wraps an OkHttp HttpUrl; b and d give the path and query still percent-encoded, d giving null
 * when there is no query.
 */
public final class HttpUrl {
    public final okhttp3.HttpUrl u;

    public HttpUrl(okhttp3.HttpUrl u) {
        this.u = u;
    }

    // encodedPath
    public String b() {
        return u.encodedPath();
    }

    // encodedQuery
    public String d() {
        return u.encodedQuery();
    }

    @Override
    public String toString() {
        return u.toString();
    }
}
