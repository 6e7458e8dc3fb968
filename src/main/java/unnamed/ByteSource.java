/*
 * Source of a body's bytes.
 */
package unnamed;

import java.nio.charset.Charset;

public interface ByteSource {
    // readString
    String i0(Charset charset);
}
