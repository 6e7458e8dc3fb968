/*
 * Keeps a LazyHolder for moduleData, made by CoverBlurHelper.createLazy around a ModuleInitializer
 * for the given source; PROPERTIES names that one property.
 */
package unnamed;

public abstract class ModuleDataHolder {
    public static final la7[] PROPERTIES = {xfb.a.g(new kpa(ModuleDataHolder.class, "moduleData", "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;", 0))};
    public final LazyHolder moduleData;

    public ModuleDataHolder(ModuleSource moduleSource) {
        this.moduleData = CoverBlurHelper.createLazy(null, new ModuleInitializer(moduleSource, (byte) 23));
    }
}
