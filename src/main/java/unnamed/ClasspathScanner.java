package unnamed;

import okio.Path;

/** Finds resources on a class loader's class path through a file system. */
public final class ClasspathScanner {
    public static final FsPath ROOT = new FsPath(Path.get("/", false));
    public final ClassLoader classLoader;
    public final FileSystemSource fileSystem;

    public ClasspathScanner(ClassLoader classLoader, FileSystemSource fileSystem) {
        this.classLoader = classLoader;
        this.fileSystem = fileSystem;
    }
}
