/*
 * Mutable holder for an enabled flag, a scope, start and end callbacks, and eight per-state specs.
 * Only the flag, scope and callbacks go through the StateConfigurable setters; the state specs are
 * public fields written directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateConfig implements StateConfigurable {
    public boolean enabled;
    public ConfigScope scope;
    public Function1 startCallback;
    public Function1 endCallback;
    public StateSpec idleState;
    public StateSpec loadingState;
    public StateSpec readyState;
    public StateSpec activeState;
    public StateSpec pausedState;
    public StateSpec stoppedState;
    public StateSpec finishedState;
    public StateSpec errorState;

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setScope(ConfigScope scope) {
        this.scope = scope;
    }

    /**
     * The StateCallback is stored in a Function1 field and read back as a plain one-argument
     * Kotlin function; endCallback is handled the same way.
     */
    @Override
    public final void setStartCallback(StateCallback callback) {
        startCallback = callback;
    }

    @Override
    public final void setEndCallback(StateCallback callback) {
        endCallback = callback;
    }
}
