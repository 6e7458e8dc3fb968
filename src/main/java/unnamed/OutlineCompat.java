/*
 * Static helper that passes a path straight to Outline.setConvexPath.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineCompat {
    public static void setConvexPath(final Outline outline, final Path path) {
        outline.setConvexPath(path);
    }
}
