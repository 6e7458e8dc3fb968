// A stand-in for Expo's ModuleHolder: one module with its definition, decorating its JavaScript object.
package unnamed;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;
import expo.modules.kotlin.modules.ModuleDefinitionData;

public final class ModuleHolder {
    public final ExpoModuleBase module;
    public final ModuleDefinitionData definition;
    public boolean jsObjectCreated;

    public ModuleHolder(ExpoModuleBase module) {
        this.module = module;
        this.definition = module.definition();
    }

    public String name() {
        return definition.getName();
    }

    public void decorateJsObject(JSDecoratorsBridgingObject decorators, AppContext2 appContext, RuntimeHandle runtime) {
        decorators.functions.addAll(definition.getSyncFunctions().keySet());
        decorators.functions.addAll(definition.getAsyncFunctions().keySet());
        decorators.constants.putAll(definition.getConstants());
    }
}
