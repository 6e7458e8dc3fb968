/*
 * Wraps an okio Path: resolve appends a child and normalizes the result, so "a/b" resolved with
 * ".." gives "a"; equality, hash and text all come from the wrapped Path.
 */
package unnamed;

import okio.Path;

/** A file system path (okio's Path). */
public final class FsPath {
    public static final String SEPARATOR = Path.DIRECTORY_SEPARATOR;
    public final Path path;

    public FsPath(Path path) {
        this.path = path;
    }

    public FsPath resolve(String child) {
        return new FsPath(path.resolve(child, true));
    }

    public String name() {
        return path.name();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FsPath && ((FsPath) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
