/*
 * Implements two Compose content blocks behind one Function2, chosen by which constructor built
 * the instance. Variant 0 draws a date-picker mode toggle button. Its vector icon is built once
 * and cached in a static field, and the click lambda is remembered in the composition so it is
 * rebuilt only when the toggle callback changes. Variant 1 draws a tickets screen top bar whose
 * label comes from the UI state and whose colours come from the theme local. Both paths skip their
 * work when the composer reports that nothing changed.
 */
package unnamed;

import app.backpack.mobile.standalone.R;

import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Variant 0 stores a Callbacks2 here for the toggle button; variant 1 stores the
     * ProviderFunction handed to the top bar.
     */
    public final Object callback;
    /**
     * Variant 0 uses this to pick the icon and label; variant 1 passes it to the top bar boxed as
     * an Integer.
     */
    public final int iconIndex;
    /**
     * Holds the toggle Function1 in variant 0 and the TicketsScreenUiState in variant 1; invoke
     * casts it according to variant.
     */
    public final Object payload;
    /**
     * Set only by the constructors, 0 here and 1 in the other constructor, and used by invoke to
     * pick the branch.
     */
    public final int variant;

    public ScreenContentLambda(int i, Function1 function1, Callbacks2 callbacks2) {
        this.variant = 0;
        this.iconIndex = i;
        this.payload = function1;
        this.callback = callbacks2;
    }

    /**
     * The second argument is the Compose changed-flags integer that each branch uses to decide
     * whether it may skip.
     */
    @Override public final Object invoke(Object composer, Object any) {
        switch (this.variant) {
            case 0:
                return invokeModeToggle((UiComposer) composer, ((Number) any).intValue());
            default:
                return invokeTicketsHeader((UiComposer) composer, ((Number) any).intValue());
        }
    }

    // Index 0 shows the switch-to-input button, any other index the switch-to-calendar button
    private Unit invokeModeToggle(UiComposer scope, int changedFlags) {
        Function1 onToggle = (Function1) this.payload;
        // Low bits equal to 2 are taken to mean the inputs are unchanged; this, together with bit
        // 0, tells shouldRun whether the body must run or may be skipped.
        boolean changed = (changedFlags & 3) != 2;
        UiComposerImpl composer = (UiComposerImpl) scope;
        if (composer.shouldRun(changedFlags & 1, changed)) {
            // This is the empty marker that rememberedValue returns when nothing has been stored
            // in the slot yet.
            AppUtils appUtils = ComposerConstants.empty;
            if (this.iconIndex == 0) {
                composer.startGroup(-101264927);
                VectorIcon icon = IconCache.filledEdit;
                // The path is built only on first use; later calls reuse the cached icon, so any
                // change to the path commands only shows up on a fresh process.
                if (icon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int fillType = PathDefaults.defaultFillType;
                    SolidFill fill = new SolidFill(ColorConstants.defaultColor);
                    PathBuilder path = new PathBuilder(1);
                    path.moveTo(3.0f, 17.25f);
                    path.nodes.add(new VerticalLineNode(21.0f));
                    path.horizontalLineToRelative(3.75f);
                    path.lineTo(17.81f, 9.94f);
                    path.lineToRelative(-3.75f, -3.75f);
                    path.lineTo(3.0f, 17.25f);
                    path.close();
                    path.moveTo(20.71f, 7.04f);
                    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                    path.lineToRelative(-2.34f, -2.34f);
                    path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                    path.lineToRelative(-1.83f, 1.83f);
                    path.lineToRelative(3.75f, 3.75f);
                    path.lineToRelative(1.83f, -1.83f);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    icon = builder.build();
                    IconCache.filledEdit = icon;
                }
                // The content description is looked up through the composer, so it follows the
                // current resources.
                String label = ResourceCloser.stringResource(R.string.m3c_date_picker_switch_to_input_mode, composer);
                boolean changedToggle = composer.changed(onToggle);
                Object remembered = composer.rememberedValue();
                // A new click lambda is stored only when onToggle changed or the slot is still
                // empty, so recompositions with the same callback keep the same instance.
                if (changedToggle || remembered == appUtils) {
                    remembered = new ModeSwitchLambda(0, onToggle);
                    composer.updateRememberedValue(remembered);
                }
                DatePickerButtons.modeToggleButton((ProviderFunction) remembered, icon, label, (Callbacks2) this.callback, false, composer, 0, 16);
                // Each startGroup in this method is matched by an endGroup on the same branch,
                // which keeps the composer's group stack balanced.
                composer.endGroup(false);
            } else {
                composer.startGroup(-100967048);
                VectorIcon icon2 = IconCache.filledDateRange;
                // The date-range icon is cached the same way as the edit icon, in its own static
                // field.
                if (icon2 == null) {
                    VectorIconBuilder builder2 = new VectorIconBuilder("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int fillType2 = PathDefaults.defaultFillType;
                    SolidFill fill2 = new SolidFill(ColorConstants.defaultColor);
                    PathBuilder path2 = new PathBuilder(1);
                    path2.moveTo(9.0f, 11.0f);
                    path2.lineTo(7.0f, 11.0f);
                    path2.verticalLineToRelative(2.0f);
                    path2.horizontalLineToRelative(2.0f);
                    path2.verticalLineToRelative(-2.0f);
                    path2.close();
                    path2.moveTo(13.0f, 11.0f);
                    path2.horizontalLineToRelative(-2.0f);
                    path2.verticalLineToRelative(2.0f);
                    path2.horizontalLineToRelative(2.0f);
                    path2.verticalLineToRelative(-2.0f);
                    path2.close();
                    path2.moveTo(17.0f, 11.0f);
                    path2.horizontalLineToRelative(-2.0f);
                    path2.verticalLineToRelative(2.0f);
                    path2.horizontalLineToRelative(2.0f);
                    path2.verticalLineToRelative(-2.0f);
                    path2.close();
                    path2.moveTo(19.0f, 4.0f);
                    path2.horizontalLineToRelative(-1.0f);
                    path2.lineTo(18.0f, 2.0f);
                    path2.horizontalLineToRelative(-2.0f);
                    path2.verticalLineToRelative(2.0f);
                    path2.lineTo(8.0f, 4.0f);
                    path2.lineTo(8.0f, 2.0f);
                    path2.lineTo(6.0f, 2.0f);
                    path2.verticalLineToRelative(2.0f);
                    path2.lineTo(5.0f, 4.0f);
                    path2.curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                    path2.lineTo(3.0f, 20.0f);
                    path2.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    path2.horizontalLineToRelative(14.0f);
                    path2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path2.lineTo(21.0f, 6.0f);
                    path2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path2.close();
                    path2.moveTo(19.0f, 20.0f);
                    path2.lineTo(5.0f, 20.0f);
                    path2.lineTo(5.0f, 9.0f);
                    path2.horizontalLineToRelative(14.0f);
                    path2.verticalLineToRelative(11.0f);
                    path2.close();
                    VectorIconBuilder.addPath(builder2, path2.nodes, fill2);
                    icon2 = builder2.build();
                    IconCache.filledDateRange = icon2;
                }
                String label2 = ResourceCloser.stringResource(R.string.m3c_date_picker_switch_to_calendar_mode, composer);
                boolean changedToggle2 = composer.changed(onToggle);
                Object remembered2 = composer.rememberedValue();
                if (changedToggle2 || remembered2 == appUtils) {
                    // Index 1 in ModeSwitchLambda corresponds to switching back to calendar mode,
                    // mirroring index 0 in the first branch.
                    remembered2 = new ModeSwitchLambda(1, onToggle);
                    composer.updateRememberedValue(remembered2);
                }
                DatePickerButtons.modeToggleButton((ProviderFunction) remembered2, icon2, label2, (Callbacks2) this.callback, false, composer, 0, 16);
                composer.endGroup(false);
            }
        } else {
            // When nothing changed, the whole group is skipped and the existing UI stays as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Unit invokeTicketsHeader(UiComposer scope, int changedFlags) {
        // This skips only when the flags say nothing changed and the composer is also currently
        // skipping; otherwise the bar is drawn again.
        if ((changedFlags & 3) == 2 && ((UiComposerImpl) scope).isSkipping()) {
            ((UiComposerImpl) scope).skipToGroupEnd();
        } else {
            String screenLabel = ((TicketsScreenUiState) this.payload).getScreenLabel();
            ProviderFunction providerFunction = (ProviderFunction) this.callback;
            Integer num = (Integer) this.iconIndex;
            UiComposerImpl composer = (UiComposerImpl) scope;
            composer.startGroup(159743073);
            // The theme colours are read inside a group, once for the title colour and again for
            // the bar colour.
            FlagValue flagValue = ThemeLocals.localColors;
            ThemeColors colors = (ThemeColors) composer.consume(flagValue);
            composer.endGroup(false);
            long titleColor = colors.titleColor;
            composer.startGroup(159743073);
            ThemeColors colors2 = (ThemeColors) composer.consume(flagValue);
            composer.endGroup(false);
            // Only the label, the click provider, the boxed index and the two theme colours are
            // passed; the other arguments are left at their defaults.
            TopBars.topAppBar(null, screenLabel, null, null, null, providerFunction, num, false, titleColor, colors2.barColor, 0L, null, null, scope, 0, 0, 7325);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds variant 1, with the screen state as payload and the provider as callback.
     */
    public ScreenContentLambda(TicketsScreenUiState state, ProviderFunction providerFunction, int i) {
        this.variant = 1;
        this.payload = state;
        this.callback = providerFunction;
        this.iconIndex = i;
    }
}
