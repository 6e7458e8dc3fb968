package unnamed;

/** A file, held as the object its producer gave. */
public final class FileRef {
    public final Object file;

    public FileRef(Object file) {
        this.file = file;
    }
}
