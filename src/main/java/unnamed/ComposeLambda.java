/*
 * Supplies composable content bodies that each take a scope, a composer and an int of change
 * flags, and show the text field. The variant byte picks one of five bodies. Variants 0 and 3 wrap
 * a nested ComposeContent, built with variants 1 and 5, in ComposeSurface.surface. Variants 1 and
 * 2 render the text styled from the current theme, and any other value renders it with default
 * styling. Each body either runs or calls skipToGroupEnd, as the composer decides from the flags.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambda implements ThreeArgFunction {
    /**
     * Chooses the body in invoke; 0 through 3 have their own case and every other byte takes the
     * default.
     */
    public final byte variant;
    public final String text;

    public ComposeLambda(String str, byte variant) {
        this.variant = variant;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.variant;
        String str = this.text;
        switch (kind) {
            case 0: {
                ColumnContentScope columnScope = (ColumnContentScope) obj;
                ComposeComposer composer = (ComposeComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                // When neither bit of mask 6 is set, the scope's change state is unknown, so the
                // composer is asked: changedInstance if bit 8 is set, otherwise changed. The
                // answer adds 4 when changed or 2 when unchanged; for example, flags 0 with an
                // unchanged scope become 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(columnScope) : composer.changedInstance(columnScope)) ? 4 : 2;
                }
                // Bit 1 and the mask-19 test decide whether to run. With flags 2 the masked value
                // is 2, not 18, so the second argument is true. Flags 18 give false and let the
                // composer skip.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Only the mask-14 bits of the flags are forwarded, ORed with a fixed
                    // constant; the inner content is built from the same text.
                    ComposeSurface.surface(columnScope, null, 0.0f, null, 0L, 0L,
                            ComposableLambdaFactory.composableLambda(1905952188, new ComposeContent(str, (byte) 1), composer),
                            composer, (intValue & 14) | 805306368);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeModifierScope modifierScope = (ComposeModifierScope) obj;
                ComposeComposer composer = (ComposeComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The body runs unless the mask-17 bits equal 16 and the composer reports it is
                // skipping; in that case the earlier output is kept via skipToGroupEnd.
                if ((intValue & 17) != 16 || !composer.skipping()) {
                    // Each consume is bracketed by its own start and end group call with a fixed
                    // key; keep these pairs matched when changing the lookups.
                    composer.startReplaceableGroup(-989585502);
                    ThemeColors themeColors = (ThemeColors) composer.consume(ThemeColorsKey.local);
                    composer.endReplaceableGroup(false);
                    TextStyleSpec textStyle = themeColors.textStyle;
                    composer.startReplaceableGroup(159743073);
                    ThemeColorScheme colorScheme = (ThemeColorScheme) composer.consume(LocalColorScheme.local);
                    composer.endReplaceableGroup(false);
                    // The text color comes from the color scheme and the style from the theme
                    // colors, both read from the composer's current values.
                    long color = colorScheme.textColor;
                    TextFieldRenderer.render$default(str, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Takes exactly the same path as variant 1.
            case 2: {
                ComposeModifierScope modifierScope = (ComposeModifierScope) obj;
                ComposeComposer composer = (ComposeComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.skipping()) {
                    composer.startReplaceableGroup(-989585502);
                    ThemeColors themeColors = (ThemeColors) composer.consume(ThemeColorsKey.local);
                    composer.endReplaceableGroup(false);
                    TextStyleSpec textStyle = themeColors.textStyle;
                    composer.startReplaceableGroup(159743073);
                    ThemeColorScheme colorScheme = (ThemeColorScheme) composer.consume(LocalColorScheme.local);
                    composer.endReplaceableGroup(false);
                    long color = colorScheme.textColor;
                    TextFieldRenderer.render$default(str, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ColumnContentScope columnScope = (ColumnContentScope) obj;
                ComposeComposer composer = (ComposeComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(columnScope) : composer.changedInstance(columnScope)) ? 4 : 2;
                }
                // Same flag handling as variant 0; only the inner ComposeContent variant and the
                // key differ.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    ComposeSurface.surface(columnScope, null, 0.0f, null, 0L, 0L,
                            ComposableLambdaFactory.composableLambda(-999924215, new ComposeContent(str, (byte) 5), composer),
                            composer, (intValue & 14) | 805306368);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached by any variant other than 0 to 3. Unlike variants 1 and 2, it reads no theme
            // values and passes no color or style.
            default: {
                ComposeModifierScope modifierScope = (ComposeModifierScope) obj;
                ComposeComposer composer = (ComposeComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Only the mask-17 test is used here, with no composer query, so flags 16 pass
                // false and any other value passes true.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextFieldRenderer.render$default(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
