/*
 * Reports an outcome: a results list, an integer error code, or a bare failure.
 */
package unnamed;

import java.util.List;

public interface ResultCallback {
    void onComplete(List results);

    void onError(int errorCode);

    void onFailure();
}
