// A stand-in for Expo's JNIDeallocator: the native objects registered with it, freed together.
package expo.modules.kotlin.jni;

import java.util.ArrayList;
import java.util.List;

public final class JNIDeallocator {
    public final List<Object> objects = new ArrayList<>();

    public synchronized void addReference(Object object) {
        objects.add(object);
    }

    public synchronized void deallocate() {
        objects.clear();
    }
}
