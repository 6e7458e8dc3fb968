/*
 * Module list whose getModules returns one shared empty list each time, handing the context and
 * config to its parent.
 */
package unnamed;

import java.util.List;

public final class EmptyModuleList extends AbstractModuleList {
    @Override
    public List getModules() {
        return EmptyListImpl.INSTANCE;
    }

    public EmptyModuleList(ModuleContext context, ModuleConfig config) {
        super(context, config);
    }
}
