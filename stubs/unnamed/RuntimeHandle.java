// A stand-in for Expo's JavaScript runtime handle (the engine is native): its deallocator.
package unnamed;

import expo.modules.kotlin.jni.JNIDeallocator;

public final class RuntimeHandle {
    private final JNIDeallocator deallocator = new JNIDeallocator();

    public JNIDeallocator deallocator() {
        return deallocator;
    }
}
