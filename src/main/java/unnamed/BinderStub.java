/*
 * Abstract Binder base that implements ServiceInterface, with descriptorVersion fixed at zero.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements ServiceInterface {
    public static final int descriptorVersion;

    static {
        descriptorVersion = 0;
    }
}
