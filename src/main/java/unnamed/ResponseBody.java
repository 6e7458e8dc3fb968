/*
 * Body of a response (HttpBody elsewhere): type, length and the source of its bytes.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class ResponseBody {
    public abstract MediaType2 contentType();

    public abstract long contentLength();

    public abstract ByteSource source();

    public final String string() throws IOException {
        MediaType2 type = contentType();
        // Without a content type the text decodes as UTF-8; otherwise type.a, given UTF-8 as
        // default, picks the charset.
        Charset charset = type == null ? StandardCharsets.UTF_8 : type.a(StandardCharsets.UTF_8);
        return source().i0(charset);
    }

    public final String f() throws IOException {
        return string();
    }

    final byte[] bytes() {
        // ISO-8859-1 maps each byte 0 to 255 to one char and back, so bytes round-trip unchanged:
        // 0xFF becomes 'ÿ' and then 0xFF again.
        return source().i0(StandardCharsets.ISO_8859_1).getBytes(StandardCharsets.ISO_8859_1);
    }
}
