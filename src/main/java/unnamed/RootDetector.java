/*
 * RootBeer under the name the root checks use. The checks that need no Context are static here;
 * isAnyPackageInstalled asks the package manager for each name of a list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.scottyab.rootbeer.RootBeer;

import java.util.List;

public final class RootDetector extends RootBeer {

    private static final RootBeer CHECKS = new RootBeer(null);

    public final Context context;

    public RootDetector(Context context, byte kind) {
        super(context);
        this.context = context;
    }

    public final boolean isAnyPackageInstalled(List packages) {
        PackageManager packageManager = this.context.getPackageManager();
        for (Object name : packages) {
            try {
                packageManager.getPackageInfo((String) name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        return false;
    }

    public final boolean hasNativeRoot() {
        return checkForRootNative();
    }

    public static boolean hasBinary(String name) {
        return CHECKS.checkForBinary(name);
    }

    public static boolean hasDangerousProps() {
        return CHECKS.checkForDangerousProps();
    }

    public static boolean hasWritablePaths() {
        return CHECKS.checkForRWPaths();
    }

    public static boolean hasSuCommand() {
        return CHECKS.checkSuExists();
    }
}
