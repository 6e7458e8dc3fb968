/*
 * An HTTP response: d/code status, f headers, g/body body, j the earlier response it follows.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class Response2 implements Closeable {
    public final Request request;
    public final int d;
    public final int code;
    public final String message;
    public final Headers f;
    public final ResponseBody g;
    public final ResponseBody body;
    public final Response2 j;

    Response2(Request request, int code, String message, Headers headers, ResponseBody body, Response2 prior) {
        this.request = request;
        // Each status and body is stored under two names, so d equals code and g is body for every
        // instance.
        this.d = code;
        this.code = code;
        this.message = message;
        this.f = headers;
        this.g = body;
        this.body = body;
        this.j = prior;
    }

    public boolean isSuccessful() {
        // Only 2xx counts: 204 is successful, 304 and 199 are not.
        return code >= 200 && code < 300;
    }

    public boolean b() {
        return isSuccessful();
    }

    // newBuilder
    public ResponseBuilder c() {
        // The builder reuses this body object and prior response; its headers start from f.j().
        ResponseBuilder builder = new ResponseBuilder();
        builder.request = request;
        builder.code = code;
        builder.message = message;
        builder.f = f.j();
        builder.g = g;
        builder.prior = j;
        return builder;
    }

    /**
     * Does nothing; responses made by from already hold their body in memory, the OkHttp one
     * having been closed.
     */
    @Override
    public void close() {
    }

    static Response2 from(okhttp3.Response r, Request request) throws IOException {
        // Reads the whole body into memory; a missing body becomes zero bytes.
        byte[] bytes = r.body() == null ? new byte[0] : r.body().bytes();
        MediaType2 type = r.body() == null || r.body().contentType() == null ? null : new MediaType2(r.body().contentType());
        Buffer2 buffer = new Buffer2();
        buffer.write(bytes, 0, bytes.length);
        // Converts each earlier response recursively, every one tagged with the request passed in
        // rather than the one that produced it.
        Response2 prior = r.priorResponse() == null ? null : from(r.priorResponse(), request);
        return new Response2(request, r.code(), r.message(), new Headers(r.headers()),
                new RequestBodyImpl(type, bytes.length, buffer, (byte) 1), prior);
    }

    okhttp3.Response ok(okhttp3.Request okRequest) {
        okhttp3.MediaType type = g == null || g.contentType() == null ? null : g.contentType().type;
        // Always reports HTTP/1.1 whatever protocol was used; a null message becomes an empty
        // string since OkHttp requires one, and the prior response is not carried over.
        return new okhttp3.Response.Builder().request(okRequest).protocol(okhttp3.Protocol.HTTP_1_1)
                .code(code).message(message == null ? "" : message).headers(f.h)
                .body(okhttp3.ResponseBody.create(g == null ? new byte[0] : g.bytes(), type)).build();
    }
}
