/*
 * The chain an Interceptor runs in.
 */
package unnamed;

import java.io.IOException;

public interface Chain {
    Request c();

    Response2 b(Request request) throws IOException;
}
