/*
 * One request on a client (Cancellable and HttpCall elsewhere); the work goes to OkHttp.
 */
package unnamed;

import java.io.IOException;

public final class RealCall implements Call {
    public final HttpClient client;
    public final Request request;
    public final boolean forWebSocket;

    public RealCall(HttpClient client, Request request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
    }

    // execute
    public Response2 d() throws IOException {
        // Runs synchronously on the caller's thread; try-with-resources closes the OkHttp response
        // only after Response2.from has read its body into memory.
        try (okhttp3.Response response = client.ok.newCall(request.ok()).execute()) {
            return Response2.from(response, request);
        }
    }

    public void enqueue(final Callback callback) {
        final RealCall call = this;
        // OkHttp runs the call on its own threads; the callbacks report this RealCall, not the
        // OkHttp call.
        client.ok.newCall(request.ok()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                Response2 response2;
                // A body read that throws reports onFailure and skips onResponse, so the callback
                // gets exactly one of the two.
                try (okhttp3.Response r = response) {
                    response2 = Response2.from(r, request);
                } catch (IOException e) {
                    callback.onFailure(call, e);
                    return;
                }
                // Outside the try, so an exception thrown by the callback itself goes back to
                // OkHttp rather than to onFailure.
                callback.onResponse(call, response2);
            }
        });
    }
}
