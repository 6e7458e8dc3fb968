/*
 * Converts a File to an unnormalized okio Path and wraps it in an FsPath.
 */
package unnamed;

import java.io.File;

import okio.Path;

public final class PathConversions {
    public static FsPath toPath(File file) {
        return new FsPath(Path.get(file, false));
    }
}
