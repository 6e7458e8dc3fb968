/*
 * Builds the static providers list once, at class initialization, holding a single
 * DefaultServiceProvider. Any Throwable while creating it is rethrown as a
 * ServiceConfigurationError with the same message.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry {
    public static final List providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        providers = SequenceUtils.toList(SequenceUtils.asSequence(iterator));
    }
}
