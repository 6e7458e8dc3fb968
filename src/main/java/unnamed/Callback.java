/*
 * Answer of an enqueued call (HttpCallback elsewhere).
 */
package unnamed;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response2 response) throws IOException;
}
