/*
 * Builds a Request (kind fixed at construction); c holds the headers.
 */
package unnamed;

public final class RequestBuilder {
    public final byte kind;
    public HttpUrl url;
    /**
     * Headers start empty; the method is GET with no body until method, C or post runs.
     */
    public okhttp3.Headers.Builder c = new okhttp3.Headers.Builder();
    private String method = "GET";
    private RequestBody body;

    public RequestBuilder(int kind) {
        // Narrows to byte, so 300 is stored as 44.
        this((byte) kind);
    }

    public RequestBuilder(byte kind) {
        this.kind = kind;
    }

    public void url(String url) {
        // okhttp3.HttpUrl.get throws IllegalArgumentException for a malformed URL.
        this.url = new HttpUrl(okhttp3.HttpUrl.get(url));
    }

    public void K(String url) {
        url(url);
    }

    public void setUrl(String url) {
        url(url);
    }

    // header: sets the one value of a name
    public void y(String name, String value) {
        // set drops any earlier values of the name; addHeader keeps them and appends.
        c.set(name, value);
    }

    public void addHeader(String name, String value) {
        c.add(name, value);
    }

    public void method(String method, RequestBody body) {
        // Unchecked here; a mismatched method and body only fail when Request.ok hands them to
        // OkHttp.
        this.method = method;
        this.body = body;
    }

    public void C(RequestBody body) {
        method("POST", body);
    }

    public void post(RequestBody body) {
        method("POST", body);
    }

    public Request g() {
        // Each call builds immutable Headers from c, so later header edits do not reach Requests
        // already built.
        return new Request(url, method, new Headers(c.build()), body);
    }

    public Request build() {
        return g();
    }
}
