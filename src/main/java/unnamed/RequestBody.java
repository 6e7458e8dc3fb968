/*
 * Body of a request: its type and bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class RequestBody {
    public abstract MediaType2 contentType();

    public abstract void writeTo(Buffer2 sink);

    public static RequestBody create(String content, MediaType2 contentType) {
        // A null contentType encodes as UTF-8; otherwise contentType.a, given UTF-8 as its
        // default, picks the charset.
        return create(contentType, content.getBytes(contentType == null ? StandardCharsets.UTF_8 : contentType.a(StandardCharsets.UTF_8)));
    }

    public static RequestBody create(MediaType2 contentType, String content) {
        // Same as the other String overload with the arguments swapped.
        return create(content, contentType);
    }

    public static RequestBody create(final MediaType2 contentType, final byte[] content) {
        // The array is kept, not copied, so changing it later changes what writeTo writes.
        return new RequestBody() {
            @Override
            public MediaType2 contentType() {
                return contentType;
            }

            @Override
            public void writeTo(Buffer2 sink) {
                // Writes the whole array on every call, so writeTo may be repeated.
                sink.write(content, 0, content.length);
            }
        };
    }

    okhttp3.RequestBody ok() {
        // Buffers the body through writeTo before handing the bytes to OkHttp.
        Buffer2 buffer = new Buffer2();
        writeTo(buffer);
        return okhttp3.RequestBody.create(buffer.bytes(), contentType() == null ? null : contentType().type);
    }
}
