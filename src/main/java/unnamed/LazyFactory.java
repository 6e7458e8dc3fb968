package unnamed;

import kotlin.jvm.functions.Function0;

/** Computes its initializer's value on the first getValue (once, under a lock) and keeps it. */
public final class LazyFactory implements LazyValue {
    private static final Object UNSET = new Object();
    private Function0 initializer;
    private volatile Object value = UNSET;

    public LazyFactory(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object getValue() {
        Object result = value;
        if (result != UNSET) return result;
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
