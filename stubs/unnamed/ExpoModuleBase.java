// The name (ExpoModuleBase) the first commit gives Expo's module base stand-in, as a class Java sees (a Kotlin typealias is not), with the module's runtime.
package unnamed;

import expo.modules.kotlin.modules.Module;

public abstract class ExpoModuleBase extends Module {
    private RuntimeHandle runtime;

    public synchronized RuntimeHandle getRuntime() {
        if (runtime == null) runtime = new RuntimeHandle();
        return runtime;
    }
}
