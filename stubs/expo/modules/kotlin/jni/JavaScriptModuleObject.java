// A stand-in for Expo's JavaScriptModuleObject: a module's object for JavaScript, by name, with what it was decorated with.
package expo.modules.kotlin.jni;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JavaScriptModuleObject {
    public final String name;
    public final List<String> functions = new ArrayList<>();
    public final Map<String, Object> constants = new LinkedHashMap<>();

    public JavaScriptModuleObject(JNIDeallocator deallocator, String name) {
        this.name = name;
        deallocator.addReference(this);
    }

    public void decorate(JSDecoratorsBridgingObject decorators) {
        functions.addAll(decorators.functions);
        constants.putAll(decorators.constants);
    }
}
