/*
 * Collects date picker options and turns them into a DatePickerFragment whose arguments Bundle
 * carries the theme, selection, constraints, title, input mode and button texts. build fills
 * defaults first: constraints from an empty PickerConstraintsBuilder, the standard header title
 * resource, and a selected date passed through UtcDateUtils.toStartOfDay into the selection. It
 * then picks the month the calendar opens at and packs the Bundle. build writes openAt into the
 * constraints object itself, so constraints shared with another builder keep that month.
 */
package unnamed;

import android.os.Bundle;

import app.backpack.mobile.standalone.R;

public final class DatePickerBuilder {
    public PickerConstraints calendarConstraints;
    public int themeResId;
    public int titleResId;
    public String titleText;
    public String positiveText;
    public String negativeText;
    public Long selectedDate;
    public boolean inputMode;
    public final SingleDateSelection selection;

    public DatePickerBuilder(final SingleDateSelection selection) {
        this.inputMode = false;
        this.themeResId = 0;
        this.titleResId = 0;
        this.titleText = (String)null;
        this.positiveText = (String)null;
        this.negativeText = (String)null;
        this.selectedDate = (Long)null;
        this.selection = selection;
    }

    public final DatePickerFragment build() {
        if (this.calendarConstraints == null) {
            this.calendarConstraints = new PickerConstraintsBuilder().build();
        }
        if (this.titleResId == 0) {
            this.titleResId = R.string.mtrl_picker_date_header_title;
        }
        final Long selectedDate = this.selectedDate;
        if (selectedDate != null) {
            this.selection.selectedMillis = UtcDateUtils.toStartOfDay(selectedDate);
        }
        final PickerConstraints calendarConstraints = this.calendarConstraints;
        if (calendarConstraints.openAt == null) {
            PickerMonth month = null;
            // open at the selected month if it lies within the constraints, else at today, else at the start
            if (!this.selection.getSelectedDays().isEmpty()) {
                final PickerMonth selectedMonth = PickerMonth.fromMillis((Long)this.selection.getSelectedDays().iterator().next());
                if (selectedMonth.compareWith(calendarConstraints.start) >= 0 && selectedMonth.compareWith(calendarConstraints.end) <= 0) {
                    month = selectedMonth;
                }
            }
            if (month == null) {
                month = new PickerMonth(UtcDateUtils.todayCalendar());
                if (month.compareWith(calendarConstraints.start) < 0 || month.compareWith(calendarConstraints.end) > 0) {
                    month = this.calendarConstraints.start;
                }
            }
            calendarConstraints.openAt = month;
        }
        final DatePickerFragment picker = new DatePickerFragment<>();
        final Bundle arguments = new Bundle();
        arguments.putInt("OVERRIDE_THEME_RES_ID", this.themeResId);
        arguments.putParcelable("DATE_SELECTOR_KEY", this.selection);
        arguments.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
        arguments.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
        arguments.putInt("TITLE_TEXT_RES_ID_KEY", this.titleResId);
        arguments.putCharSequence("TITLE_TEXT_KEY", this.titleText);
        int i;
        // The input mode flag is stored as 1 or 0 under INPUT_MODE_KEY.
        if (this.inputMode) {
            i = 1;
        }
        else {
            i = 0;
        }
        arguments.putInt("INPUT_MODE_KEY", i);
        // Button resource ids are always 0 and the content descriptions and day view decorator
        // null, so only the positiveText and negativeText strings reach the buttons.
        arguments.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        arguments.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", this.positiveText);
        arguments.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        arguments.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        arguments.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        arguments.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", this.negativeText);
        arguments.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        arguments.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        picker.setArguments(arguments);
        return picker;
    }
}
