/*
 * Runs content inside a themed scope. ThemedBox provides theme state, a content style, elevation
 * token 7, a shape, a remembered fill color and a palette as composition locals, then invokes the
 * content lambda. ThemedBoxWithLocal takes the style from LocalHolder, so a box nested in another
 * picks up the outer style, and forwards the rest to ThemedBox. Both compute dirty bits, run or
 * skip the body, then install an update block so the scope can rerun with the same arguments.
 */
package unnamed;

public abstract class SurfaceComponents {

    /**
     * Composition local for the content style: ThemedBox provides it and ThemedBoxWithLocal
     * consumes it.
     */
    public static final LocalProvider LocalHolder;
    static {
        LocalRegistry.register(new StaticProvider((byte) 1));
        StaticProvider factory = new StaticProvider((byte) 2);
        LocalHolder = new LocalProvider(factory, (byte) 1);
    }

    public static final void ThemedBox(final ThemeState themeState, ContentStyle style, final Shape shape, final Palette palette, final ContentBlock content, Composer composer, int changed) {
        composer.startRestartGroup(904511636);

        // Bitmask for parameters
        int dirty = changed;
        // Each parameter owns a bit slot. A slot the caller left at zero is filled by asking the
        // composer: the higher bit means the value changed and the lower bit means it did not.
        if ((changed & 0x6) == 0) {
            dirty |= composer.changed(themeState) ? 0x4 : 0x2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(style) ? 0x20 : 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(shape) ? 0x100 : 0x80;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(palette) ? 0x800 : 0x400;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(content) ? 0x4000 : 0x2000;
        }

        // 0x2493 selects every slot's unchanged bit plus bit 0. The body is skipped only when all
        // five parameters report unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 0x2492)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            androidx.compose.material3.c elevation = ElevationTokens.get(7);

            FractionColor fillColor;
            long baseColor = themeState.color;
            boolean colorChanged = composer.changedLong(baseColor);
            // The fill color is rebuilt only when themeState.color changed or nothing is
            // remembered yet. It pairs the base color with its alpha-0.4 copy.
            Object cached = composer.rememberedValue();
            if (colorChanged || cached == ComposerEmpty.EMPTY) {
                cached = new FractionColor(baseColor, ColorValue.copyWithAlpha(baseColor, 0.4f));
                composer.updateRememberedValue(cached);
            }
            fillColor = (FractionColor) cached;

            CompositionLocalProvider.provide(
                new ProvidedValue[]{
                    ColorLocals.local.provides(themeState),
                    SurfaceComponents.LocalHolder.provides(style),
                    ElevationLocals.local.provides(elevation),
                    ShapeLocals.local.provides(shape),
                    FractionLocals.local.provides(fillColor),
                    PaletteLocals.local.provides(palette)
                },
                ComposableLambdaFactory.create(-1750539308, new ProviderLambda(palette, content, (byte) 18), composer),
                composer,
                56
            );
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block keeps the caller's original changed mask, not dirty, so a restart
            // redoes the comparisons.
            scope.updateBlock = new ThemedBoxUpdate(themeState, style, shape, palette, content, changed, (byte) 3);
        }
    }

    public static final void ThemedBoxWithLocal(ThemeState themeState, Shape shape, Palette palette, ContentBlock content, Composer composer, int changed) {
        composer.startRestartGroup(-449719819);

        int dirty = (composer.changed(themeState) ? 0x4 : 0x2) | changed | (composer.changed(shape) ? 0x20 : 0x10) | (composer.changed(palette) ? 0x100 : 0x80) | (composer.changedInstance(content) ? 0x800 : 0x400);

        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 0x492)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            ContentStyle style = (ContentStyle) composer.consume(SurfaceComponents.LocalHolder);
            // Slots are three bits wide. themeState stays in place; shape, palette and content
            // shift up one slot; the style slot stays zero, so ThemedBox compares style itself.
            // Example: a changed shape is 0x20 here and 0x100 after the shift.
            ThemedBox(themeState, style, shape, palette, content, composer, dirty & 0xe | ((dirty << 3) & 0x380) | ((dirty << 3) & 0x1c00) | ((dirty << 3) & 0xe000));
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StepFunction(themeState, shape, palette, content, changed);
        }
    }
}
