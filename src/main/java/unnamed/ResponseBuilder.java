/*
 * Builds a Response2; f holds the headers, g the body.
 */
package unnamed;

public final class ResponseBuilder {
    public Request request;
    public int code;
    public String message;
    public okhttp3.Headers.Builder f;
    public ResponseBody g;
    public Response2 prior;

    public Response2 a() {
        return new Response2(request, code, message, new Headers(f.build()), g, prior);
    }
}
