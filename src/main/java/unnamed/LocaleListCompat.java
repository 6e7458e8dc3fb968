/*
 * Wraps an Android LocaleList inside a LocaleListHolder and exposes indexed access, size, equality
 * and text through it. forTags turns a comma-separated tag string into a new instance, and returns
 * the shared EMPTY instance for null or empty input.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final LocaleListHolder locales;

    static {
        Locale[] localeArray = new Locale[0];
        LocaleList localeList = new LocaleList(localeArray);
        EMPTY = new LocaleListCompat(new LocaleListHolder(localeList));
    }

    public LocaleListCompat(LocaleListHolder locales) {
        this.locales = locales;
    }

    public static LocaleListCompat forTags(String languageTagList) {
        if (languageTagList == null || languageTagList.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty entries: "en,fr," yields three tags, and the last one
        // is an empty string.
        String[] tags = languageTagList.split(",", -1);
        int n = tags.length;
        Locale[] xs = new Locale[n];
        for (int i = 0; i < n; ++i) {
            Locale locale = Locale.forLanguageTag(tags[i]);
            xs[i] = locale;
        }
        LocaleList localeList = new LocaleList(xs);
        return new LocaleListCompat(new LocaleListHolder(localeList));
    }

    public final Locale get(int index) {
        return locales.localeList.get(index);
    }

    public final int size() {
        return locales.localeList.size();
    }

    public final boolean equals(Object other) {
        if (other instanceof LocaleListCompat) {
            LocaleListCompat localeListCompat = (LocaleListCompat) other;
            return locales.equals(localeListCompat.locales);
        }
        return false;
    }

    public final int hashCode() {
        return locales.localeList.hashCode();
    }

    public final String toString() {
        return locales.localeList.toString();
    }
}
