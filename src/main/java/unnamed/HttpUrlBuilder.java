/*
 * Builds an HttpUrl from its parts.
 */
package unnamed;

/**
 * Fills an OkHttp HttpUrl.Builder part by part and wraps the finished URL in an HttpUrl.
 */
public final class HttpUrlBuilder {
    public final byte kind;
    private final okhttp3.HttpUrl.Builder b = new okhttp3.HttpUrl.Builder();

    public HttpUrlBuilder() {
        this((byte) 0);
    }

    public HttpUrlBuilder(byte kind) {
        this.kind = kind;
    }

    public void scheme(String scheme) {
        b.scheme(scheme);
    }

    public void host(String host) {
        b.host(host);
    }

    /**
     * Segments are split on slashes, so "a/b" adds two path segments.
     */
    public void addPathSegments(String segments) {
        b.addPathSegments(segments);
    }

    /**
     * OkHttp's build throws IllegalStateException when scheme or host was never set, so set both
     * first.
     */
    public HttpUrl build() {
        return new HttpUrl(b.build());
    }
}
