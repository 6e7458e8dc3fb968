/*
 * Builds an Android Bundle from Kotlin pairs, choosing the typed put method by each value's
 * runtime class.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Pair;

public final class BundleUtil {
    /** A bundle of the pairs; values as strings, numbers, booleans, bundles or null. */
    public static Bundle bundleOf(Pair[] pairs) {
        // The pair count is only a capacity hint.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            // Every key must be a String, or the cast throws.
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is stored as a null string; a repeated key keeps the last value, and an
            // unlisted type such as Float throws.
            if (value == null) bundle.putString(key, null);
            else if (value instanceof String) bundle.putString(key, (String) value);
            else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Long) bundle.putLong(key, (Long) value);
            else if (value instanceof Double) bundle.putDouble(key, (Double) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else if (value instanceof Bundle) bundle.putBundle(key, (Bundle) value);
            else throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
        }
        return bundle;
    }
}
