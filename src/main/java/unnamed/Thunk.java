package unnamed;

import kotlin.jvm.functions.Function0;

/** A deferred call: invoke computes its result. */
public interface Thunk extends Function0<Object> {
    @Override
    Object invoke();
}
