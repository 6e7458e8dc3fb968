/*
 * Holds three mutable lists that start empty and a defaults set taken from Defaults.SHARED_SET.
 * Because only the reference is assigned, every instance shares that one set object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ModuleRegistry {
    public final ArrayList firstItems = new ArrayList();
    public final ArrayList secondItems = new ArrayList();
    public final ArrayList thirdItems = new ArrayList();
    public final LinkedHashSet defaults;

    public ModuleRegistry() {
        this.defaults = Defaults.SHARED_SET;
    }
}
