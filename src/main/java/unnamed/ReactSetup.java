package unnamed;

import com.facebook.soloader.SoLoader;

/** Loads the new-architecture entry point of React Native. */
public final class ReactSetup {
    public static void configure() {
        SoLoader.loadLibrary("react_newarchdefaults");
        SoLoader.loadLibrary("appmodules");
    }
}
