/*
 * Interface for a property getter that is also a two-argument function, exposing its accessor
 * through getGetter.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PropertyGetterFunction extends PropertyGetter, Function2 {
    PropertyGetterAccessor getGetter();
}
