package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** A React Native package of the host's package list. */
public interface PackageSpec {
    /** The package's native modules, made when the host starts (React Native's createNativeModules). */
    default List createNativeModules(Context context) {
        return Collections.emptyList();
    }
}
