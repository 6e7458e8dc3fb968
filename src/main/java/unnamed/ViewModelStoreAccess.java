package unnamed;

import java.util.HashMap;
import java.util.Map;

/** View models by key; a missing one is made by the factory. */
public final class ViewModelStoreAccess {
    public final Map<String, ViewModelBase> models = new HashMap<>();
    public ViewModelCreator factory;

    public ViewModelBase get(ClassRef cls, String key) {
        ViewModelBase model = models.get(key);
        if (model == null) {
            model = factory.create(cls.jClass);
            models.put(key, model);
        }
        return model;
    }
}
