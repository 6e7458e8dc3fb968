// A stand-in for the Expo React runtime class: its companion's accessor a(runtime).
package io.github.expo.modules.v2.react;

public final class ReactRuntime {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Object a(ReactRuntime runtime) {
            return runtime;
        }
    }
}
