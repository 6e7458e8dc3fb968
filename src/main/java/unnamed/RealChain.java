/*
 * The client's own Chain: e is the request, b sends a request on.
 */
package unnamed;

import java.io.IOException;

public final class RealChain implements Chain {
    public final okhttp3.Interceptor.Chain chain;
    public final Request e;

    public RealChain(okhttp3.Interceptor.Chain chain) throws IOException {
        this.chain = chain;
        this.e = Request.from(chain.request());
    }

    @Override
    public Request c() {
        return e;
    }

    @Override
    public Response2 b(Request request) throws IOException {
        try (okhttp3.Response response = chain.proceed(request.ok())) {
            return Response2.from(response, request);
        }
    }
}
