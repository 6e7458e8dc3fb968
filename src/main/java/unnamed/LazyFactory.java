/*
 * getValue reads the volatile value without locking and only on the private UNSET marker locks and
 * computes, so a null result is cached too; if the initializer throws, value stays UNSET and the
 * next call retries.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Computes its initializer's value on the first getValue (once, under a lock) and keeps it. */
public final class LazyFactory<T> implements LazyValue, kotlin.Lazy<T> {
    private static final Object UNSET = new Object();
    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public LazyFactory(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    public final boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T getValue() {
        Object result = value;
        if (result != UNSET) return (T) result;
        synchronized (this) {
            // Rechecked under the lock so a thread that waited never runs the initializer twice.
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return (T) value;
        }
    }
}
