/*
 * Turns an admin's last-active time into a short status text: for English it shows only active or
 * away, and otherwise it builds a rounded "active N ago" phrase from string resources. formatDate
 * is a separate helper that formats a millisecond timestamp with a pattern in the default locale.
 */
package unnamed;

import android.content.Context;

import app.backpack.mobile.standalone.R;

import io.intercom.android.sdk.models.LastParticipatingAdmin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ActiveStatusFormatter {

    public final Context context;

    public ActiveStatusFormatter(final Context context) {
        this.context = context;
    }

    public static String formatDate(final long timestamp, final String format) {
        final Date date = new Date(timestamp);
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    public CharSequence formatLastActive(final LastParticipatingAdmin admin, final SettingsProvider localeRepository) {
        // Only the language code of the current locale settings is checked, and the English path
        // never shows elapsed time.
        if (LocaleSettings.class.cast(localeRepository.get()).languageCode.equals("en")) {
            if (admin.isActive()) {
                return context.getString(R.string.intercom_active_state);
            } else {
                return context.getString(R.string.intercom_away_state);
            }
        } else if (admin.getLastActiveAt() <= 0L) {
            return "";
        } else {
            // last active time is in seconds
            final Date backtoMillis = new Date(admin.getLastActiveAt() * 1000L);
            // Whole minutes since the last activity, truncated; a time in the future gives a
            // negative value and ends in the 15-minute branch.
            final long difference = (System.currentTimeMillis() - backtoMillis.getTime()) / 1000 / 60;

            final String textPlural;
            TemplatePhrase resources;

            // More than 8640 minutes (six days) shows the week-ago text.
            if (difference > 8640) {
                return context.getText(R.string.intercom_active_week_ago);
            } else {
                if (difference >= 1411) {
                    // Days: 1411 minutes is 23 hours, giving (23 - 13) / 24 + 1 = 1; 3000 minutes
                    // is 50 hours, giving 2.
                    textPlural = String.valueOf(Long.valueOf((difference / 60 - 13) / 24 + 1));
                    resources = TemplatePhrase.from(context, R.string.intercom_active_day_ago);
                    resources.put("days", textPlural);
                } else if (difference >= 53) {
                    // Hours: 53 minutes gives 22 / 60 + 1 = 1; 100 minutes gives 2.
                    textPlural = String.valueOf(Long.valueOf((difference - 31) / 60 + 1));
                    resources = TemplatePhrase.from(context, R.string.intercom_active_hour_ago);
                    resources.put("hours", textPlural);
                } else if (difference >= 38) {
                    // 38 to 52 minutes are shown as 45, and 16 to 37 minutes as 30.
                    textPlural = Integer.toString(45);
                    resources = TemplatePhrase.from(context, R.string.intercom_active_minute_ago);
                    resources.put("minutes", textPlural);
                } else if (difference >= 16) {
                    textPlural = Integer.toString(30);
                    resources = TemplatePhrase.from(context, R.string.intercom_active_minute_ago);
                    resources.put("minutes", textPlural);
                } else {
                    // Under 16 minutes uses its own 15-minute string, still filled with 15.
                    textPlural = Integer.toString(15);
                    resources = TemplatePhrase.from(context, R.string.intercom_active_15m_ago);
                    resources.put("minutes", textPlural);
                }
                return resources.format();
            }
        }
    }
}
