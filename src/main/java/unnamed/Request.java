/*
 * An HTTP request: a url, b method, c headers, d body.
 */
package unnamed;

import java.io.IOException;

public final class Request {
    public final HttpUrl a;
    public final String b;
    public final Headers c;
    public final RequestBody d;

    /**
     * Package-private, so Requests come from RequestBuilder.g or from.
     */
    Request(HttpUrl a, String b, Headers c, RequestBody d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    // header
    public String b(String name) {
        return c.d(name);
    }

    // newBuilder
    public RequestBuilder c() {
        // The copy shares this request's url, method and body objects; its headers start from
        // c.j().
        RequestBuilder builder = new RequestBuilder((byte) 10);
        builder.url = a;
        builder.method(b, d);
        builder.c = c.j();
        return builder;
    }

    okhttp3.Request ok() {
        // OkHttp's builder rejects a method and body that do not fit here, such as POST with a
        // null body.
        return new okhttp3.Request.Builder().url(a.u).headers(c.h).method(b, d == null ? null : d.ok()).build();
    }

    static Request from(okhttp3.Request r) throws IOException {
        RequestBody body = null;
        // The whole OkHttp body is written into memory once; a missing content type stays null.
        if (r.body() != null) {
            okio.Buffer buffer = new okio.Buffer();
            r.body().writeTo(buffer);
            body = RequestBody.create(r.body().contentType() == null ? null : new MediaType2(r.body().contentType()), buffer.readByteArray());
        }
        return new Request(new HttpUrl(r.url()), r.method(), new Headers(r.headers()), body);
    }
}
