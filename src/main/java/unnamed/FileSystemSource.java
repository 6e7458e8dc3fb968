/*
 * Opens files of an okio FileSystem, SYSTEM wrapping the host's; openReadOnly unwraps an FsPath
 * and returns the handle as a FileHandleRef the caller must close.
 */
package unnamed;

import java.io.IOException;

import okio.FileSystem;

/** A file system (okio's). */
public final class FileSystemSource {
    public static final FileSystemSource SYSTEM = new FileSystemSource(FileSystem.SYSTEM);
    public final FileSystem fileSystem;

    public FileSystemSource(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    public FileHandleRef openReadOnly(FsPath path) throws IOException {
        return new FileHandleRef(fileSystem.openReadOnly(path.path));
    }
}
