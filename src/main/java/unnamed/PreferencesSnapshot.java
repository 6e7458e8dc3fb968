/*
 * Plain holder that pairs an Android SharedPreferences instance with a set of key names; both are
 * fixed at construction.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferencesSnapshot {
    public final SharedPreferences preferences;

    public final Set<String> keys;

    public PreferencesSnapshot(SharedPreferences preferences, Set<String> keys) {
        super();
        this.preferences = preferences;
        this.keys = keys;
    }
}
