/*
 * Runs SDK-level checks once when the class loads, and decides whether the device's pre-release
 * codename is at or past a requested one. On a release build the answer is false. Otherwise
 * codenames are compared through a one-entry table of known levels, falling back to
 * case-insensitive string order when neither is in it.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class PreviewBuildCheck {
    public static final int DEFAULT_PREVIEW_LEVEL;

    static {
        DEFAULT_PREVIEW_LEVEL = 0;
        // Each check runs only when SDK_INT is at least 30; the same guard is repeated for every
        // argument.
        if (Build.VERSION.SDK_INT >= 30) {
            SdkVersions.check(30);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkVersions.check(31);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkVersions.check(33);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkVersions.check(1000000);
        }
    }

    /* Whether the running pre-release build's codename is at least the given codename. */
    public static final boolean isCodenameAtLeast(String codename) {
        String buildCodename = Build.VERSION.CODENAME;
        Integer knownLevel = 0;
        buildCodename.getClass();
        // A release build reports codename "REL" and yields false.
        if (!"REL".equals(buildCodename)) {
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps uppercasing free of locale-specific case rules, so the same
            // codename compares equal on any device language.
            String upperBuildCodename = buildCodename.toUpperCase(locale);
            upperBuildCodename.getClass();
            Integer buildLevel;
            // Only "BAKLAVA" maps to a known level, 0; any other codename maps to null.
            if (upperBuildCodename.equals("BAKLAVA")) {
                buildLevel = knownLevel;
            } else {
                buildLevel = null;
            }
            String upperCodename = codename.toUpperCase(locale);
            upperCodename.getClass();
            Integer requestedLevel;
            if (upperCodename.equals("BAKLAVA")) {
                requestedLevel = knownLevel;
            } else {
                requestedLevel = null;
            }
            if (buildLevel != null && requestedLevel != null) {
                if (buildLevel.intValue() < requestedLevel.intValue()) {
                    return false;
                }
            } else if (buildLevel == null && requestedLevel == null) {
                String upperBuild = buildCodename.toUpperCase(locale);
                upperBuild.getClass();
                String upperRequested = codename.toUpperCase(locale);
                upperRequested.getClass();
                if (upperBuild.compareTo(upperRequested) < 0) {
                    return false;
                }
            } else if (buildLevel == null) {
                return false;
            }
            return true;
        }
        return false;
    }
}
