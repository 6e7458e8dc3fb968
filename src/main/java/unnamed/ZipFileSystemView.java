package unnamed;

import java.util.Map;

/** The entries of one zip file on a file system, by path. */
public final class ZipFileSystemView {
    public final FsPath zipPath;
    public final FileSystemSource fileSystem;
    public final Map entries;

    public ZipFileSystemView(FsPath zipPath, FileSystemSource fileSystem, Map entries) {
        this.zipPath = zipPath;
        this.fileSystem = fileSystem;
        this.entries = entries;
    }
}
