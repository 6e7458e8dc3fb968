/*
 * Passes memory pressure levels from React Native on: each level, together with the weak host
 * reference, is wrapped in a MemoryPressureTask and handed to execute on the host's field d.
 */
package unnamed;

import com.facebook.react.bridge.MemoryPressureListener;
import com.facebook.react.runtime.ReactHostImpl;

import java.lang.ref.WeakReference;

public final class MemoryPressureBridge implements MemoryPressureListener {
    public final ReactHostImpl host;
    public final WeakReference hostRef;

    public MemoryPressureBridge(ReactHostImpl host, WeakReference hostRef) {
        this.host = host;
        this.hostRef = hostRef;
    }

    @Override
    public final void handleMemoryPressure(int i) {
        ReactHostImpl reactHost = this.host;
        WeakReference weakReference = this.hostRef;
        reactHost.d.execute(new MemoryPressureTask(weakReference, i, (byte) 9));
    }
}
