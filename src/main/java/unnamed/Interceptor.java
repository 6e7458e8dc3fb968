/*
 * Sees each request of an HttpClient and gives its response.
 */
package unnamed;

import java.io.IOException;

public interface Interceptor {
    Response2 intercept(Chain chain) throws IOException;
}
