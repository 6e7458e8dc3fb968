// A stand-in for Expo's JSDecoratorsBridgingObject: the function names and constants a module object is decorated with.
package expo.modules.kotlin.jni.decorators;

import expo.modules.kotlin.jni.JNIDeallocator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JSDecoratorsBridgingObject {
    public final List<String> functions = new ArrayList<>();
    public final Map<String, Object> constants = new LinkedHashMap<>();

    public JSDecoratorsBridgingObject(JNIDeallocator deallocator) {
        deallocator.addReference(this);
    }
}
