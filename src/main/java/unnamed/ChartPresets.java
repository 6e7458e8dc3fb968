/*
 * Builds a modifier chain once, at class load, from a callback, merged properties and padding, and
 * publishes it in paddedModifier. Both chains start from the same base but use callbacks of
 * different byte kinds and different padding arguments.
 */
package unnamed;

/**
 * Holds a prebuilt padded modifier chain.
 */
public abstract class ChartPresets {

    public static final ChainedModifier paddedModifier;

    static {
        ModifierCallback firstCallback = new ModifierCallback((byte) 0);
        BaseModifier base = BaseModifier.INSTANCE;
        // The first chain is built but not kept.
        PaddingModifiers.padding(
                MergingModifiers.merge(ModifierChains.withCallback(base, firstCallback), true, new PropertiesCallback((byte) 0)),
                10.0F, 0.0F, 2);
        paddedModifier = PaddingModifiers.padding(
                MergingModifiers.merge(ModifierChains.withCallback(base, new ModifierCallback((byte) 1)), true, new PropertiesCallback((byte) 1)),
                0.0F, 10.0F, 1);
    }
}
