/*
 * Renders one cell of a date picker's year grid as a composable item lambda. Each call turns the
 * grid index into a year counted from the start of the range, formats that year for the locale,
 * and compares it with selectedYear and displayedYear. It then passes the text, both flags, a
 * click callback and an accessibility description to the year renderer. The callback is kept in
 * the composer's remembered slot and is rebuilt only when the selection function or the year
 * changes.
 */
package unnamed;

import app.backpack.mobile.standalone.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatePickerYearItem implements ItemContentLambda {
    public final YearRange yearRange;
    public final CalendarLocale locale;
    public final int selectedYear;
    public final int displayedYear;
    public final Function1 onYearSelected;
    public final YearSelectionRules modifier;
    public final PickerColorScheme colors;

    public DatePickerYearItem(YearRange yearRange, CalendarLocale locale, int selectedYear, int displayedYear, Function1 onYearSelected, YearSelectionRules modifier, PickerColorScheme colors) {
        this.yearRange = yearRange;
        this.locale = locale;
        this.selectedYear = selectedYear;
        this.displayedYear = displayedYear;
        this.onYearSelected = onYearSelected;
        this.modifier = modifier;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        GridItemScope itemScope = (GridItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        ComposeContext composer = (ComposeContext) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When bits 0x30 are clear, the caller has not yet recorded whether the index changed. The
        // composer is asked, and the answer is stored as bit 32 (changed) or bit 16 (unchanged)
        // for the skip test below.
        if ((changed & 0x30) == 0) {
            changed |= composer.changedInt(index) ? 32 : 16;
        }
        // The body is skipped only when changed & 0x91 equals 144; in that case skipToGroupEnd
        // reuses the output from the last composition.
        if (composer.shouldExecute(changed & 0x1, (changed & 0x91) != 144)) {
            // Grid index 0 is the first year of the range; for example, first = 1900 and index 5
            // give 1905.
            int year = index + this.yearRange.first;
            String yearText = NumberFormatting.toLocalString(year, this.locale.platformLocale, 7);
            UiModifier modifier = androidx.compose.foundation.layout.b.g(DatePickerDimensions.yearContainerWidth, DatePickerDimensions.yearContainerHeight);
            boolean yearSelected = year == this.selectedYear;
            boolean yearToday = year == this.displayedYear;
            Function1 callback = this.onYearSelected;
            // The non-short-circuit | evaluates both change checks even when the first one is
            // already true.
            boolean invalid = composer.changed(callback) | composer.changedInt(year);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt when an input changed or when nothing has been stored yet,
            // which the EMPTY sentinel shows on first composition.
            if (invalid || remembered == ComposerSentinels.EMPTY) {
                remembered = new YearCallback(callback, year, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            Thunk thunk = (Thunk) remembered;
            this.modifier.getClass();
            // The description resource is formatted with the localized year text as its only
            // argument.
            YearPickerContent.renderYear(yearText, modifier, yearSelected, yearToday, thunk, String.format(StringResources.resolve(R.string.m3c_date_picker_navigate_to_year_description, composer), Arrays.copyOf(new Object[]{yearText}, 1)), this.colors, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
