/*
 * An abstract Android Service base that exposes a constant DEFAULT_FLAG of zero.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
